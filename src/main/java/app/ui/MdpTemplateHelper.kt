/*
 * Decides whether an aweme carries a template pin and packages that pin's data with the aweme and
 * music ids. The pin check needs the feature flag on and the commerce media service present and
 * not disabled; a missing service counts as disabled.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.creative.model.MDPRecommendTemplateInfo
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object MdpTemplateHelper {

    /** Whether an MDP template pin applies to the aweme */
    @JvmStatic
    fun hasMdpTemplatePin(aweme: Aweme?) =
        FeatureFlags39.isEnabled() && !(pluggableSpi(ICommerceMediaService::class.java)?.isDisabled() ?: true) && aweme?.mdpTemplatePinReason != null

    /** recommend info */
    @JvmStatic
    fun getRecommendTemplateInfo(aweme: Aweme): MDPRecommendTemplateInfo {
        // The pin reason may be null, in which case every pin field becomes null, while aid and
        // the music id string are still filled in.
        return aweme.mdpTemplatePinReason.let {
            MDPRecommendTemplateInfo(
                aweme.aid,
                it?.reason,
                it?.ttTemplatePinType,
                it?.templateId,
                it?.templateType,
                aweme.music?.idStr
            )
        }
    }
}
