/*
 * Handles a tap on a post's promote bottom button. From the VideoItemParams in the first argument,
 * it opens the provider's stored interact config and cancels any pending music-replace request for
 * the video's aid. It then records the aweme and logs a promote event. A null argument or missing
 * aweme skips all of it, and the result is ActionResult(null) in every case.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteLogger
import com.ss.android.ugc.aweme.commercialize.promote.replace.IPromoteReplaceMusicService
import com.ss.android.ugc.aweme.commercialize.promote.ui.PostBottomButtonConfigProvider
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class PromoteBottomButtonClickHandler(
    @JvmField val provider: PostBottomButtonConfigProvider
) : VideoItemClickAction, ActionAdapter {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        (p0 as VideoItemParams?)?.run {
            val aweme = aweme ?: return@run
            val eventType = mEventType
            val uid = pluggableSpi(IUserService::class.java)?.getCurrentUser()?.uid
            // The referrer is myself when the current user's uid equals the video's author uid,
            // and others otherwise.
            val referrer = (if (uid == aweme.authorUid) "myself" else "others")
            // This calls open on the request that PromoteBottomButtonCreateHandler stores on this
            // provider; if none is stored, the safe call does nothing.
            provider.interactConfig?.open()
            pluggableSpi(IPromoteReplaceMusicService::class.java)?.pendingRequest()?.cancel(aweme.aid)
            _promoteBottomButtonAweme = aweme

            pluggableSpi(ICommercePromoteLogger::class.java)
                ?.logPromoteEvent(aweme, "video", referrer, "bottom_button", eventType, null, null)
        }
        return ActionResult(null)
    }
}
