/*
 * Reports auction-page show and click analytics for a followed shop, filling an ordered parameter
 * map and passing it to EventTracker28. Show events are deduplicated by room id in a list that
 * lives as long as the object, while clicks are never deduplicated.
 */
package app.ui

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.FollowShopItem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object AuctionFollowTracker {
    // Room ids whose show event was already reported
    private val trackedRoomIds = mutableListOf<String>()

    fun reportShopEvent(shop: FollowShopItem, eventName: String, index: Int, pageFinder: PageFinder?) {
        val params = LinkedHashMap<String, String>()
        params["page_name"] = "auction"
        params["item_order"] = index.toString()
        params["enter_method"] = "auction_follow"
        
        // A missing mall service gives null, which is not equal to true, so enter_from falls back
        // to mall.
        val isTopTab = pluggableSpi(IECommerceMallService::class.java)?.hitTopTabExpExperiment() == true
        params["enter_from"] = if (isTopTab) "homepage_mall" else "mall"
        
        params["module_id"] = shop.shopInfo?.id ?: ""
        params["module_name"] = shop.shopInfo?.shopName ?: ""
        params["author_id"] = shop.creatorId ?: ""
        
        val roomId = shop.roomId ?: ""

        // Any other event name counts as a click and is always sent as tiktokec_module_click.
        if (eventName == "tiktokec_module_show") {
            if (trackedRoomIds.contains(roomId)) return
            trackedRoomIds.add(roomId)
        } else {
            params["action_type"] = "click"
        }

        val enterFrom = "a2270.b17128.c46714.d0"
        if (eventName == "tiktokec_module_show") {
            EventTracker28.track(pageFinder, "tiktokec_module_show", enterFrom, params)
        } else {
            EventTracker28.track(pageFinder, "tiktokec_module_click", enterFrom, params)
        }
    }
}
