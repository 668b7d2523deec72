/*
 * Reads the first creation status of the current user's social avatar. If generation is idle, it
 * marks the icon flip as pending and restarts the model's countdown. An exception inside the try
 * is logged with the scope's hash code instead of propagating, and the trace end still runs
 * afterward.
 */
package app.ui

import com.bytedance.tiktok.homepage.mainpagefragment.SocialAvatarIconFlipPrerequisiteViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService

suspend fun listenToSocialAvatarStatusContinuation(scope: CoroutineScope2, model: SocialAvatarIconFlipPrerequisiteViewModel) {
    TraceLogger.begin("SocialAvatarIconFlipPrerequisiteViewModel@7f93.listenToSocialAvatarStatus$1")
    try {
        var socialAvatarCreationStatus: SocialAvatarCreationStatus? = null
        val curUserId = (AccountServiceProvider.getUserService() as AccountUserServiceImpl).getCurUserId()
        // With no current user id the status stays null, so only the log line below takes effect.
        if (curUserId != null) {
            val statusFlow = ServiceManager.get().getService(ISocialAvatarCreationStatusService::class.java).queryCreationStatus(curUserId)
            socialAvatarCreationStatus = FlowExtensions.firstMatching(statusFlow, FirstStatusPredicate(null)) as SocialAvatarCreationStatus
        }
        model.logger.log("iconFlipVM", "SocialAvatarIconFlipPrerequisiteViewModel listenToSocialAvatarStatus get firstState is $socialAvatarCreationStatus")
        // A null status makes this comparison false, so only a known idle status starts the
        // countdown.
        if (socialAvatarCreationStatus?.generationStatus == SocialAvatarGenerationStatus.IDLE) {
            model.isFlipPending = true
            model.restartCountdown()
        }
    } catch (e: Exception) {
        model.logger.log("iconFlipVM", "listenToSocialAvatarStatus meets error with exception as $e, in scope ${scope.hashCode()}")
    }
    TraceLogger.end("SocialAvatarIconFlipPrerequisiteViewModel@7f93.listenToSocialAvatarStatus$1")
}
