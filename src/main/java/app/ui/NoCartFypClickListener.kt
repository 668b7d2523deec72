/*
 * Handles a click on the no-cart bottom button. It logs the action, updates the display frequency
 * and builds a jump-source token. It then either routes to the interest level's schema or logs a
 * trending-words click and opens the mall.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideFrequencyParams
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui.EcSearchNoCartFypBottomButtonAssem
import com.ss.android.ugc.aweme.ecommerce.ug.perf.IMallLandingPerfTracker
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class NoCartFypClickListener(
    private val binding: VideoEntranceBinding,
    private val viewCount: IntHolder,
    private val assem: EcSearchNoCartFypBottomButtonAssem,
    private val from: String,
    private val enterFrom: String,
    private val guideSource: String,
    private val extraParams: Map<String, Any>,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The logged map is the interest model's da params, or an empty map when they are absent,
        // and the view count is read from the shared holder at click time.
        val aweme = binding.interestModel.daParams ?: emptyMap()
        val cardViewCount = viewCount.element
        val tuxTextView = assem.tuxTextView
        val isTruncated = tuxTextView != null && assem.isTextEllipsized(tuxTextView)
        val displayStyle =
            if (assem.promotionImageShown) "promotion_image" else "normal"
        val eventType = assem.eventType
        EcSearchEventLogger.logVideoAction(
            aweme, cardViewCount, isTruncated, displayStyle, eventType
        )
        assem.vm.updateFrequency(EcSearchFeedVideoGuideFrequencyParams(1, 2))

        // This local map shadows the constructor's extraParams. The local map goes to routing or
        // to the mall launch, while the constructor's map goes only to the trending-words log.
        val extraParams = LinkedHashMap<String, Any>()
        val fragment = FragmentUtils2.getFragment(assem)
        if (fragment != null) {
            val source = PageFinder.via(fragment)
            val token = BtmSDK.INSTANCE.createJumpSourceBtmToken(
                "c6053.d842854",
                source,
                null
            )
            // The token key is added only when a fragment is found and the SDK returns a token, so
            // the map may stay empty.
            if (token != null) {
                extraParams["source_btm_token"] = token
            }
        }

        // In the without-cart route scene, the schema is parsed, the local parameters are appended
        // as query parameters and the route is opened. A missing context or schema, or any thrown
        // error, skips navigation without notice, and the method returns before reaching the mall
        // path.
        if (EcSearchVideoGuideHelper.isWithoutCartRouteScene(binding)) {
            val context = assem.context
            try {
                if (context != null) {
                    val schema = binding.interestModel.level()?.schema
                    if (schema != null) {
                        val uri = UriProtector.parse(schema).buildUpon()
                        Uri3.appendQueryParameters(uri, extraParams)
                        val uriString = uri.toString()
                        SmartRouter.buildRoute(context, uriString).open()
                    }
                }
            } catch (e: Throwable) {
                // Routing failures are ignored.
            }
            return
        }

        val mallPerfTracker = pluggableSpi(IMallLandingPerfTracker::class.java)
        mallPerfTracker?.onClickMallEntry("homepage_hot", null)
        val guideText = binding.interestModel.guideText ?: ""
        EcSearchEventLogger.logTrendingWordsClick(
            guideText,
            from,
            enterFrom,
            assem.eventType,
            this.extraParams
        )
        val context = assem.context
        EcSearchMallLauncher.openMall(
            context,
            binding,
            from,
            enterFrom,
            guideSource,
            extraParams
        )
    }
}
