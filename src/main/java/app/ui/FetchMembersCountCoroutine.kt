/*
 * Fetches one page of school friends only to read the backend's total count into membersCount; a
 * failure is logged and stored as loadMembersCountException instead.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageViewModel

/**
 * 查询学校下成员分页数量
 */
private suspend fun FindSchoolFriendsPageViewModel.fetchMembersCount() {
    val startPageResp = try {
        apiLazy.value.getSchoolFriends(
            904000,
            1,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    } catch (e: Exception) {
        imLogger.value.logException(e)
        setState { copy(loadMembersCountException = e) }
        return
    }
    // 先分页查询，获得后端返回总数
    startPageResp.totalCount?.let { count ->
        setState {
            // Skipped when totalCount is null, leaving membersCount as it was.
            copy(membersCount = count)
        }
    }
}
