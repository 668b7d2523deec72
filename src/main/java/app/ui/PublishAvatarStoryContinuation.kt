/*
 * Publishes the reviewed avatar images straight from the review fragment, inside a matching begin
 * and end trace. run() gets the fragment's activity and the external avatar service, builds a
 * publish model from the images through the fragment's view model, and passes both to
 * publishDirectly. If the activity, the external service or the avatar service is null, nothing is
 * published, but the trace still ends.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment

class PublishAvatarStoryContinuation(
    private val fragment: SocialAvatarReviewFragment,
    private val images: SaveSocialAvatarImages
) {
    suspend fun run() {
        TraceLogger.begin("SocialAvatarReviewFragment@1d80.uploadAndSaveAvatars$2$2")
        val activity = fragment.getActivity()
        if (activity != null) {
            val viewModel = fragment.getAvatarViewModel()
            val iExternalService = pluggableSpi(IExternalService::class.java)
            if (iExternalService != null) {
                val avatarService2 = iExternalService.avatarService()
                if (avatarService2 != null) {
                    // Both boolean arguments are false and the completion lambdas are empty, so no
                    // publish result comes back to this class.
                    avatarService2.publishDirectly(
                        activity,
                        viewModel.buildPublishModel(images) { },
                        false,
                        false
                    ) { }
                }
            }
        }
        TraceLogger.end("SocialAvatarReviewFragment@1d80.uploadAndSaveAvatars$2$2")
    }
}
