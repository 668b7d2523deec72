/*
 * Wraps the list footer's extra info as a diffable item. Identity and content both use data-class
 * equality, with no change payload.
 */
package app.ui

data class PoiPublishRcmdListFooterCellData(val extensionMiscData: PoiExtraInfo) : DiffableItem {
    override fun areContentsTheSame(other: DiffableItem): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffableItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffableItem): Any? {
        return null
    }
}
