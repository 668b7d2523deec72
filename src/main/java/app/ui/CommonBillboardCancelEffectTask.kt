/*
 * Clears the banner by passing the effect to setEffectResult under the configured banner settings.
 * A missing resource id becomes an empty string, and a missing panel or category falls back to a
 * fixed default. Both image fields are null and includeImageFilepath is false.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.settings.TtecLiveBannerResourceIdSettings

object CommonBillboardCancelEffectTask {
    suspend fun run(effectService: BillboardEffectService, effect: LiveEffect) =
            effectService.setEffectResult(
                resourceId = TtecLiveBannerResourceIdSettings.config.resourceId.orEmpty(),
                panel = TtecLiveBannerResourceIdSettings.config.panel ?: "live_ec_top_atmosphere",
                categoryId = TtecLiveBannerResourceIdSettings.config.categoryId ?: "top_atmosphere",
                effect = effect,
                imagePath = null,
                includeImageFilepath = false,
                imageFilepath = null,
            )
}
