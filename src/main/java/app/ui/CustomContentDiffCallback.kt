package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

// Diff callback that treats custom content cards (feed type 65465) with the same title as unchanged.
class CustomContentDiffCallback(
    private val oldFeeds: ArrayList<SearchMixFeed>,
    private val newFeeds: List<SearchMixFeed>,
    private val adapter: SearchMixFeedAdapter
) : DiffCallbackBase2() {

    override fun getOldListSize(): Int = oldFeeds.size

    override fun getNewListSize(): Int = newFeeds.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Every pair counts as the same item except when the new position equals the adapter's
        // cached header count, so that slot is always treated as a different item.
        return newItemPosition != adapter.cachedHeaderCount
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListUtils17.safeGet(oldItemPosition, oldFeeds)
        val newItem = ListUtils17.safeGet(newItemPosition, newFeeds)

        // Custom content card (feed type 65465)
        if (oldItem?.feedType == 65465) {
            // The same title means the content is unchanged
            val oldTitle = oldItem?.customContent?.title
            val newTitle = newItem?.customContent?.title
            // Two null titles also count as unchanged, for example when both cards lack custom
            // content.
            if (oldTitle == newTitle) {
                return true
            }
        }

        // Otherwise compare incremental ids
        val oldIncId = oldItem?.retrieveIncrementalId()
        val newIncId = newItem?.retrieveIncrementalId()
        // Two missing items, or two null ids, compare as equal contents.
        return oldIncId == newIncId
    }
}
