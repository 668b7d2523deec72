/*
 * Holds one prompt's id, text and title, each nullable with defaults.
 */
package app.ui

data class PromptItem(
    val id: Int? = -1,
    val text: String? = "",
    val title: String? = ""
)
