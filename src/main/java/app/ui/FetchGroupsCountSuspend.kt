/*
 * Asks the school groups API once and copies the response's total into numberOfSchoolGroups and
 * its hasNew flag into hasGroupChatRedDot; any exception marks numberOfSchoolGroups as AsyncFail
 * instead.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageViewModel

internal suspend fun FindSchoolFriendsPageViewModel.fetchGroupsCountSuspend(
    scene: GroupFetchScene,
    schoolId: String,
) {
    val groupsResposne = try {
        // The stored enter-group-chat timestamp, defaulting to 0, is sent; a null API or response,
        // or a null total or hasNew, leaves that state unchanged.
        schoolGroupsApi.value?.getSchoolGroups(
            scene.value,
            schoolId,
            null,
            null,
            SchoolGroupChatStore.preferences().getLong(
                "timestamp_of_enter_group_chat",
                0L,
            ),
        )
    } catch (e: Exception) {
        errorLogger.value.log(e)
        setState { copy(numberOfSchoolGroups = AsyncFail(e)) }
        return
    }
    groupsResposne?.run {
        total?.let { setState { copy(numberOfSchoolGroups = AsyncSuccess(it)) } }
        hasNew?.let { setState { copy(hasGroupChatRedDot = AsyncSuccess(it)) } }
    }
}
