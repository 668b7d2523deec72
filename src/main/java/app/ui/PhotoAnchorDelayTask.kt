/*
 * Delay task for photo-mode showcase anchors. It waits a configured number of seconds. Then,
 * unless subtitleShown is already set, it either hides the anchor view and sets the flag, or
 * cancels the business's pending job.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.anchor.showcase.settings.AnchorDynamicAnimationConfig
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import kotlinx.coroutines.delay

internal suspend fun ShowcaseAnchorBusiness.photoAnchorShowSecondLineWithDelay() {
    val aweme = viewModel.currentAweme
    // Ads videos read the ads settings key and others the regular key. A null settings value falls
    // back to the matching DEFAULT.
    val delaySeconds = if (AnchorBizUtils.isAdsAweme(aweme)) {
        val defaultConfig = AnchorDynamicAnimationAdsSettings.DEFAULT
        val config = SettingsManager.getInstance().getValue(
            "ec_shop_anchor_dynamic_view_ads",
            AnchorDynamicAnimationConfig::class.java, defaultConfig
        ) as AnchorDynamicAnimationConfig?
        (config ?: defaultConfig).delayShowSubtitle
    } else {
        val defaultConfig = AnchorDynamicAnimationSettings.DEFAULT
        val config = SettingsManager.getInstance().getValue(
            "ec_shop_anchor_dynamic_view",
            AnchorDynamicAnimationConfig::class.java, defaultConfig
        ) as AnchorDynamicAnimationConfig?
        (config ?: defaultConfig).delayShowSubtitle
    }
    // Seconds become milliseconds and negatives clamp to zero: 3 waits 3000 ms, and -2 waits 0.
    val targetDelay = (delaySeconds * 1000L).coerceAtLeast(0L)
    delay(targetDelay)
    // setAlphaRatio may set subtitleShown during the wait, in which case nothing happens here.
    if (!subtitleShown) {
        val viewModel = viewModel
        if (anchorView is ShowcaseAnchorView && viewModel.anchorStateLiveData.value != null) {
            subtitleShown = true
            anchorView?.hide()
        } else {
            job?.cancel()
        }
    }
}
