/*
 * Wraps the list header as a diffable item, with the holder flag defaulting to true. Identity and
 * content both use data-class equality, and there is never a change payload.
 */
package app.ui

data class PoiPublishRcmdListHeaderCellData(
    val holder: Boolean = true,
    val extensionMiscData: PoiExtraInfo? = null,
) : DiffableItem {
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
