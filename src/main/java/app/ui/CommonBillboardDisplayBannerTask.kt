/*
 * Shows a banner effect with its image by forwarding to setEffectResult under the configured
 * banner resource id, panel and category. A missing resource id becomes an empty string, and a
 * missing panel or category gets a default. includeImageFilepath is true, and both the image path
 * and the file path are passed as given, even when null.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.settings.TtecLiveBannerResourceIdSettings

object CommonBillboardDisplayBannerTask {
    suspend fun run(
        effectService: BillboardEffectService,
        effect: LiveEffect,
        imagePath: String?,
        imageFilepath: String?
    ) =
            effectService.setEffectResult(
                resourceId = TtecLiveBannerResourceIdSettings.config.resourceId.orEmpty(),
                panel = TtecLiveBannerResourceIdSettings.config.panel ?: "live_ec_top_atmosphere",
                categoryId = TtecLiveBannerResourceIdSettings.config.categoryId ?: "top_atmosphere",
                effect = effect,
                imagePath = imagePath,
                includeImageFilepath = true,
                imageFilepath = imageFilepath
            )
}
