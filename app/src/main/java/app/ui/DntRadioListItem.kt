/*
 * Pairs a string key with the text shown for one item.
 */
package app.ui

data class DNTRadioListItem(
    val key: String,
    val content: CharSequence,
)
