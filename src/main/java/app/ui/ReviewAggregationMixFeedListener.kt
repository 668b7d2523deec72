package app.ui

import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.utils.SearchTopResultInnerVideoEventObserverUtils
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchReviewAggregationCardVM
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchReviewAggregationDetailVideoVM
import kotlin.jvm.internal.AFwS217S0000000_1
import kotlin.jvm.internal.AFwS231S0000000_9

/**
 * Resets and reloads the review aggregation view models when the mixed search feed changes.
 */
class ReviewAggregationMixFeedListener(
    val reviewAggregationDetailVideoVM: SearchReviewAggregationDetailVideoVM,
    val reviewAggregationCardVM: SearchReviewAggregationCardVM,
    val searchMixFeedFragment: SearchJediMixFeedFragment,
    val reviewAggregationCardStub: ViewModelDelegate<SearchReviewAggregationCardState, SearchReviewAggregationCardVM>,
) : SearchResultListener2 {
    private val videoEventObserver =
        ReviewAggregationDispatcher(reviewAggregationDetailVideoVM)

    override fun onSearchResult(
        param: SearchResultParam,
        searchMixFeedList: SearchMixFeedList?,
    ) {
        val feed = searchMixFeedList?.mItems?.firstOrNull {
            SearchFeedUtils.isReviewAggregation(it) || SearchFeedUtils.isProsConsAggregation(it)
        } ?: return
        val disposable = reviewAggregationCardVM.disposable
        if (disposable != null && !disposable.isDisposed) {
            reviewAggregationCardVM.disposable?.dispose()
        }
        reviewAggregationCardVM.disposable = null
        reviewAggregationCardVM.setState(AFwS217S0000000_1.`get$arr$`(31))
        val loadJob = reviewAggregationDetailVideoVM.loadJob
        if (loadJob != null && loadJob.isActive) {
            reviewAggregationDetailVideoVM.loadJob?.LIZ(null)
        }
        reviewAggregationDetailVideoVM.loadJob = null
        reviewAggregationDetailVideoVM.setState(AFwS231S0000000_9.`get$arr$`(20))
        reviewAggregationDetailVideoVM.items.clear()
        val observersVM = SearchTopResultInnerVideoEventObserverUtils.getObserversVM(searchMixFeedFragment)
        if (observersVM != null) {
            observersVM.observers.remove(videoEventObserver)
        }
    }

    override fun onFeedListUpdated(searchMixFeedList: SearchMixFeedList?) {
        val feed = searchMixFeedList?.mItems?.firstOrNull {
            SearchFeedUtils.isReviewAggregation(it) || SearchFeedUtils.isProsConsAggregation(it)
        } ?: return
        val originTypeName =
            SearchFeedUtils.originTypeName(feed.dynamicPatch?.originType).orEmpty()
        val data = if (SearchFeedUtils.isProsConsAggregation(feed)) {
            feed.aggregationProsCons
        } else {
            feed.reviewAggregation
        }
        val reviewAggregationProducts =
            data?.let { SearchFeedUtils.parseReviewAggregationProducts(originTypeName, it) }
        if (AiRextFit.isEnabled() && SearchFeedUtils.isProsConsAggregation(feed) && data != null) {
            reviewAggregationCardStub.value
                .refreshReviewAggregation(originTypeName, data)
        }
        reviewAggregationProducts?.forEach {
            val uniqueId = it.uniqueId
            val coverVideoList = it.coverVideoList
            if (uniqueId != null && coverVideoList != null) {
                reviewAggregationDetailVideoVM.setStateIfNotEmpty(
                    uniqueId,
                    coverVideoList,
                    emptyList(),
                    it.videoCursor
                )
            }
        }

        val observersVM = SearchTopResultInnerVideoEventObserverUtils.getObserversVM(searchMixFeedFragment)
        if (observersVM != null && !observersVM.observers.contains(videoEventObserver)) {
            observersVM.observers.add(videoEventObserver)
        }
    }
}
