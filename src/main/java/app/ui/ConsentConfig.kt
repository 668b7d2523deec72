/*
 * Holds a dialog's texts, its count and interval limits, a required first action and an optional
 * second action.
 */
package app.ui

data class ConsentConfig(
    val certName: String,
    val maxCount: Int,
    val minIntervalSec: List<Long>,
    val title: String,
    val content: String,
    val styledContent: String,
    val key1: ActionConfig6,
    val key2: ActionConfig6?
)
