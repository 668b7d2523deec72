/*
 * Builds and reports campaign banner analytics events. trackBanner sends a show or hotzone-click
 * event carrying location precision labels, optional banner fields, merged custom params and
 * module params for an element, and ties it to the given page finder. trackBannerSlide sends a
 * left or right slide event with a smaller set of params and no page finder.
 */
package app.ui

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

/**
 * 活动Banner埋点工具
 * 负责发送Banner相关的埋点事件
 */
object PoiCampaignBannerTracker {
    
    /**
     * 发送Banner曝光/热区点击事件
     */
    fun trackBanner(
        isShow: Boolean,
        enterFrom: String,
        challengeId: String,
        bannerIndex: Int?,
        poiId: String? = null,
        extraParams: String? = null,
        displayOrder: Int? = null,
        element: SearchTreeEntry? = null,
        bcmChain: String? = null,
        pageFinder : PageFinder?
    ) {
        val context = AppContextHolder.getContext()
        val locationService =
            pluggableSpi(ILocationBaseServiceForMT::class.java)
        // This stays null when the location service is missing and is passed on as is. A null
        // label from precisionLabel becomes an empty string.
        val isPreciseSystem = locationService?.isSystemLocationPrecise(context)
        // A missing service counts as imprecise, so the app label becomes "0" in that case.
        val isPreciseApp = locationService?.isInAppLocationPrecise() ?: false
        val systemLabel = MapUtils.precisionLabel(isPreciseSystem).orEmpty()
        val appLabel = if (isPreciseApp) "1" else "0"
        val event = if (isShow) "campaign_banner_show" else "campaign_banner_hotzone_click"
        
        val params = mutableMapOf<String, String>()
        
        params["enter_from"] = enterFrom
        params["challenge_id"] = challengeId
        params["system_is_precise"] = systemLabel
        params["inapp_is_precise"] = appLabel
        // Optional fields are written only when non-null, so a missing value shows up as an absent
        // key, not an empty string.
        bannerIndex?.let { params["banner_index"] = it.toString() }
        poiId?.let { params["poi_id"] = it }
        displayOrder?.let { params["display_order"] = it.toString() }
        bcmChain?.let { params["bcm_chain"] = it }
        
        // 合并自定义参数
        MapUtils.putCustomParams(extraParams, params)
        if (element != null) {
            PoiModuleParamsHelper.addModuleParams(params, element)
        }
        
        EventReporter.report(
            event,
            params,
            PageFinderExtData(
                pageFinder
            )
        )
    }

    /**
     * 发送Banner滑动事件
     */
    fun trackBannerSlide(
        isLeft: Boolean,
        enterFrom: String,
        challengeId: String,
        bannerIndex: Int?,
        poiId: String?,
        extraParams: String?
    ) {
        // Slide events never carry precision labels, display order, bcm chain or module params,
        // and they are reported with a null page finder.
        val event = if (isLeft) "campaign_banner_slide_left" else "campaign_banner_slide_right"
        val params = mutableMapOf<String, String>()
        
        params["enter_from"] = enterFrom
        params["challenge_id"] = challengeId
        bannerIndex?.let { params["banner_index"] = it.toString() }
        poiId?.let { params["poi_id"] = it }
        
        MapUtils.putCustomParams(extraParams, params)
        
        EventReporter.report(event, params, PageFinderExtData(null))
    }
}
