/*
 * Builds a related-videos request from the enter model, the view model's searchId and offset, and
 * a fixed count of 10. It wraps the request as an op-2 action with the caller's callback and
 * dispatches it on the page's signals scope.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.RelatedVideosDataResponse
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM

suspend fun SmartSearchRootVM.loadMoreRelatedVideos(callback: (RelatedVideosDataResponse) -> Unit) {
        TraceLogger.begin("SmartSearchRootVM@84b9.loadMoreRelatedVideos\$1")
        val param = RelatedVideosRequestParam(
            enterModel?.feedAwemeModel?.awemeId ?: "",
            count = 10,
            searchId = this.searchId,
            offset = this.offset,
            disableEcomContentType = enterModel?.apiRequestModel?.disableEcomContentType,
            apiControlInfo = enterModel?.apiRequestModel?.apiControlInfo
        )
        val currentPageRef = this.pageRef
        // Without a pageRef nothing is dispatched and the callback is never called.
        if (currentPageRef != null) {
            currentPageRef.signals.apply {
                val real = SmartSearchActionImpl(2, rvRequestParam = param, streamModel = currentPageRef, loadMoreCallback = callback)
                // While a request is pending, a repeat call for the same fromGroupId is dropped.
                // lastSearchId holds that group id, not searchId.
                if (hasPendingRequest && real.rvRequestParam.fromGroupId == lastSearchId) {
                    // NOOP
                    return@apply
                }
                lastSearchId = real.rvRequestParam.fromGroupId
                scope.launch { DispatchRelatedVideosAction(real, this@apply) }
            }
        }
        TraceLogger.end("SmartSearchRootVM@84b9.loadMoreRelatedVideos\$1")
    }
