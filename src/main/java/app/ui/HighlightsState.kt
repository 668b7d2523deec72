/*
 * Holds the state of a highlights list screen: the paged list plus an emptiness flag, a download
 * progress value, a one-shot auto-post guide card and the auto-post switch request status.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.ECGuidanceCard

data class HighlightsState(
    val isEmptyList: LoadState3<Boolean> = AsyncUninitialized,
    override val listState: AssemListState<DiffItem2> = AssemListState(),
    val downloadProgress: Int? = null,
    val highlightAutoPostGuide: OneShot<ECGuidanceCard>? = null,
    val autoPostSwitchReqState: LoadState3<Boolean> = AsyncUninitialized,
) : ListContract<HighlightsState, DiffItem2> {

    /**
     * Each list accessor below hands this whole state to the matching ListStateExtensions function
     * instead of reading listState itself.
     */
    override fun getListItemState(): List<DiffItem2> {
        return ListStateExtensions.getListItems(this)
    }

    override fun getRefreshState(): LoadState3<LoadingState7> {
        return ListStateExtensions.getRefreshState(this)
    }

    override fun getLoadMoreState(): LoadState3<LoadingState7> {
        return ListStateExtensions.getLoadMoreState(this)
    }

    override fun getLoadLatestState(): LoadState3<LoadingState7> {
        return ListStateExtensions.getLoadLatestState(this)
    }
}
