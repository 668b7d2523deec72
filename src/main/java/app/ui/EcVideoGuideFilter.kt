/*
 * Decides whether EcVideoGuideAssem may run for a feed item. Ads and self-see videos never
 * qualify; the rest depends on productRecallType, the anchor-hidden state and two feature flags.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.isSelfSee
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.reflect.KClass

/**
 * E-commerce video guide filter
 * Controls whether the EcVideoGuideAssem should be shown on the current aweme
 */
class EcVideoGuideFilter : PrioritizedTask {

    override fun getPriority(): Int = 100

    override fun getTarget(): KClass<out TaskPart> = EcVideoGuideAssem::class

    override fun canRunOn(params: AwemeItem): Boolean {
        val aweme = params.getAweme()
        val service = pluggableSpi(IECommerceAnchorService::class.java)
        val anchorHidden = service?.isAnchorHidden(aweme) ?: false
        // With the in-cart bottom diversion on, a hidden anchor blocks the guide. Otherwise a
        // hidden anchor with FeatureGate36 enabled can stand in for a positive productRecallType.
        // A missing anchor service counts as not hidden.
        return if (EcInCartBottomDiversion.isEcInCartBottomDiversionEnabled()) {
            !aweme.isAd && !aweme.isSelfSee && aweme.productRecallType > 0 && !anchorHidden
        } else {
            !aweme.isAd && !aweme.isSelfSee && (aweme.productRecallType > 0 || (anchorHidden && FeatureGate36.isEnabled()))
        }
    }

    /**
     * Sorts higher priority first. Against a task of priority 50, this gives 50 minus 100, a
     * negative value, so this task comes before it.
     */
    override fun compareTo(other: PrioritizedTask): Int = other.getPriority() - getPriority()
}
