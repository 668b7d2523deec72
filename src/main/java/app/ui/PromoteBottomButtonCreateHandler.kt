/*
 * Creates the promote request for a post's bottom button from the VideoItemParams in the first
 * argument, with the aweme, a referrer and the event type. The request is stored on the provider
 * for the click handler to open, then dismissed, and a promote video event is logged. A null
 * argument or missing aweme skips all of it, and the result is ActionResult(null) in every case.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteLogger
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.commercialize.promote.ui.PostBottomButtonConfigProvider
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class PromoteBottomButtonCreateHandler(
    @JvmField val provider: PostBottomButtonConfigProvider
) : VideoItemClickAction, ActionAdapter {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        (p0 as VideoItemParams?)?.run {
            val aweme = aweme ?: return@run
            val eventType = mEventType
            val uid = pluggableSpi(IUserService::class.java)?.getCurrentUser()?.uid
            // The referrer is myself when the current user's uid equals the author uid, and others
            // otherwise; it goes into both the request and the log.
            val referrer =
                (if (uid == aweme.authorUid) "myself" else "others")
            val request = pluggableSpi(ICommercePromoteService::class.java)
                ?.createPromoteRequest(
                    FeedItemButtonParams(
                        aweme,
                        referrer,
                        eventType
                    )
                )
            // The request is stored even when it is null, so a missing service clears any earlier
            // request, and the click handler's open call then does nothing.
            provider.interactConfig = request
            // The request is dismissed right after it is stored, and the click handler calls open
            // on it later.
            request?.dismiss()

            pluggableSpi(ICommercePromoteLogger::class.java)
                ?.logPromoteVideoEvent("video", aweme, referrer, "bottom_button", eventType, null, null, null)
        }
        return ActionResult(null)
    }
}
