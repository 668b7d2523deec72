/*
 * Allows the anchor video guide only when the anchor service's isAnchorHidden returns true for the
 * item, the item is neither an ad nor self-see, and FeatureGate36 is enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isSelfSee
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object AnchorVideoGuideChecker {

    fun isAnchorVideoGuideEnable(aweme: Aweme): Boolean {
        var hasAnchor = false
        // If the service cannot be loaded, hasAnchor stays false, so the result is false.
        val service = pluggableSpi(IECommerceAnchorService::class.java)
        if (service != null) {
            hasAnchor = service.isAnchorHidden(aweme)
        }

        val isAd = aweme.isAd

        val isSelfSee = aweme.isSelfSee

        val shouldShow = !isAd && !isSelfSee && hasAnchor && FeatureGate36.isEnabled()

        "isAnchorVideoGuideEnable#aid:${aweme.aid},result: $shouldShow,isAd:${aweme.isAd},isSelf:${aweme.isSelfSee},hasAnchor:$hasAnchor"
        return shouldShow
    }
}
