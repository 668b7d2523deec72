/*
 * Loads the first page of firstly comments for the view model's requestId and hands the PageResult
 * to a waiting continuation. A cache kept in companion-level fields of
 * BulletinCommentListViewModel is checked first. If caching is enabled and the ids match, the
 * cached page is returned without a fetch. Otherwise the code sets LOADING, fetches, resumes the
 * continuation and fills the cache. It updates view-model state only if requestId is unchanged
 * since the start. Each of the three branches resumes the continuation once.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFirstlyCommentListResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FirstlyCommentListRefreshCoroutine(
    private val viewModel: BulletinCommentListViewModel,
    private val continuation: Continuation<PageResult<PageCursor>>,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        TraceSection.begin("BulletinCommentListViewModel@38e.onFirstlyCommentListRefresh\$1")
        // The id is captured up front so that later comparisons can spot a refresh that changed
        // requestId during the fetch.
        val tempCommentId = viewModel.requestId
        val cachedComments = BulletinCommentListViewModel.cachedComments
        val cachedResponse = BulletinCommentListViewModel.cachedPageResult

        // Reuse the cached first page when it was loaded for the same request
        if (viewModel.cacheEnabled && tempCommentId == BulletinCommentListViewModel.cachedRequestId && cachedComments != null && cachedResponse != null) {
            continuation.resume(cachedResponse)
            viewModel.setState { copy(comments = cachedComments, requestId = tempCommentId) }
            // A cached non-empty list skips onRefreshFinished.
            if (cachedComments.isEmpty()) {
                viewModel.onRefreshFinished(true, false, null, false)
            }
            TraceSection.end("BulletinCommentListViewModel@38e.onFirstlyCommentListRefresh\$1")
            return
        }

        viewModel.updateLoadState(LoadState.LOADING, null)
        val repository = (viewModel.repository.value as OperatorHolder).operator as BulletinCommentRepository
        val state = repository.fetchFirstlyCommentList(0, tempCommentId.toString(), 8, 0)

        if (state is SuccessResult<*>) {
            val response = state.result as BulletinFirstlyCommentListResponse
            val commentList = viewModel.mapComments(response.comments)
            // Only hasMore == true yields a cursor page, with getInt(response.cursor) and false. A
            // null or false value gives PageResult.success with no cursor.
            val pageCursor: PageResult<PageCursor> = if (response.hasMore == true) {
                PageResult.createWithDefaults(
                    pageCursor = PageCursor(getInt(response.cursor), false),
                    responseList = commentList,
                )
            } else {
                PageResult.success(commentList)
            }
            // The caller is resumed before the state and cache are updated.
            continuation.resume(pageCursor)

            if (tempCommentId == viewModel.requestId) {
                viewModel.setState { copy(comments = commentList, requestId = tempCommentId) }
            }
            // The cache is written even when the request is stale. It is keyed by tempCommentId,
            // so the result stays tied to its own id.
            BulletinCommentListViewModel.cachedRequestId = tempCommentId
            BulletinCommentListViewModel.cachedComments = commentList
            BulletinCommentListViewModel.cachedPageResult = pageCursor

            // Only the request that is still current updates the list state
            if (tempCommentId == viewModel.requestId) {
                viewModel.onRefreshFinished(
                    commentList.isEmpty(),
                    response.hasMore ?: false,
                    getInt(response.foldCommentCursor),
                    response.hasFoldComment ?: false,
                )
            }
        } else {
            // Any non-success result becomes a failed PageResult with a plain Exception. The
            // continuation still resumes, and the cache is left untouched.
            val error = PageResult.failed(Exception())
            continuation.resume(error)

            // A stale request reports no error state.
            if (tempCommentId == viewModel.requestId) {
                viewModel.updateLoadState(LoadState.REFRESH_ERR, null)
            }
        }
        TraceSection.end("BulletinCommentListViewModel@38e.onFirstlyCommentListRefresh\$1")
    }
}
