/*
 * A list item keyed by its string.
 */
package app.ui

class KeyedStringItem(val value: String) : DiffItem {
    override fun getChangePayload(item: DiffItem): Any? = null

    override fun areItemTheSame(item: DiffItem): Boolean {
        // Matches only another KeyedStringItem with an equal value; any other item type gives
        // false.
        return (item as? KeyedStringItem)?.value?.let { it == value } ?: false
    }

    override fun areContentsTheSame(item: DiffItem): Boolean {
        return (item as? KeyedStringItem)?.value?.let { it == value } ?: false
    }
}
