/*
 * A pager tab of highlight videos, matched by type when diffed.
 */
package app.ui

data class LiveHighlightPagerItem(
    val name: String,
    val type: Int,
        val videoList: List<HighlightVideoItem>,
        val emptyText: String?
    ) : DiffItem<LiveHighlightPagerItem> {
    override fun areContentsTheSame(other: DiffItem<LiveHighlightPagerItem>): Boolean {
            // Compares only list sizes, so swapped videos of equal count look unchanged.
            return (other as? LiveHighlightPagerItem)?.let { videoList.size == it.videoList.size } ?: false
    }

    override fun areItemTheSame(other: DiffItem<LiveHighlightPagerItem>): Boolean {
        return (other as? LiveHighlightPagerItem)?.let { type == it.type } ?: false
    }

    override fun getChangePayload(other: DiffItem<LiveHighlightPagerItem>) = null

    /**
     * The hash depends only on list size, so equal items always share it.
     */
    override fun hashCode(): Int = videoList.size
}
