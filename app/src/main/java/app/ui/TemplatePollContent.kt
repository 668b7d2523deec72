/*
 * Holds a poll's title, option texts and duration.
 */
package app.ui

data class TemplatePollContent(
    val title: String,
    val options: List<String>,
    val duration: Int,
)
