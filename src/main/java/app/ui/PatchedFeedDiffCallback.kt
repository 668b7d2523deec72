package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

// Diff callback that follows the adapter's patch config.
class PatchedFeedDiffCallback(
    private val oldFeeds: ArrayList<SearchMixFeed>,
    private val newFeeds: List<SearchMixFeed>,
    private val adapter: SearchMixFeedAdapter
) : DiffCallbackBase2() {

    override fun getOldListSize(): Int = oldFeeds.size

    override fun getNewListSize(): Int = newFeeds.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val item = ListUtils17.safeGet(oldItemPosition, oldFeeds)
        val otherItem = ListUtils17.safeGet(newItemPosition, newFeeds)

        // Patch mode: only cards that are fully hit and listed as hit stay the same item
        if (adapter.patchConfig?.patchEnabled == true) {
            val patchConfig = adapter.patchConfig
            // Only the old position is checked, in both fullyHitCardList and hitCardIds; the new
            // position and the items themselves are ignored in patch mode.
            if (patchConfig?.fullyHitCardList?.contains(oldItemPosition) == true &&
                patchConfig?.hitCardIds?.contains(oldItemPosition) == true) {
                return true
            }
            return false
        }

        // Otherwise an equal, fully hit card at the same position stays the same item
        if (oldItemPosition == newItemPosition) {
            // A missing old item never counts as the same, even if the new one is missing too.
            if (item?.let {
                    adapter.patchConfig?.fullyHitCardList?.contains(oldItemPosition) == true &&
                    it == otherItem
                } == true) {
                return true
            }
        }

        return false
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListUtils17.safeGet(oldItemPosition, oldFeeds)
        val newItem = ListUtils17.safeGet(newItemPosition, newFeeds)

        // Compare incremental ids
        val oldIncId = oldItem?.retrieveIncrementalId()
        val newIncId = newItem?.retrieveIncrementalId()
        return oldIncId == newIncId
    }
}
