/*
 * Pairs a string key with the character sequence shown as its content.
 */
package app.ui

data class CheckableListItem(
    val key: String,
    val content: CharSequence
)
