/*
 * Fills in the click-tracking data for ad clicks on several surfaces by writing entries into the
 * click data's mutable adExtraData map and setting its tag and click type. Each entry point first
 * writes anchor_id and room_id, then hands the same map to the click data's track-param collection
 * through its put*Params calls, so later writes to a key replace earlier ones. The tag has to be
 * set before putTrackParams runs, because that call is passed the tag. addCommonParams writes only
 * the two id keys.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.feed.IFeedAdService
import com.ss.android.ugc.aweme.feed.model.isDesMoreTextShow
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object AdClickParamBuilder {

    /**
     * Marks the click as a background ad. It sets clickType to CLICK whatever it was before, and
     * it takes one timestamp for the time params.
     */
    fun addClickParams(clickData: CRouterClickData) {
        val aweme = clickData.aweme
        val extraData = clickData.adExtraData  // Map<String, Any?>
        val now = System.currentTimeMillis()
        
        clickData.clickType = ClickEventType3.CLICK
        clickData.tag = "background_ad"
        
        // anchor_id from aweme
        val anchorId = AdLiveUtils.getAnchorId(aweme)
        // A null id is stored as an empty string, so the anchor_id key is always present after
        // this call.
        extraData["anchor_id"] = anchorId ?: ""
        
        // room_id from aweme
        val roomId = AdLiveUtils.getRoomId(aweme)
        extraData["room_id"] = roomId ?: ""
        
        // Ad type from awemeRawAd
        aweme?.awemeRawAd?.let { ad ->
            extraData["pack_content_type"] = ad.type
        }
        
        // These calls run after the id and pack_content_type writes. Any of those keys that these
        // calls also write end up with the value from these calls.
        clickData.icRouterTrackParamCollection.putCommonParams(aweme, extraData)
        clickData.icRouterTrackParamCollection.putTimeParams(aweme, extraData, now)
        clickData.icRouterTrackParamCollection.putTrackParams(aweme, extraData, clickData.refer, clickData.tag, clickData.isFromLynxComponent)
    }

    /**
     * Builds draw-ad params. When a raw ad is found, it adds charge and origin fields. Then it
     * adds extras that depend on refer, after the track, duration and time params.
     */
    fun addDrawAdClickParams(clickData: CRouterClickData) {
        val aweme = clickData.aweme
        val extraData = clickData.adExtraData  // Map<String, Any?>
        val now = System.currentTimeMillis()
        
        clickData.clickType = ClickEventType3.CLICK
        clickData.tag = "draw_ad"
        
        val anchorId = AdLiveUtils.getAnchorId(aweme)
        extraData["anchor_id"] = anchorId ?: ""
        
        val roomId = AdLiveUtils.getRoomId(aweme)
        extraData["room_id"] = roomId ?: ""
        
        clickData.icRouterTrackParamCollection.putCommonParams(aweme, extraData)
        
        // Also add ad-related fields if available
        aweme?.let { aweme ->
            AdUtils2.getRawAd(aweme)?.let { ad ->
                extraData["charge_type"] = ad.chargeType
                // These fields are written only when the aweme is non-null and AdUtils2.getRawAd
                // returns an ad. Otherwise the three keys are left as they were.
                extraData["system_origin"] = ad.systemOrigin
                extraData["pack_content_type"] = ad.type
            }
        }
        
        // Add track params
        clickData.icRouterTrackParamCollection.putTrackParams(aweme, extraData, clickData.refer, clickData.tag, clickData.isFromLynxComponent)
        // Duration and time params receive the same `now`, so both are based on one instant.
        clickData.icRouterTrackParamCollection.putDurationParams(aweme, extraData, now, clickData.refer)
        clickData.icRouterTrackParamCollection.putTimeParams(aweme, extraData, now)
        
        // Each refer branch matches an exact string. An empty refer, which is the secondary
        // constructor's default, matches none, and no extra keys are added.
        if (clickData.refer == "button") {
            extraData["is_lynx"] = 0
            extraData["button_type"] = 2
            val adService = ServiceManager.get().getService(IFeedAdService::class.java)
            // show_type is read from the feed ad service at the time of the click.
            extraData["show_type"] = adService.showType
        }

        if (clickData.refer == "slide") {
            extraData["is_under_guide"] = if (PostModeSlideGuideHelper.isSlideGuideShown) 1 else 0
        }

        if (clickData.refer == "title") {
            val item = aweme
            // The `== true` check turns a null aweme or a null flag into 0, so only a confirmed
            // collapsed-title state gives 1.
            extraData["if_title_collapsed"] = if (item?.isDesMoreTextShow == true) 1 else 0
        }
    }

    /**
     * Unlike addClickParams, this calls putTrackParams before putCommonParams. If both write a
     * key, the value from putCommonParams remains.
     */
    fun addHomepageAdClickParams(clickData: CRouterClickData) {
        val aweme = clickData.aweme
        val extraData = clickData.adExtraData  // Map<String, Any?>
        val now = System.currentTimeMillis()
        
        clickData.tag = "homepage_ad"
        clickData.clickType = ClickEventType3.CLICK
        
        // Get anchor_id and room_id directly
        val anchorId = AdLiveUtils.getAnchorId(aweme)
        extraData["anchor_id"] = anchorId ?: ""
        
        val roomId = AdLiveUtils.getRoomId(aweme)
        extraData["room_id"] = roomId ?: ""
        
        // Use putTrackParams from ICRouterTrackParamCollection for additional data
        clickData.icRouterTrackParamCollection.putTrackParams(aweme, extraData, clickData.refer, clickData.tag, clickData.isFromLynxComponent)
        
        // Also add common params and time
        clickData.icRouterTrackParamCollection.putCommonParams(aweme, extraData)
        clickData.icRouterTrackParamCollection.putTimeParams(aweme, extraData, now)
    }
    
    /**
     * Leaves tag, clickType and all track-param calls untouched.
     */
    fun addCommonParams(clickData: CRouterClickData) {
        val aweme = clickData.aweme
        val extraData = clickData.adExtraData  // Map<String, Any?>
        
        // Common params for all ad clicks
        val anchorId = AdLiveUtils.getAnchorId(aweme)
        extraData["anchor_id"] = anchorId ?: ""
        
        val roomId = AdLiveUtils.getRoomId(aweme)
        extraData["room_id"] = roomId ?: ""
    }
}
