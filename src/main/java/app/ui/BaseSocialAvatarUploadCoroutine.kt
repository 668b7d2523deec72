/*
 * Extension on BaseSocialAvatarCreationVM that asks the social avatar service for its queue status
 * and turns it into an expected wait time. That time is stored on the view model, passed to
 * onGenerateFailed and copied into selectionFlow, with the work bracketed by matching trace begin
 * and end labels.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.socialavatar.viewmodel.BaseSocialAvatarCreationVM
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import kotlinx.coroutines.flow.update

internal suspend fun BaseSocialAvatarCreationVM.performQueueStatusUpdate() {
    TraceSection.begin("BaseSocialAvatarCreationVM@d207.uploadImageAndGenerateSocialAvatarImpl\$4")
    val socialAvatarService: ISocialAvatarService =
        ServiceManager.get().getService(ISocialAvatarService::class.java)
    val queueTimeResp = socialAvatarService.getQueueStatus()
    // True only when a response arrived and its queueWaitTime is exactly 0; a null response gives
    // false, not a normal queue.
    val normalQueue = queueTimeResp?.queueWaitTime == 0L
    // Queue wait plus average task time, both scaled by 1000
    val waitTime = ((queueTimeResp?.queueWaitTime ?: 0L) * 1000L) + ((queueTimeResp?.avgTaskTime
        ?: 0L)) * 1000L
    // Written to the view model before the next two lines read it back; e.g. wait 3 and task 5
    // give 3000 + 5000 = 8000, while a null response gives 0.
    lastActionTime = waitTime
    onGenerateFailed(SocialAvatarUploadingInfo(false, normalQueue, lastActionTime))
    // Copies only lastActionTime into the current selection state and leaves its other fields
    // unchanged.
    selectionFlow.update { it.copy(lastActionTime = lastActionTime) }
    TraceSection.end("BaseSocialAvatarCreationVM@d207.uploadImageAndGenerateSocialAvatarImpl\$4")
}
