/*
 * Builds a paged school-posts request from the view model's flags and the current list state, then
 * calls the API. It returns the API's response, or null when the view model has no API.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolInfoStruct
import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolPostsRequest
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolposts.SchoolPostsListViewModel

suspend fun fetchSchoolPosts(
    viewModel: SchoolPostsListViewModel,
    isRefresh: Boolean,
    currentState: SchoolPostsListState,
    schoolId: String
): Any? {
    TraceLogger.begin("SchoolPostsListViewModel@540f.fetchSchoolPosts\$2\$1\$1\$response\$1")
    val api = viewModel.schoolPostsApi
    val result = if (api != null) {
        val request = SchoolPostsRequest(
            10,
            if (viewModel.canLoadMore || isRefresh) null else currentState.cursor,
            false,
            ProfileSource.PROFILE_SELF.value,
            when {
                // canLoadMore is checked first, so it wins over isRefresh: canLoadMore=true with
                // isRefresh=true still sends INITIAL with a null cursor.
                viewModel.canLoadMore -> ListLoadType.INITIAL.value
                isRefresh -> ListLoadType.REFRESH.value
                else -> ListLoadType.LOAD_MORE.value
            },
            SchoolInfoStruct(
                schoolId,
                currentState.searchInfo.createdSource,
                currentState.lastTime?.toLong(),
                currentState.verifyStatus?.value
            ),
            RequestBuilder().apply { cacheHolder = DynamicCacheListener.createdSource(3600L); currentTime = TimeManager.currentTimeMillis }.build()
        )
        api.getSchoolPosts(request)
    } else null
    // Cleared even when the API is missing, so only the first call after canLoadMore is set is
    // sent as INITIAL.
    viewModel.canLoadMore = false
    TraceLogger.end("SchoolPostsListViewModel@540f.fetchSchoolPosts\$2\$1\$1\$response\$1")
    return result
}
