/*
 * Builds an EffectRootData from the constructor values and hands it to BillboardEffectManager when
 * invoked. The useLive flag chooses between the live-banner call and the plain banner-display
 * call. Both branches build identical root data with a null extraMap, so they differ only in which
 * method runs and what extra values it gets.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.EffectRootData

class BillboardBannerHandler(
    private val useLive: Boolean,
    private val requestId: String,
    private val sourceId: String,
    private val position: String,
    private val scene: String,
    private val schema: String?,
    private val callback: BannerDisplayCallback,
    private val pageId: String?
) {
    suspend operator fun invoke() {
        if (useLive) {
            val currentRootData = EffectRootData(
                extraMap = null,
                requestId = requestId,
                sourceId = sourceId,
                position = position,
                scene = scene
            )
            // The live call also receives schema as its imageUrl argument and the optional pageId.
            BillboardEffectManager.applyLiveBanner(
                effectRootData = currentRootData,
                imageUrl = schema,
                bannerDisplayCallback = callback,
                pageId = pageId
            )
        } else {
            val currentRootData = EffectRootData(
                extraMap = null,
                requestId = requestId,
                sourceId = sourceId,
                position = position,
                scene = scene
            )
            // Only the root data and callback are passed here, so schema and pageId have no effect
            // on this path.
            BillboardEffectManager.applyBannerDisplay(
                currentRootData,
                callback
            )
        }
    }
}
