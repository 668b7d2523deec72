/*
 * A footer item holding a notice text; it matches another only when equal, so edited text counts
 * as a new item.
 */
package app.ui

data class InboxSearchNoticeFooterItem(val text: String) : DiffItem {
    override fun getChangePayload(item: DiffItem) = null

    override fun areItemTheSame(item: DiffItem) = item == this

    override fun areContentsTheSame(item: DiffItem) = item == this
}
