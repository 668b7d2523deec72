/*
 * Runs one fetch of school posts and hands the outcome to a CancellableContinuation, which it
 * resumes once on every path through run. It checks the network, takes the school search id from
 * the list state and calls SchoolPostsApiService within a 10-second timeout, using the view
 * model's location and cursor. Any failure in that stage is logged and resumed as ApiResult.Error.
 * Returned posts are passed through the view model's IAwemeService when it is present and wrapped
 * as SchoolPostItem. The result is then an empty success, a paged result with a CursorWrapper when
 * more pages exist, or a plain success.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolPostsResponse
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolposts.SchoolPostsListViewModel
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.withTimeout

/**
 * 拉取学校帖子列表，并把结果回传给 continuation
 */
class FetchSchoolPostsAction(
    private val viewModel: SchoolPostsListViewModel,
    private val refresh: Boolean,
    private val state: SchoolPostsListState,
    private val continuation: CancellableContinuation<ApiResult<CursorWrapper?>>,
) {
    suspend fun run() {
        // This begin call is paired with TraceLogger.end in the finally block, which also runs on
        // the early return after an error.
        TraceLogger.begin("SchoolPostsListViewModel@540f.fetchSchoolPosts\$2\$1\$1")
        try {
            val loadDataType = if (viewModel.canLoadMore || refresh) {
                LoadDataType.REFRESH.value
            } else {
                LoadDataType.LOAD_MORE.value
            }
            val response: SchoolPostsResponse? = try {
                AppContextHolder.ensureInitialized()
                // A failing availability check counts as no network rather than aborting the
                // fetch.
                val hasNetwork = try {
                    NetworkUtils.isNetworkAvailable()
                } catch (e: Exception) {
                    false
                }
                if (!hasNetwork) {
                    // 无网络时等待 1 秒后按失败处理
                    TimeUtils.delay(1000L)
                    throw NoNetworkException()
                }
                // Without a school search id, the fetch fails through the catch below instead of
                // calling the API.
                val schoolId = state.school?.searchId ?: throw RuntimeException("school id is null")
                // When the time runs out, withTimeout throws TimeoutCancellationException, which
                // is an Exception, so a slow request is also resumed as ApiResult.Error.
                withTimeout(10000L) {
                    SchoolPostsApiService.getSchoolPosts(
                        lat = viewModel.lat,
                        lng = viewModel.lng,
                        awemeScene = state.enterFrom?.value?.takeIf { it.isNotEmpty() },
                        loadDataType = loadDataType,
                        cursor = viewModel.cursor,
                        schoolId = schoolId,
                        paginationId = state.insertAwemeId ?: "",
                    )
                }
            } catch (e: Exception) {
                viewModel.logger.error("SchoolPostsListViewModel", e)
                continuation.resume(ApiResult.Error(e))
                // Returning here stops the result handling below from resuming the continuation a
                // second time.
                return
            }
            val posts = response?.awemeList

            val list: ArrayList<SchoolPostItem>? = posts?.let {
                val result = ArrayList<SchoolPostItem>(CollectionUtils.capacity(it, 10))
                val updateService = viewModel.awemeService.value?.let { svc ->
                    svc as IAwemeService
                }
                for (item in it) {
                    // Each post is replaced by the service's updated copy when the service is
                    // available, otherwise the raw post is kept. userDigged is read from whichever
                    // copy is used.
                    val updated = updateService?.updateAweme(item) ?: item
                    val userDigged = updated.isLike
                    val logPb = response?.logPb
                    // Each item of one fetch gets its own current time, and SchoolPostItem uses
                    // that time in its identity and content checks.
                    result.add(
                        SchoolPostItem(
                            aweme = updated,
                            userDigged = userDigged,
                            time = System.currentTimeMillis(),
                            source = loadDataType,
                            logPbBean = logPb,
                        ),
                    )
                }
                result
            }

            // A null or empty list gives an empty success whatever hasMore says. Only a non-empty
            // list with hasMore equal to TRUE_MORE gets the CursorWrapper result.
            if (list == null || list.isEmpty()) {
                viewModel.logger.info("SchoolPostsListViewModel", "fetched empty")
                continuation.resume(ApiResult.Success(emptyList()))
            } else if (response?.hasMore == HasMoreType.TRUE_MORE.value) {
                viewModel.logger.info("SchoolPostsListViewModel", "fetched ${list.size} items, has more = true")
                continuation.resume(
                    ApiResult.createWithDefaults(
                        data = CursorWrapper() as CursorWrapper?,
                        items = list,
                    ),
                )
            } else {
                viewModel.logger.info("SchoolPostsListViewModel", "fetched ${list.size} items, has more = false")
                continuation.resume(ApiResult.Success(list))
            }
        } finally {
            TraceLogger.end("SchoolPostsListViewModel@540f.fetchSchoolPosts\$2\$1\$1")
        }
    }
}
