/*
 * Handles taps on a search carousel ad, reading product data, the logger and views from the
 * holder. When the ad has a product carousel, a product tap logs a product click and follows the
 * product's own link, tagged with a BTM source token. Otherwise it logs an image click and opens
 * the ad's landing page. A tap on the ad view goes to the sub-card host's click listener with the
 * label "ads".
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.search.SearchCarouselAdsProductInfo

class CarouselAdClickListener(
    private val holder: SearchCarouselAdHolder,
    private val aweme: Aweme?
) : CarouselClickListener {

    override fun onProductClick(position: Int) {
        if (!holder.hasNoProductCarousel()) {
            val productInfo = holder.productList?.let { ListUtils.getOrNull(position, it) } as SearchCarouselAdsProductInfo?
            val openUrl = productInfo?.jumpData?.openUrl
            // With no product at position, the safe call yields null and toString turns it into
            // the text "null" as the image URI.
            val imageUri = holder.productList?.let { ListUtils.getOrNull(position, it) }?.uri.toString()
            holder.eventLogger.logAd(EoyCelebrationPackage.PRODUCT_CLICK) {
                put("image_number", position.toString())
                put("mode", 1)
                put("image_uri", imageUri)
            }
            // The token source is a fixed prefix, then "_i", then the position; for example,
            // position 2 ends the string with "_i2".
            var builder = StringBuilderUtils.newBuilder()
                .append("c55236.d36622")
                .append("_i")
                .append(position)

            val btmToken = BtmSDK.createJumpSourceBtmToken(
                StringBuilderUtils.release(builder),
                PageFinder.via(holder.dotIndicator),
                null
            )
            // The token is appended as source_btm_token to the product's open URL, and the result
            // is routed with the holder's context.
            val jumpUrl = UriProtector.parse(openUrl).buildUpon()
                .appendQueryParameter("source_btm_token", btmToken)
                .build()
            val route = SmartRouter.buildRoute(holder.dataSource.context, jumpUrl.toString())
            route.open()
        } else {
            holder.eventLogger.logAd(EoyCelebrationPackage.IMAGE_CLICK) {
                put("image_number", position.toString())
                put("mode", 1)
            }
            holder.dataSource.aweme?.let {
                AdEventTracker.openLandingPage(
                    holder.dataSource.context, it, "image", "general_search_outflow"
                )
            }
        }
    }

    override fun onAdViewClick(view: View) {
        holder.subCardHost?.clickListener?.invoke(aweme, "ads", view)
    }

}
