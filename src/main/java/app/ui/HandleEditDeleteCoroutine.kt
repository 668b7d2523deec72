/*
 * Runs the avatar delete flow. The deletion runs on the IO dispatcher. If it succeeds, the delete
 * is tracked, the creation status is set to state 7 and queried again, and the avatar flow is
 * fetched. An author-only status event is logged and the activity is finished. An
 * AvatarRuntimeException instead shows an error toast and skips the later steps, and the loading
 * indicator is hidden in every case.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.api.SocialAvatarFastFlowService
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment
import com.ss.android.ugc.tiktok.lite.R

class HandleEditDeleteCoroutine(
    private val fragment: SocialAvatarReviewFragment
) {
    suspend fun invoke() {
        TraceLogger.begin("SocialAvatarReviewFragment@1d80.handleEditButtonClicked${'$'}actionSheet${'$'}2${'$'}1${'$'}1${'$'}1${'$'}1")
        try {
            fragment.getAvatarViewModel2()
            // DeleteAvatarCoroutine reports failure as AvatarRuntimeException, which the catch
            // below turns into a toast; other exceptions pass through after the finally block.
            CoroutineLauncher6.withContext(CoroutineDispatchers.ioDispatcher) { DeleteAvatarCoroutine().invoke() }
            
            val params = ParamsBuilder()
            params.putSanitized("action_type", "delete")
            EventTracker43.trackEventAll("edit_social_avatar_delete", params.params)
            
            val userId = ServiceLocator31.getService().getCurUserId()
            fragment.creationStatusService.value.updateStatus(
                userId, 
                SocialAvatarStatusState(7)
            )
            fragment.creationStatusService.value.queryCreationStatus(userId)
            
            val fastFlowService = pluggableSpi(SocialAvatarFastFlowService::class.java)
            fastFlowService?.getAvatarFlow(userId)
            
            val currentUser = fragment.currentUser.value
            if (AuthorChecker.isAuthor(currentUser)) {
                val page = if (fragment.isEditMode()) "creation_result_page" else "edit_avatar_page"
                SocialAvatarEventLogger.logUpdateProfilePhotoStatus(page, false, true)
            }
            
            val activity = fragment.getActivity()
            activity?.finish()
        } catch (md: AvatarRuntimeException) {
            val toast = ToastBuilder6(fragment)
            toast.setText(R.string.squ)
            toast.show()
        } finally {
            fragment.showLoading(false, false)
        }
        // This is not in the finally block, so it is skipped when an exception other than
        // AvatarRuntimeException escapes.
        TraceLogger.end("SocialAvatarReviewFragment@1d80.handleEditButtonClicked${'$'}actionSheet${'$'}2${'$'}1${'$'}1${'$'}1${'$'}1")
    }
}
