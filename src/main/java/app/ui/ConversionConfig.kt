/*
 * Holds dialog texts, an optional styled text and name, one required action and an optional second
 * action.
 */
package app.ui

data class ConversionConfig(
    val title: String,
    val content: String,
    val styledContent: String?,
    val dialogName: String?,
    val key1: ActionConfig6,
    val key2: ActionConfig6?
)
