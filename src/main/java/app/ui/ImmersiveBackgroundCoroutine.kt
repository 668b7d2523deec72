/*
 * Looks up a background url for the given params and picks which of the two background views to
 * show. It then hands both views to the page's showImmersiveBackground on the main thread, between
 * trace markers.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarPageAssem
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun setImmersiveBackground(assem: SocialAvatarPageAssem, params: AvatarParams) {
    TraceLogger.begin("SocialAvatarPageAssem@259e.setImmersiveBackground$3")
    // An empty string stands in when the service is absent or returns null.
    val bgUrl =
        (assem.socialAvatarService.value as ISocialAvatarService?)?.fetchBackgroundUrl(params.request) ?: ""
    // The hidden view receives the new background, the visible one is swapped out
    val (showImageView, hideImageView) = if ((assem.primaryBackgroundView.value as View).visibility == View.GONE) {
        assem.primaryBackgroundView.value to assem.secondaryBackgroundView.value
    } else {
        assem.secondaryBackgroundView.value to assem.primaryBackgroundView.value
    }
    // Only the final call, which works on the views, is switched to the main dispatcher.
    withContext(Dispatchers.Main) {
        assem.showImmersiveBackground(bgUrl, showImageView, params, hideImageView)
    }

    TraceLogger.end("SocialAvatarPageAssem@259e.setImmersiveBackground$3")
}
