/*
 * Converts each promotion sticker into a drawable concurrently on the caller's scope, waits for
 * all of them, then gives the list to the sticker view, all inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionSticker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun fillCouponStickerView(
    stickers: List<PromotionSticker>,
    scope: CoroutineScope,
    gestureStickerMaxWidth: Int,
    forPreview: Boolean,
    maxHeight: Int?,
    stickerView: StickerView3?
) {
    TraceSection.begin("StickerUtils@7d5e.fillCouponStickerView\$1")
    // There is one async per coupon, and awaitAll returns the results in input order; if any
    // conversion throws, setDrawables and TraceSection.end are not reached.
    val drawables = stickers.map { coupon ->
        scope.async {
            adaptCouponToStickerDrawable(coupon, gestureStickerMaxWidth, forPreview, maxHeight)
        }
    }.awaitAll().toList()

    stickerView?.setDrawables(drawables)
    TraceSection.end("StickerUtils@7d5e.fillCouponStickerView\$1")
}
