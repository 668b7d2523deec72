/*
 * A single load-more row in a diffed list: any two such rows count as the same item, and they
 * differ only by error state.
 */
package app.ui

data class NotificationLoadMoreItem(val onAttach: (() -> Unit)?, var isError: Boolean) : DiffItem {
    override fun areItemTheSame(newItem: DiffItem): Boolean = newItem is NotificationLoadMoreItem

    override fun areContentsTheSame(newItem: DiffItem): Boolean =
        newItem is NotificationLoadMoreItem && newItem.isError == isError

    override fun getChangePayload(newItem: DiffItem): Any? = null

    /**
     * Mixes both fields, matching the data-class equality.
     */
    override fun hashCode(): Int = isError.hashCode() * 31 + (onAttach?.hashCode() ?: 0)

    override fun toString(): String = "NotificationLoadMoreItem(isError=$isError, onAttach=$onAttach)"
}
