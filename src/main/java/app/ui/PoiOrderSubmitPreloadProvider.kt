/*
 * Preload provider for the order-submit route, switched on by PoiOrderSubmitPreloadExp's enable
 * flag. It offers a network preload class and a layout preload, each gated by its own experiment
 * flag, and it never offers an image preload.
 */
package app.ui

import android.content.Context
import com.bytedance.router.RouteIntent
import com.ss.android.ugc.aweme.poi.osp.preload.PoiOrderPrepareNetPreload
import com.ss.android.ugc.aweme.poi.osp.preload.PoiOrderSubmitPreloadExp
import com.ss.android.ugc.tiktok.lite.R

class PoiOrderSubmitPreloadProvider : PreloadProvider {
    override fun isEnabled(): Boolean {
        // Comparing with == true treats a null flag as disabled, and the two config methods below
        // do the same.
        return PoiOrderSubmitPreloadExp.config.value.enable == true
    }

    override fun supportedUri(): List<String> {
        return listOf("//poi/order/submit")
    }

    override fun getNetPreloadConfig(
        context: Context?,
        intent: RouteIntent?,
    ): List<Class<out Toggleable4>>? {
        // Returns a one-element list naming the preload class; it is not instantiated here.
        return if (PoiOrderSubmitPreloadExp.config.value.netPreload == true) {
            listOf(PoiOrderPrepareNetPreload::class.java)
        } else {
            null
        }
    }

    override fun getImagePreloadConfig(
        context: Context?,
        intent: RouteIntent?,
    ): List<LsImagePreloadConfig>? {
        return null
    }

    override fun getXmlPreloadConfig(
        context: Context?,
        intent: RouteIntent?,
    ): List<UIPreloadConfig>? {
        return if (PoiOrderSubmitPreloadExp.config.value.xmlPreload == true) {
            val uiPreloadConfig = UIPreloadConfig(
                0,
                1,
                8,
                R.layout.e_g,
                1,
                "poi_order_submit_slash_page",
            )
            // Returns a one-element mutable list for the order-submit layout.
            mutableListOf(uiPreloadConfig)
        } else {
            null
        }
    }

    override fun doPreload(
        context: Context?,
        intent: RouteIntent?,
    ) {
    }
}
