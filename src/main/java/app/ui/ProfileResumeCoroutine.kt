/*
 * Checks, on profile resume, whether the profile user has a status of exactly 2, and if so may
 * open the social avatar page. The status is fetched on the IO dispatcher. The rest runs back in
 * the caller's context. The avatar page is skipped when AI-self compatibility is enabled and the
 * user's creation status marks an AI-self side task. The page is also skipped when the fragment
 * has no context.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.profile.business.profile.ui.v2.I18nMyProfileFragment
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAISelfCompatibilityConfig
import kotlinx.coroutines.withContext

internal suspend fun profileResume(fragment: I18nMyProfileFragment) {
    TraceSection.begin(
        "I18nMyProfileFragment@e77a.onResume\$5"
    )
    val currentUserId = fragment.profileUserId()
    // The fetch is moved off the caller's thread, and its result is returned to this coroutine
    // before anything else runs.
    val statusData = withContext(Dispatchers2.ioDispatcher) {
        fetchProfileStatus(fragment, currentUserId)
    }
    // A null result or any other value ends the function with no further action.
    if (statusData != null && statusData == 2) {
        val experimentValue = ProfileExperiment.value
        // `also` runs the block only when a context is attached, so a detached fragment skips the
        // launch.
        fragment.context?.also { context ->
            val useDirectApi = (ServiceManager.get().getService(
                ISocialAvatarCreationStatusService::class.java
            ).queryCreationStatus(fragment.profileUserId()).value as SocialAvatarCreationStatus).run {
                // Both the config switch and the side-task flag must be true to bypass the launch.
                // Either one being false lets the avatar page open.
                SocialAvatarAISelfCompatibilityConfig.isAiSelfCompatibilityEnabled() && this.isAISelfSideTask
            }
            // Opens the avatar flow with a SUCCESSFUL status, the profile pop-up source and the
            // homepage exit broadcast value.
            if (!useDirectApi) {
                (fragment.socialAvatarService.value as ISocialAvatarService).launchAvatarPage(
                    EnterSocialAvatarFlowParam(
                        context = context,
                        source = "profile_pop_up",
                        exitBroadcastIntent = "personal_homepage"
                    ), AvatarStatus.SUCCESSFUL, null
                )
            }
        }
    }
    TraceSection.end(
        "I18nMyProfileFragment@e77a.onResume\$5"
    )
}
