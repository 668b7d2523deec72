/*
 * Diffable row holding only a title. Both diff checks use data-class equality, so two rows with
 * equal titles count as the same item.
 */
package app.ui

internal data class LiveBoardChunkTitleItem(
    val title: String
) : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
