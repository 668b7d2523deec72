/*
 * Loads one page of reviews for the view model's ad and writes the outcome into the view model's
 * state holders. Page, loading and publish state are reset first, then the reviews API is called.
 * On success the list is posted and a successful load is logged for the page; on failure an error
 * state is posted and a failed load is logged.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.comment.reviewtab.vm.ICommerceAppReviewsApi
import com.ss.android.ugc.aweme.ad.comment.reviewtab.vm.ReviewViewModel

class LoadReviewsContinuation(
    private val viewModel: ReviewViewModel,
    private val pageIndex: Int
) {

    suspend fun invokeSuspend() {
        TraceLogger.begin("ReviewViewModel@4ba4.loadReviews\$1")
        // The reset happens before the request, so observers see the refreshing state while the
        // request runs.
        viewModel.reviewsPageState.value = RefreshingState
        viewModel.loadingState.value = false
        viewModel.publishState.value = null
        val pageIndex = this.pageIndex
        val apiResult = runCatching {
            // A null rawAd sends 0 for the ad and creative ids and null for the app id and
            // external URL. runCatching routes any thrown error to the onFailure branch.
            ICommerceAppReviewsApi.api.getAppReviews(
                viewModel.rawAd()?.adId ?: 0L,
                viewModel.rawAd()?.creativeId ?: 0L,
                viewModel.currentUserId(),
                pageIndex,
                // An app id of 0 is sent as no app id.
                viewModel.rawAd()?.appId?.takeIf { it != 0L },
                viewModel.rawAd()?.externalUrl
            )
        }
        apiResult.onSuccess { response ->
            CommentLogger.logDebug("ReviewVM", "loadReviews: success, list size -> ${response.reviewList?.size}")
            val reviews = response.reviewList ?: emptyList()
            val currentUserId = viewModel.currentUserId()
            // This is true only when the response has a convert id and no listed review is by the
            // current user. For example, a convertId is set, the reviews are by users 5 and 7, and
            // the current user is 9, so the flag is true.
            val hasMyReview = response.convertInfo?.convertId != null &&
                reviews.none { it.userId == currentUserId }
            viewModel.reviewsPageState.value = LoadedState(reviews, hasMyReview, response.convertInfo)
            viewModel.loadingState.value = hasMyReview
            viewModel.setRefreshing(false)
            viewModel.adLogger()?.logAd(
                ReviewListLoadEvent,
                ResourceTaskResultParams(
                    pageIndex = pageIndex,
                    success = true
                )
            )
        }
        apiResult.onFailure { error ->
            CommentLogger.logDebug("ReviewVM", "loadReviews: failure, msg -> $error")
            // On failure only the page state changes; the error state keeps the page index.
            // Loading stays false and publish stays null from the reset above.
            viewModel.reviewsPageState.value = ErrorState(pageIndex)
            viewModel.adLogger()?.logAd(
                ReviewListLoadEvent,
                ResourceTaskResultParams(
                    pageIndex = pageIndex,
                    success = false
                )
            )
        }
        TraceLogger.end("ReviewViewModel@4ba4.loadReviews\$1")
    }
}
