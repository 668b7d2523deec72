/*
 * Reports banner show and click analytics for the auction or trends channel. One ordered parameter
 * map is built from the channel, the experiment flag and any keys in the banner's extra JSON. It
 * is sent first as the banner event. For live or shop banner types the same map is then changed
 * and sent again as a second event. Show events are deduplicated across calls by a banner id kept
 * in a list that lives as long as the object.
 */
package app.ui

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.BannerFrame
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.BannerType
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject

object BannerTracker3 {
    private val trackedBannerIds = mutableListOf<String>()

    fun reportBannerEvent(banner: BannerFrame, eventName: String, index: Int, pageFinder: PageFinder?, channel: String, enterMethod: String?) {
        // Any channel other than auction is reported as trends.
        val pageName = if (channel == "auction") "auction" else "trends"
        val params = LinkedHashMap<String, String>()
        params["page_name"] = pageName
        params["item_order"] = index.toString()
        params["enter_method"] = enterMethod ?: ""

        val isTopTab = pluggableSpi(IECommerceMallService::class.java)?.hitTopTabExpExperiment() == true
        params["enter_from"] = if (isTopTab) "homepage_mall" else "mall"

        params["entrance_type"] = "banner"

        // Fill extra params
        banner.extra?.let { extraStr ->
            runCatching {
                val extraJson = JSONObject(extraStr)
                extraJson.keys().forEach { key ->
                    params[key] = JSONObjectProtectorUtils.getString(extraJson, key)
                }
            }
        }

        if (eventName == "tiktokec_banner_show") {
            // The dedup id prefers banner_id from the extra JSON, then the first dark-image url;
            // with neither, the show event is dropped entirely.
            val bannerId = params["banner_id"] ?: banner.darkImage?.urls?.firstOrNull() ?: return
            if (trackedBannerIds.contains(bannerId)) return
            trackedBannerIds.add(bannerId)
        } else {
            params["action_type"] = "click"
        }

        // A null type becomes 0, and a type matching no branch below sends only the banner event.
        val bannerType = banner.bannerType ?: 0
        val subModule = if (channel == "auction") "b17128" else "b90718"
        val mainModule = if (channel == "auction") "c59698" else "c48128"
        val enterFrom = "a2270.$subModule.$mainModule.d0"

        // 1. Banner Track
        if (eventName == "tiktokec_banner_show") {
            EventTracker28.track(pageFinder, "tiktokec_banner_show", enterFrom, params)
        } else {
            EventTracker28.track(pageFinder, "tiktokec_banner_click", enterFrom, params)
        }

        // 2. Extra Track based on Type
        when (bannerType) {
            // Live banners change the shared map, but livesdk_live_show is sent only for show
            // events, so a click here adds keys without sending a second event.
            BannerType.ChannelBannerFrameType_Live.value -> {
                val enterMethodValue = if (channel == "auction") "auction_banner" else "trends_banner"
                val isTopTabExp = pluggableSpi(IECommerceMallService::class.java)?.hitTopTabExpExperiment() == true

                params["enter_from_merge"] = if (isTopTabExp) "homepage_mall" else "mall"
                params["enter_method"] = enterMethodValue
                params["action_type"] = "click"

                if (eventName == "tiktokec_banner_show") {
                    EventTracker28.track(pageFinder, "livesdk_live_show", enterFrom, params)
                }
            }
            BannerType.ChannelBannerFrameType_Shop.value -> {
                // page_name was set above and may have been overwritten by the extra JSON, so
                // source_previous_page copies whichever value is present.
                val sourcePage = params["page_name"] ?: ""
                params["source_previous_page"] = sourcePage
                if (eventName == "tiktokec_banner_show") {
                    EventTracker28.track(pageFinder, "tiktokec_shop_entrance_show", enterFrom, params)
                } else {
                    params["click_area"] = "banner"
                    EventTracker28.track(pageFinder, "tiktokec_shop_entrance_click", enterFrom, params)
                }
            }
            BannerType.ChannelBannerFrameType_H5.value -> {
            }
            BannerType.ChannelBannerFrameType_Unknown.value -> {
            }
        }
    }
}
