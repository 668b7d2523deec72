/*
 * Builds analytics events for point-of-interest screens and sends them through EventReporter,
 * which takes an extra PageFinderExtData that usually wraps the caller's PageFinder, or through
 * EventTracker, which takes a plain map or JSON object. Most senders start a fresh ordered map or
 * ParamsBuilder. They often seed it with module or page parameters derived from a SearchTreeEntry,
 * then add fixed values, caller values and booleans encoded as "1" or "0", and hand the result to
 * a reporter. The fill and build helpers near the end copy PoiData details, flattened collect info
 * and location-service parameters into a map the caller supplies, and sendRepublish chains them.
 * Several sources can write the same key, and in a plain map the last write wins, so reordering
 * steps changes the payload.
 */
package app.ui

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.aweme.poi.PoiMobParam
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import com.ss.android.ugc.tiktok.location_api.service.ILocationService
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object PoiEvents {
    private val sTemplateCache = ConcurrentHashMap<Any, Any>()

    /**
     * A null enterFrom or poiId is sent as an empty string rather than dropped, so the event
     * always carries both keys.
     */
    fun sendOpenInGoogleMaps(pageFinder: PageFinder?, enterFrom: String?, poiId: String?) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        extraParams.put("enter_from", enterFrom?:"")
        extraParams.put("poi_id", poiId?:"")
        // The PageFinder may be null; it is wrapped either way and passed with the event.
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("open_in_google_maps", extraParams, extData)
    }

    /**
     * Builds the same payload as sendOpenInGoogleMaps and differs only in the event name, so keep
     * the two in step when adding keys.
     */
    fun sendPoiMapAction(pageFinder: PageFinder?, enterFrom: String?, poiId: String?) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        extraParams.put("enter_from", enterFrom?:"")
        extraParams.put("poi_id", poiId?:"")
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("poi_map_action", extraParams, extData)
    }

    /**
     * Module parameters from the entry go into the builder first and enter_method follows. The
     * builder's params map is what gets reported, not a separate map.
     */
    fun sendShareButtonShow(pageFinder: PageFinder?, searchTreeEntry: SearchTreeEntry?, enterMethod: String?) {
        val builder = ParamsBuilder()
        PoiModuleParamsHelper.addModuleParamsToBuilder(builder, searchTreeEntry)
        ParamUtils.addParam(builder, "enter_method", enterMethod)
        val extraParams = builder.params
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("ttls_poi_share_button_show", extraParams, extData)
    }

    /**
     * Unlike most senders here, the caller passes a ready PageFinderExtData, which may be null,
     * and the event goes through report rather than reportPage.
     */
    fun sendPoiModuleShow(searchTreeEntry: SearchTreeEntry?, moduleName: String?, extData: PageFinderExtData?) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        PoiModuleParamsHelper.addModuleParams(extraParams, searchTreeEntry)
        ParamUtils.putParam("ttls_module_name", moduleName, extraParams)
        EventReporter.report("ttls_poi_module_show", extraParams, extData)
    }

    /**
     * mutableMapOf returns a LinkedHashMap, so the keys keep this order. poi_id may be null,
     * enable_location is "1" or "0", and previous_page is fixed to collection_places.
     */
    fun sendPoiCollectionShow(poiId: String?, enableLocation: Boolean) {
        val extraParams: MutableMap<String?, String?> = mutableMapOf<String?, String?>(
            Pair("poi_id", poiId), Pair(
                "enable_location",
                if (enableLocation) "1" else "0"
            ), Pair("previous_page", "collection_places")
        )
        EventTracker.trackEventAll("poi_collection_show", extraParams)
    }

    /**
     * The header, top-show, top-click and bottom-click senders share one shape: module params from
     * the entry plus ttls_btn_name, reported with null page data.
     */
    fun sendTtlsHeaderOperateClick(searchTreeEntry: SearchTreeEntry?, btnName: String?) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        PoiModuleParamsHelper.addModuleParams(extraParams, searchTreeEntry)
        ParamUtils.putParam("ttls_btn_name", btnName, extraParams)
        EventReporter.report("ttls_poi_header_operate_btn_click", extraParams, null)
    }

    fun sendTtlsTopOperateShow(searchTreeEntry: SearchTreeEntry?, btnName: String?) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        PoiModuleParamsHelper.addModuleParams(extraParams, searchTreeEntry)
        ParamUtils.putParam("ttls_btn_name", btnName, extraParams)
        EventReporter.report("ttls_poi_top_operate_btn_show", extraParams, null)
    }

    /**
     * Pairs with sendTtlsTopOperateShow, and only the event name differs, so a button's show and
     * click events carry the same keys.
     */
    fun sendTtlsTopOperateClick(searchTreeEntry: SearchTreeEntry?, btnName: String?) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        PoiModuleParamsHelper.addModuleParams(extraParams, searchTreeEntry)
        ParamUtils.putParam("ttls_btn_name", btnName, extraParams)
        EventReporter.report("ttls_poi_top_operate_btn_click", extraParams, null)
    }

    fun sendTtlsBottomOperateClick(searchTreeEntry: SearchTreeEntry?, btnName: String?) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        PoiModuleParamsHelper.addModuleParams(extraParams, searchTreeEntry)
        ParamUtils.putParam("ttls_btn_name", btnName, extraParams)
        EventReporter.report("ttls_poi_bottom_operate_btn_click", extraParams, null)
    }

    /**
     * The click and show events for an AI line share the same keys (module params plus
     * dimension_key), and both attach the caller's page.
     */
    fun sendAiLineClick(pageFinder: PageFinder?, searchTreeEntry: SearchTreeEntry?, dimensionKey: String?) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        PoiModuleParamsHelper.addModuleParams(extraParams, searchTreeEntry)
        ParamUtils.putParam("dimension_key", dimensionKey, extraParams)
        val extData = PageFinderExtData(pageFinder)
        EventReporter.report("ttls_ai_line_click", extraParams, extData)
    }

    fun sendAiLineShow(pageFinder: PageFinder?, searchTreeEntry: SearchTreeEntry?, dimensionKey: String?) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        PoiModuleParamsHelper.addModuleParams(extraParams, searchTreeEntry)
        ParamUtils.putParam("dimension_key", dimensionKey, extraParams)
        val extData = PageFinderExtData(pageFinder)
        EventReporter.report("ttls_ai_line_show", extraParams, extData)
    }

    /**
     * Builds a JSONObject rather than a string map. enable is written first as "1" or "0", then
     * each config entry is copied in iteration order, so a config entry keyed enable replaces the
     * flag. With a null configData only the flag is sent.
     */
    fun sendJatoConfig(configData: MutableMap<String?, String?>?, enable: Boolean) {
        val logEvent = JSONObject()
        logEvent.put("enable", if (enable) "1" else "0")
        if (configData != null) {
            for (row in configData.entries) {
                // org.json removes a mapping when put gets a null value, so a config entry with a
                // null value leaves its key out of the event.
                logEvent.put(row.key, row.value)
            }
        }
        EventTracker.trackText2ImageJson("rd_ttls_poi_jato", logEvent)
    }

    /**
     * poi_tag_id falls back to tagNodeId only when tagId is null. For example, tagId=null with
     * tagNodeId="n7" gives poi_tag_id="n7", while tagId="t1" wins over any tagNodeId.
     */
    fun sendPoiTagClick(pageFinder: PageFinder?, searchTreeEntry: SearchTreeEntry?, tagId: String?,
                        tagNodeId: String?, poiPicMode: String?, poiTagType: String?, isHighlight: Boolean) {
        val builder = ParamsBuilder()
        PoiModuleParamsHelper.addModuleParamsToBuilder(builder, searchTreeEntry)
        ParamUtils.addParam(builder, "is_highlight_tag", if (isHighlight) "1" else "0")
        ParamUtils.addParam(builder, "poi_tag_id", tagId?:tagNodeId)
        ParamUtils.addParam(builder, "poi_pic_mode", poiPicMode)
        ParamUtils.addParam(builder, "poi_tag_type", poiTagType)
        val extraParams = builder.params
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("ttls_poi_tag_click", extraParams, extData)
    }

    /**
     * Mirrors sendPoiTagClick key for key, including the fallback from tagId to tagNodeId, so
     * change both together.
     */
    fun sendPoiTagShow(pageFinder: PageFinder?, searchTreeEntry: SearchTreeEntry?, tagId: String?,
                       tagNodeId: String?, poiPicMode: String?, poiTagType: String?, isHighlight: Boolean) {
        val builder = ParamsBuilder()
        PoiModuleParamsHelper.addModuleParamsToBuilder(builder, searchTreeEntry)
        ParamUtils.addParam(builder, "is_highlight_tag", if (isHighlight) "1" else "0")
        ParamUtils.addParam(builder, "poi_tag_id", tagId?:tagNodeId)
        ParamUtils.addParam(builder, "poi_pic_mode", poiPicMode)
        ParamUtils.addParam(builder, "poi_tag_type", poiTagType)
        val extraParams = builder.params
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("ttls_poi_tag_show", extraParams, extData)
    }

    @JvmOverloads
    fun enterInnerDetailPage(poiId: String?, inner: String?, moduleName: String?,
                             enterFrom: String? = "poi_detail", extraMap: MutableMap<String?, String?> = mutableMapOf(),
                             entry: SearchTreeEntry? = null, pageFinder: PageFinder?) {
        // Writes happen in this order: module params from entry, enter_from through putString (not
        // putSanitized as in most senders), poi_id, module_name, each extraMap entry, and finally
        // ParamUtils.addExtra with inner.
        val builder = ParamsBuilder()
        PoiModuleParamsHelper.addModuleParamsToBuilder(builder, entry)
        builder.putString("enter_from", enterFrom)
        ParamUtils.addParam(builder, "poi_id", poiId)
        ParamUtils.addParam(builder, "module_name", moduleName)
        for (row in extraMap.entries) {
            ParamUtils.addParam(builder, row.key, row.value.toString())
        }
        ParamUtils.addExtra(builder, inner)
        val extraParams = builder.params
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("enter_inner_detail_page", extraParams, extData)
    }

    /**
     * distance_type is always sent, mapped through AreaLabels.getLocationLabel, because
     * distanceType is a non-null Int here. user_location is added only when userLocation is
     * non-null.
     */
    fun clickLocationInfo(entry: SearchTreeEntry?, poiId: String?, inner: String?,
                          detailEnterFrom: String?, detailEnterMethod: String?,
                          distanceType: Int, userLocation: Int?, pageFinder: PageFinder?) {
        val builder = ParamsBuilder()
        PoiModuleParamsHelper.addModuleParamsToBuilder(builder, entry)
        // enter_from is fixed to poi_detail and written right after the module params.
        builder.putSanitized("enter_from", "poi_detail")
        ParamUtils.addParam(builder, "poi_id", poiId)
        ParamUtils.addParam(builder, "poi_detail_enter_from", detailEnterFrom)
        ParamUtils.addParam(builder, "poi_detail_enter_method", detailEnterMethod)
        ParamUtils.addParam(builder, "distance_type", AreaLabels.getLocationLabel(distanceType))
        if (userLocation != null) {
            ParamUtils.addParam(builder, "user_location", AreaLabels.getUserLocationLabel(userLocation))
        }
        ParamUtils.addExtra(builder, inner)
        val extraParams = builder.params
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("click_location_info", extraParams, extData)
    }

    /**
     * Mutates the caller's extra map. The location base service's map is merged in with putAll,
     * replacing equal keys, and that same map object is then reported, so the caller sees the
     * added entries afterwards.
     */
    fun sendShowFavouritePoiButton(pageFinder: PageFinder?, extra: MutableMap<String?, String?>) {
        extra.putAll(ServiceManager.get().getService(ILocationBaseServiceForMT::class.java).LIZ() as MutableMap<out String?, out String?>)
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("show_favourite_poi_button", extra, extData)
    }

    /**
     * Writes into the caller's otherParams in three passes: module params through MapPutter, then
     * every location-service entry, then the common params for awemeType except enter_from and
     * enter_method. Later passes replace earlier values for the same key. The caller's enter_from
     * and enter_method survive, but a caller key that the location service also returns is
     * replaced.
     */
    fun sendFavouritePoi(otherParams: Map<String?, String?>?, pageFinder: PageFinder?,
                         awemeType: Int?, entry: SearchTreeEntry?) {
        val collectModuleParams = PoiMobParamsUtils.collectModuleParams(entry)
        if (!collectModuleParams.isEmpty()) {
            for (row in collectModuleParams.entries) {
                if (otherParams is MutableMap) {
                    MapPutter.putValue(otherParams, row.key, row.value)
                }
            }
        }
        val service = ServiceManager.get().getService(ILocationService::class.java)
        val locationParams = service.LIZ() as MutableMap<String?, String?>
        for (row in locationParams.entries) {
            (otherParams as MutableMap<String?, String?>).put(row.key, row.value)
        }
        val commonParams = CommonParams.getParams(awemeType)
        for (row in commonParams.entries) {
            // Skipping enter_from and enter_method keeps the values the caller set for this
            // favourite action instead of the common ones.
            if ("enter_from" != row.key && "enter_method" != row.key && otherParams is MutableMap) {
                otherParams.put(row.key, row.value)
            }
        }
        val extData = PageFinderExtData(pageFinder)
        EventReporter.report("favourite_poi", otherParams, extData)
    }

    /**
     * Uses the same three passes and key rules as sendFavouritePoi. Here the MutableMap check
     * wraps the whole module-param block, so collectModuleParams is not called at all when
     * otherParams is not a MutableMap.
     */
    fun cancelFavouritePoi(otherParams: Map<String?, String?>?, pageFinder: PageFinder?,
                           awemeType: Int?, entry: SearchTreeEntry?) {
        if (otherParams is MutableMap) {
            val collectModuleParams = PoiMobParamsUtils.collectModuleParams(entry)
            if (!collectModuleParams.isEmpty()) {
                for (row in collectModuleParams.entries) {
                    MapPutter.putValue(otherParams, row.key, row.value)
                }
            }
        }
        val service = ServiceManager.get().getService(ILocationService::class.java)
        val locationParams = service.LIZ() as MutableMap<String?, String?>
        for (row in locationParams.entries) {
            (otherParams as MutableMap<String?, String?>).put(row.key, row.value)
        }
        val commonParams = CommonParams.getParams(awemeType)
        for (row in commonParams.entries) {
            if ("enter_from" != row.key && "enter_method" != row.key && otherParams is MutableMap) {
                otherParams.put(row.key, row.value)
            }
        }
        val extData = PageFinderExtData(pageFinder)
        EventReporter.report("cancel_favourite_poi", otherParams, extData)
    }

    /**
     * is_grey_status comes from isTtlsBusiness and is_have_poi from isLocationSuccess, each as "1"
     * or "0". aweme_type is left out when awemeType is null rather than sent empty.
     */
    fun sendClickLocationButton(isTtlsBusiness: Boolean, isLocationSuccess: Boolean, awemeType: Int?) {
        val eventData: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        eventData.put("is_grey_status", if (isTtlsBusiness) "1" else "0")
        eventData.put("is_have_poi", if (isLocationSuccess) "1" else "0")
        if (awemeType != null) {
            eventData.put("aweme_type", awemeType.toString())
        }
        EventTracker.trackEventAll("click_location_button", eventData)
    }

    /**
     * Follows the same is_grey_status and aweme_type rules as sendClickLocationButton, without
     * is_have_poi.
     */
    fun sendLocationEntranceShow(isTtlsBusiness: Boolean, awemeType: Int?) {
        val eventData: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        eventData.put("is_grey_status", if (isTtlsBusiness) "1" else "0")
        if (awemeType != null) {
            eventData.put("aweme_type", awemeType.toString())
        }
        EventTracker.trackEventAll("location_entrance_show", eventData)
    }

    /**
     * after_post_days is added only for the retag methods edit_post, inbox and video. For example,
     * "inbox" with afterPostDays="3" adds both keys, while "search" or null adds
     * retag_enter_method without after_post_days.
     */
    fun sendConfirmLocationPopupResult(retagEnterMethod: String?, afterPostDays: String?, isPublish: Boolean) {
        val eventData: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        eventData.put("is_publish", if (isPublish) "1" else "0")
        ParamUtils.putParam("retag_enter_method", retagEnterMethod, eventData)
        when (retagEnterMethod) {
            "edit_post", "inbox", "video" -> ParamUtils.putParam("after_post_days", afterPostDays, eventData)
        }
        EventTracker.trackEventAll("confirm_location_popup_result", eventData)
    }

    /**
     * Starts from the common params with a null aweme type. It then writes enter_from (fixed to
     * poi_detail) and enter_method with putSanitized, followed by the POI and entry-path fields.
     * ParamUtils.addExtra with inner and ParamUtils.addRawParams with extra come last.
     */
    fun showReserveButton(enterMethod: String?, provider: Int?, poiId: String?, poiCity: String?,
                          poiRegionCode: String?, ttTypeCode: String?, inner: String?, extra: String?,
                          initialPoiEnterFrom: String?, initialPoiEnterMethod: String?, initialPoiFromGroupId: String?,
                          initialPoiId: String?, detailEnterFrom: String?, detailEnterMethod: String?,
                          isMultiPartner: Int, clickId: String?, activitySource: String?,
                          activityPageId: String?, requestId: String?, bcmChain: String?,
                          iconType: String?, pageFinder: PageFinder?) {
        val commonParams = CommonParams.getParams(null)
        val builder = ParamsBuilder()
        builder.putAllMap(commonParams)
        builder.putSanitized("enter_from", "poi_detail")
        builder.putSanitized("enter_method", enterMethod)
        // provider becomes text only when non-null; a null provider reaches addParam as null.
        ParamUtils.addParam(builder, "provider", provider?.toString())
        ParamUtils.addParam(builder, "poi_id", poiId)
        ParamUtils.addParam(builder, "poi_city", poiCity)
        ParamUtils.addParam(builder, "poi_region_code", poiRegionCode)
        ParamUtils.addParam(builder, "tt_type_code", ttTypeCode)
        ParamUtils.addParam(builder, "poi_detail_enter_from", detailEnterFrom)
        ParamUtils.addParam(builder, "poi_detail_enter_method", detailEnterMethod)
        ParamUtils.addParam(builder, "initial_poi_enter_from", initialPoiEnterFrom)
        ParamUtils.addParam(builder, "initial_poi_enter_method", initialPoiEnterMethod)
        ParamUtils.addParam(builder, "initial_poi_from_group_id", initialPoiFromGroupId)
        ParamUtils.addParam(builder, "initial_poi_id", initialPoiId)
        // isMultiPartner is a non-null Int, so is_multi_partner is always written as its decimal
        // text.
        ParamUtils.addParam(builder, "is_multi_partner", isMultiPartner.toString())
        ParamUtils.addParam(builder, "click_id", clickId)
        ParamUtils.addParam(builder, "activity_source", activitySource)
        ParamUtils.addParam(builder, "activity_page_id", activityPageId)
        ParamUtils.addParam(builder, "request_id", requestId)
        ParamUtils.addParam(builder, "bcm_chain", bcmChain)
        ParamUtils.addParam(builder, "icon_type", iconType)
        ParamUtils.addExtra(builder, inner)
        ParamUtils.addRawParams(builder, extra)
        val extraParams = builder.params
        val extData = PageFinderExtData(pageFinder)
        EventReporter.report("show_reserve_button", extraParams, extData)
    }

    /**
     * Differs from showReserveButton in two steps: module params from entry are written before the
     * common params, and enable_location is added from the location service. Keep the two key
     * lists in step when adding fields.
     */
    fun clickReserveButton(enterMethod: String?, provider: Int?, poiId: String?, poiCity: String?,
                           poiRegionCode: String?, ttTypeCode: String?, inner: String?, extra: String?,
                           initialPoiEnterFrom: String?, initialPoiEnterMethod: String?, initialPoiFromGroupId: String?,
                           initialPoiId: String?, detailEnterFrom: String?, detailEnterMethod: String?,
                           isMultiPartner: Int, clickId: String?, activitySource: String?,
                           activityPageId: String?, requestId: String?, bcmChain: String?,
                           iconType: String?, pageFinder: PageFinder?, entry: SearchTreeEntry?) {
        val commonParams = CommonParams.getParams(null)
        val service = ServiceManager.get().getService(ILocationService::class.java)
        // The registered ILocationService must be a LocationServiceImpl to reach
        // isLocationEnabled; any other implementation makes this cast throw ClassCastException.
        val isEnabled = (service as LocationServiceImpl).isLocationEnabled(0, ApplicationProvider.getApplication())
        val builder = ParamsBuilder()
        PoiModuleParamsHelper.addModuleParamsToBuilder(builder, entry)
        builder.putAllMap(commonParams)
        builder.putSanitized("enter_from", "poi_detail")
        builder.putSanitized("enter_method", enterMethod)
        ParamUtils.addParam(builder, "provider", provider?.toString())
        ParamUtils.addParam(builder, "poi_id", poiId)
        ParamUtils.addParam(builder, "poi_city", poiCity)
        ParamUtils.addParam(builder, "poi_region_code", poiRegionCode)
        ParamUtils.addParam(builder, "tt_type_code", ttTypeCode)
        ParamUtils.addParam(builder, "poi_detail_enter_from", detailEnterFrom)
        ParamUtils.addParam(builder, "poi_detail_enter_method", detailEnterMethod)
        ParamUtils.addParam(builder, "initial_poi_enter_from", initialPoiEnterFrom)
        ParamUtils.addParam(builder, "initial_poi_enter_method", initialPoiEnterMethod)
        ParamUtils.addParam(builder, "initial_poi_from_group_id", initialPoiFromGroupId)
        ParamUtils.addParam(builder, "initial_poi_id", initialPoiId)
        ParamUtils.addParam(builder, "is_multi_partner", isMultiPartner.toString())
        ParamUtils.addParam(builder, "click_id", clickId)
        ParamUtils.addParam(builder, "activity_source", activitySource)
        ParamUtils.addParam(builder, "activity_page_id", activityPageId)
        ParamUtils.addParam(builder, "request_id", requestId)
        ParamUtils.addParam(builder, "bcm_chain", bcmChain)
        // The location result read at the start becomes "1" or "0" here, placed between bcm_chain
        // and icon_type.
        ParamUtils.addParam(builder, "enable_location", if (isEnabled) "1" else "0")
        ParamUtils.addParam(builder, "icon_type", iconType)
        ParamUtils.addExtra(builder, inner)
        ParamUtils.addRawParams(builder, extra)
        val extraParams = builder.params
        val extData = PageFinderExtData(pageFinder)
        EventReporter.report("click_reserve_button", extraParams, extData)
    }

    /**
     * The click and show events for the view-reserved button share one payload: module params,
     * then enter_from, poi_id, icon_type and collect_info from the caller. collect_info is passed
     * through as given, not flattened as fillCollectInfo does.
     */
    fun sendClickReservedButton(enterFrom: String?, poiId: String?, iconType: String?, collectInfo: String?,
                                searchTreeEntry: SearchTreeEntry?, pageFinder: PageFinder?) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        PoiModuleParamsHelper.addModuleParams(extraParams, searchTreeEntry)
        ParamUtils.putParam("enter_from", enterFrom, extraParams)
        ParamUtils.putParam("poi_id", poiId, extraParams)
        ParamUtils.putParam("icon_type", iconType, extraParams)
        ParamUtils.putParam("collect_info", collectInfo, extraParams)
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("click_view_reserved_button", extraParams, extData)
    }

    /**
     * Only the event name differs from sendClickReservedButton.
     */
    fun showViewReservedButton(enterFrom: String?, poiId: String?, iconType: String?, collectInfo: String?,
                               searchTreeEntry: SearchTreeEntry?, pageFinder: PageFinder?) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        PoiModuleParamsHelper.addModuleParams(extraParams, searchTreeEntry)
        ParamUtils.putParam("enter_from", enterFrom, extraParams)
        ParamUtils.putParam("poi_id", poiId, extraParams)
        ParamUtils.putParam("icon_type", iconType, extraParams)
        ParamUtils.putParam("collect_info", collectInfo, extraParams)
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("show_view_reserved_button", extraParams, extData)
    }

    /**
     * stayType is sent as exit_type and isSubmit as has_submit. enter_from is fixed to
     * poi_reviews, and putExtra with inner runs last.
     */
    fun sendReviewsCsatExit(pageFinder: PageFinder?, poiId: String?, inner: String?,
                            stayType: String?, isSubmit: String?) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        ParamUtils.putParam("enter_from", "poi_reviews", extraParams)
        ParamUtils.putParam("poi_id", poiId, extraParams)
        ParamUtils.putParam("exit_type", stayType, extraParams)
        ParamUtils.putParam("has_submit", isSubmit, extraParams)
        ParamUtils.putExtra(inner, extraParams)
        val extData = PageFinderExtData(pageFinder)
        EventReporter.report("ttls_reviews_csat_exit", extraParams, extData)
    }

    /**
     * Adds reviews_id and star_level to the keys of sendReviewsCsatExit but has no has_submit.
     * exit_type again comes from stayType.
     */
    fun sendReviewsCsatUnsatisfiedExit(pageFinder: PageFinder?, poiId: String?, inner: String?,
                                       reviewsId: String?, starLevel: String?, stayType: String?) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        ParamUtils.putParam("enter_from", "poi_reviews", extraParams)
        ParamUtils.putParam("poi_id", poiId, extraParams)
        ParamUtils.putParam("reviews_id", reviewsId, extraParams)
        ParamUtils.putParam("star_level", starLevel, extraParams)
        ParamUtils.putParam("exit_type", stayType, extraParams)
        ParamUtils.putExtra(inner, extraParams)
        val extData = PageFinderExtData(pageFinder)
        EventReporter.report("ttls_reviews_csat_unsatisfacted_feedback_exit", extraParams, extData)
    }

    /**
     * hasPic maps to has_image as "1" or "0". The payload matches showPoiStructModule apart from
     * the event name.
     */
    fun slidePoiStructModule(poiId: String?, inner: String?, moduleName: String?,
                             hasPic: Boolean, searchTreeEntry: SearchTreeEntry?, pageFinder: PageFinder?) {
        val builder = ParamsBuilder()
        PoiModuleParamsHelper.addModuleParamsToBuilder(builder, searchTreeEntry)
        builder.putSanitized("enter_from", "poi_detail")
        ParamUtils.addParam(builder, "poi_id", poiId)
        ParamUtils.addParam(builder, "module_name", moduleName)
        ParamUtils.addParam(builder, "has_image", if (hasPic) "1" else "0")
        ParamUtils.addExtra(builder, inner)
        val extraParams = builder.params
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("slide_poi_struct_module", extraParams, extData)
    }

    /**
     * Unlike sendPhoneNumberAction, this adds no module params and no location state. enter_method
     * is fixed to phone_button through putSanitized.
     */
    fun sendShowPhoneButton(pageFinder: PageFinder?, poiId: String?, inner: String?,
                            detailEnterFrom: String?, detailEnterMethod: String?) {
        val builder = ParamsBuilder()
        builder.putSanitized("enter_from", "poi_detail")
        builder.putSanitized("enter_method", "phone_button")
        ParamUtils.addParam(builder, "poi_id", poiId)
        ParamUtils.addParam(builder, "poi_detail_enter_from", detailEnterFrom)
        ParamUtils.addParam(builder, "poi_detail_enter_method", detailEnterMethod)
        ParamUtils.addExtra(builder, inner)
        val extraParams = builder.params
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("show_phone_button", extraParams, extData)
    }

    /**
     * Sends only the module params plus phone_num_type, which is fixed to icon.
     */
    fun sendPhoneNumberShow(pageFinder: PageFinder?, searchTreeEntry: SearchTreeEntry?) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        PoiModuleParamsHelper.addModuleParams(extraParams, searchTreeEntry)
        ParamUtils.putParam("phone_num_type", "icon", extraParams)
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("ttls_poi_phone_number_show", extraParams, extData)
    }

    /**
     * Reads the location setting through the same LocationServiceImpl cast as clickReserveButton,
     * before anything is built. initial_poi_enter_from is the only initial-entry field sent here.
     */
    fun sendPhoneNumberAction(pageFinder: PageFinder?, searchTreeEntry: SearchTreeEntry?, poiId: String?,
                              inner: String?, detailEnterFrom: String?, detailEnterMethod: String?,
                              initialEnterFrom: String?) {
        val service = ServiceManager.get().getService(ILocationService::class.java)
        val isEnabled = (service as LocationServiceImpl).isLocationEnabled(0, ApplicationProvider.getApplication())
        val builder = ParamsBuilder()
        PoiModuleParamsHelper.addModuleParamsToBuilder(builder, searchTreeEntry)
        builder.putSanitized("enter_from", "poi_detail")
        builder.putSanitized("enter_method", "phone_button")
        ParamUtils.addParam(builder, "poi_id", poiId)
        ParamUtils.addParam(builder, "poi_detail_enter_from", detailEnterFrom)
        ParamUtils.addParam(builder, "poi_detail_enter_method", detailEnterMethod)
        ParamUtils.addParam(builder, "enable_location", if (isEnabled) "1" else "0")
        ParamUtils.addParam(builder, "initial_poi_enter_from", initialEnterFrom)
        ParamUtils.addExtra(builder, inner)
        val extraParams = builder.params
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("phone_number_action", extraParams, extData)
    }

    /**
     * enter_from and poi_id fall back to empty strings, but enter_method is put as given, so a
     * null enterMethod stays null in the map.
     */
    fun sendCopyAddress(pageFinder: PageFinder?, enterFrom: String?, enterMethod: String?, poiId: String?) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        extraParams.put("enter_from", enterFrom?:"")
        extraParams.put("enter_method", enterMethod)
        extraParams.put("poi_id", poiId?:"")
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("copy_address", extraParams, extData)
    }

    /**
     * Every caller value is put unchanged, nulls included. enter_from is fixed to poi_detail.
     */
    fun sendCloseDetailPage(pageFinder: PageFinder?, poiId: String?, enterMethod: String?, pageModel: String?) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        extraParams.put("enter_from", "poi_detail")
        extraParams.put("enter_method", enterMethod)
        extraParams.put("poi_id", poiId)
        extraParams.put("page_model", pageModel)
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("close_detail_page", extraParams, extData)
    }

    /**
     * Uses the same base as showPoiStructModule plus content_id, which is written after has_image
     * and before the inner extra.
     */
    fun showPoiStructContent(pageFinder: PageFinder?, entry: SearchTreeEntry?, poiId: String?,
                             inner: String?, moduleName: String?, contentId: String?, hasPic: Boolean) {
        val builder = ParamsBuilder()
        PoiModuleParamsHelper.addModuleParamsToBuilder(builder, entry)
        builder.putSanitized("enter_from", "poi_detail")
        ParamUtils.addParam(builder, "poi_id", poiId)
        ParamUtils.addParam(builder, "module_name", moduleName)
        ParamUtils.addParam(builder, "has_image", if (hasPic) "1" else "0")
        ParamUtils.addParam(builder, "content_id", contentId)
        ParamUtils.addExtra(builder, inner)
        val extraParams = builder.params
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("show_poi_struct_content", extraParams, extData)
    }

    /**
     * isPicNode drives two keys: isPicNode=true gives enter_from=inner_poi_detail and
     * has_image="1", while false gives poi_detail and "0". extraMap entries are written between
     * enter_from and the fixed keys that follow.
     */
    fun likePoiStructContent(poiId: String?, inner: String?, moduleName: String?,
                             isPicNode: Boolean, contentId: String?,
                             extraMap: MutableMap<String?, String?>, pageFinder: PageFinder?) {
        val builder = ParamsBuilder()
        if (isPicNode) {
            builder.putString("enter_from", "inner_poi_detail")
        } else {
            builder.putString("enter_from", "poi_detail")
        }
        for (row in extraMap.entries) {
            ParamUtils.addParam(builder, row.key, row.value.toString())
        }
        ParamUtils.addParam(builder, "poi_id", poiId)
        ParamUtils.addParam(builder, "module_name", moduleName)
        ParamUtils.addParam(builder, "has_image", if (isPicNode) "1" else "0")
        ParamUtils.addParam(builder, "content_id", contentId)
        ParamUtils.addExtra(builder, inner)
        val extraParams = builder.params
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("like_poi_struct_content", extraParams, extData)
    }

    /**
     * Mirrors likePoiStructContent under the cancel event name, so both must build identical keys.
     */
    fun cancelLikePoiStructContent(poiId: String?, inner: String?, moduleName: String?,
                                   isPicNode: Boolean, contentId: String?,
                                   extraMap: MutableMap<String?, String?>, pageFinder: PageFinder?) {
        val builder = ParamsBuilder()
        if (isPicNode) {
            builder.putString("enter_from", "inner_poi_detail")
        } else {
            builder.putString("enter_from", "poi_detail")
        }
        for (row in extraMap.entries) {
            ParamUtils.addParam(builder, row.key, row.value.toString())
        }
        ParamUtils.addParam(builder, "poi_id", poiId)
        ParamUtils.addParam(builder, "module_name", moduleName)
        ParamUtils.addParam(builder, "has_image", if (isPicNode) "1" else "0")
        ParamUtils.addParam(builder, "content_id", contentId)
        ParamUtils.addExtra(builder, inner)
        val extraParams = builder.params
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("cancel_like_poi_struct_content", extraParams, extData)
    }

    /**
     * picMode is sent as poi_pic_mode. No enter_method is written here, unlike
     * sendPoiPicOperation.
     */
    fun showPoiPic(pageFinder: PageFinder?, entry: SearchTreeEntry?, poiId: String?, inner: String?,
                   detailEnterFrom: String?, detailEnterMethod: String?, picMode: String?) {
        val builder = ParamsBuilder()
        PoiModuleParamsHelper.addModuleParamsToBuilder(builder, entry)
        builder.putSanitized("enter_from", "poi_detail")
        ParamUtils.addParam(builder, "poi_id", poiId)
        ParamUtils.addParam(builder, "poi_detail_enter_from", detailEnterFrom)
        ParamUtils.addParam(builder, "poi_detail_enter_method", detailEnterMethod)
        ParamUtils.addParam(builder, "poi_pic_mode", picMode)
        ParamUtils.addExtra(builder, inner)
        val extraParams = builder.params
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("show_poi_pic", extraParams, extData)
    }

    /**
     * Sends the same keys as showPoiPic plus enter_method, which is written with putSanitized
     * right after enter_from.
     */
    fun sendPoiPicOperation(poiId: String?, inner: String?, detailEnterFrom: String?,
                            detailEnterMethod: String?, picMode: String?, enterMethod: String?,
                            entry: SearchTreeEntry?, pageFinder: PageFinder?) {
        val builder = ParamsBuilder()
        PoiModuleParamsHelper.addModuleParamsToBuilder(builder, entry)
        builder.putSanitized("enter_from", "poi_detail")
        builder.putSanitized("enter_method", enterMethod)
        ParamUtils.addParam(builder, "poi_id", poiId)
        ParamUtils.addParam(builder, "poi_detail_enter_from", detailEnterFrom)
        ParamUtils.addParam(builder, "poi_detail_enter_method", detailEnterMethod)
        ParamUtils.addParam(builder, "poi_pic_mode", picMode)
        ParamUtils.addExtra(builder, inner)
        val extraParams = builder.params
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("poi_pic_operation", extraParams, extData)
    }

    /**
     * When FeatureSetting.isFeatureEnabled() is false, this returns before building anything, so
     * no ttls_operation_on_poi event is sent.
     */
    fun sendOperationOnPoi(enterFrom: String?, enterMethod: String?, entry: SearchTreeEntry?,
                           pageType: String?, moduleName: String?, pageFinder: PageFinder?) {
        if (!FeatureSetting.isFeatureEnabled()) {
            return
        }
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        // Page-scope params go in first. Below them, operation_type carries enterMethod and
        // current_page carries pageType.
        val pageParams = PoiMobParamsUtils.collectPageParams(entry)
        for (row in pageParams.entries) {
            ParamUtils.putParam(row.key, row.value, extraParams)
        }
        ParamUtils.putParam("operation_type", enterMethod, extraParams)
        ParamUtils.putParam("current_page", pageType, extraParams)
        ParamUtils.putParam("enter_from", enterFrom, extraParams)
        ParamUtils.putParam("ttls_module_name", moduleName, extraParams)
        ParamUtils.putParam("ttls_component_name", null, extraParams)
        ParamUtils.putParam("is_longpress_operation", null, extraParams)
        val extData = PageFinderExtData(pageFinder)
        EventReporter.report("ttls_operation_on_poi", extraParams, extData)
    }

    fun slidePoiMultiPhoto(poiId: String?, inner: String?, moduleName: String?,
                           enterFrom: String? = "poi_detail", extraMap: MutableMap<String?, String?> = mutableMapOf(),
                           pageFinder: PageFinder?) {
        val builder = ParamsBuilder()
        builder.putString("enter_from", enterFrom)
        ParamUtils.addParam(builder, "poi_id", poiId)
        ParamUtils.addParam(builder, "module_name", moduleName)
        for (row in extraMap.entries) {
            ParamUtils.addParam(builder, row.key, row.value.toString())
        }
        ParamUtils.addExtra(builder, inner)
        val extraParams = builder.params
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("poi_slide_multi_photo", extraParams, extData)
    }

    /**
     * Sends the same keys as clickLocationInfo under show_location_info: distance_type always,
     * user_location only when non-null.
     */
    fun showLocationInfo(entry: SearchTreeEntry?, poiId: String?, inner: String?,
                         detailEnterFrom: String?, detailEnterMethod: String?, distanceType: Int,
                         userLocation: Int?, pageFinder: PageFinder?) {
        val builder = ParamsBuilder()
        PoiModuleParamsHelper.addModuleParamsToBuilder(builder, entry)
        builder.putSanitized("enter_from", "poi_detail")
        ParamUtils.addParam(builder, "poi_id", poiId)
        ParamUtils.addParam(builder, "poi_detail_enter_from", detailEnterFrom)
        ParamUtils.addParam(builder, "poi_detail_enter_method", detailEnterMethod)
        ParamUtils.addParam(builder, "distance_type", AreaLabels.getLocationLabel(distanceType))
        if (userLocation != null) {
            ParamUtils.addParam(builder, "user_location", AreaLabels.getUserLocationLabel(userLocation))
        }
        ParamUtils.addExtra(builder, inner)
        val extraParams = builder.params
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("show_location_info", extraParams, extData)
    }

    /**
     * Here distanceType and userLocation are both nullable, and a null one is passed to putParam
     * as null instead of a label. The inner extra is merged right after poi_id, before the detail
     * and initial-entry keys.
     */
    fun sendOpenNavigation(poiId: String?, inner: String?, detailEnterFrom: String?,
                           detailEnterMethod: String?, distanceType: Int?, userLocation: Int?,
                           enterMethod: String?, initialEnterFrom: String?, initialEnterMethod: String?,
                           initialFromGroupId: String?, entry: SearchTreeEntry?, pageFinder: PageFinder?) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        PoiModuleParamsHelper.addModuleParams(extraParams, entry)
        ParamUtils.putParam("enter_from", "poi_detail", extraParams)
        ParamUtils.putParam("enter_method", enterMethod, extraParams)
        ParamUtils.putParam("poi_id", poiId, extraParams)
        ParamUtils.putExtra(inner, extraParams)
        ParamUtils.putParam("poi_detail_enter_from", detailEnterFrom, extraParams)
        ParamUtils.putParam("poi_detail_enter_method", detailEnterMethod, extraParams)
        ParamUtils.putParam("distance_type", if (distanceType != null) AreaLabels.getLocationLabel(distanceType) else null, extraParams)
        ParamUtils.putParam("user_location", if (userLocation != null) AreaLabels.getUserLocationLabel(userLocation) else null, extraParams)
        ParamUtils.putParam("initial_poi_enter_from", initialEnterFrom, extraParams)
        ParamUtils.putParam("initial_poi_enter_method", initialEnterMethod, extraParams)
        ParamUtils.putParam("initial_poi_from_group_id", initialFromGroupId, extraParams)
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("open_navigation", extraParams, extData)
    }

    /**
     * enter_from and enter_method are added only when StringParser.isNotEmpty accepts them. Then
     * extra is merged, and the location params are added last with putAll, which replaces any
     * same-named key from the earlier steps.
     */
    fun sendFallbackButtonShow(enterFrom: String?, enterMethod: String?, extra: MutableMap<String?, String?>?) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        if (StringParser.isNotEmpty(enterFrom)) {
            extraParams.put("enter_from", enterFrom)
        }
        if (StringParser.isNotEmpty(enterMethod)) {
            extraParams.put("enter_method", enterMethod)
        }
        ParamUtils.mergeParams(extraParams, extra)
        val locationParams = ServiceManager.get().getService(ILocationBaseServiceForMT::class.java).LIZ() as MutableMap<String?, String?>
        extraParams.putAll(locationParams)
        EventTracker.trackEventAll("poi_fallback_button_show", extraParams)
    }

    /**
     * Builds exactly like sendFallbackButtonShow under the click event name.
     */
    fun sendFallbackButtonClick(enterFrom: String?, enterMethod: String?, extra: MutableMap<String?, String?>?) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        if (StringParser.isNotEmpty(enterFrom)) {
            extraParams.put("enter_from", enterFrom)
        }
        if (StringParser.isNotEmpty(enterMethod)) {
            extraParams.put("enter_method", enterMethod)
        }
        ParamUtils.mergeParams(extraParams, extra)
        val locationParams = ServiceManager.get().getService(ILocationBaseServiceForMT::class.java).LIZ() as MutableMap<String?, String?>
        extraParams.putAll(locationParams)
        EventTracker.trackEventAll("poi_fallback_button_click", extraParams)
    }

    /**
     * A null poiData or null details string adds nothing. Any Throwable, such as a JSONException
     * from malformed text, is swallowed, but keys put before the failure stay. For example, if
     * poiTypeName() threw, poi_city and poi_region_code would already be in the map.
     */
    fun fillPoiDetails(poiData: PoiData?, extraParams: MutableMap<String?, String?>) {
        if (poiData == null) {
            return
        }
        try {
            val detailsStr = poiData.getDetails()
            if (detailsStr != null) {
                val details = JSONObject(detailsStr)
                // collect_info is read and flattened only when ParamUtils.isTrue(poiData.isUgcPoi)
                // is false.
                if (!ParamUtils.isTrue(poiData.isUgcPoi)) {
                    val collectInfo = JSONObjectProtectorUtils.getString(details, "collect_info")
                    fillCollectInfo(collectInfo, extraParams)
                }
                // optString returns an empty string for a missing key, so once the details parse,
                // poi_city and poi_region_code are always written.
                extraParams.put("poi_city", details.optString("city_code"))
                extraParams.put("poi_region_code", details.optString("country_code"))
                val poi = poiData.getPoiDetails()
                // poi_detail_type falls back to an empty string when getPoiDetails() or its type
                // name is null.
                val poiType = poi?.poiTypeName()?:""
                extraParams.put("poi_detail_type", poiType)
            }
        } catch (e: Throwable) {
            // malformed details are ignored
        }
    }

    /**
     * Writes the raw text under collect_info first, then parses it and copies each top-level key
     * with a non-empty name as the value's toString(). For example, {"a":1,"b":{"c":2}} adds
     * collect_info with the raw text, a="1" and b="{"c":2}". A top-level key named collect_info
     * would replace the raw copy. On malformed JSON the raw text is already written and the rest
     * is skipped.
     */
    fun fillCollectInfo(collectInfo: String?, extraParams: MutableMap<String?, String?>) {
        try {
            if (collectInfo != null) {
                extraParams.put("collect_info", collectInfo)
                val cInfoObj = JSONObject(collectInfo)
                val cInfoKeys = cInfoObj.keys()
                while (cInfoKeys.hasNext()) {
                    val key = cInfoKeys.next() as String?
                    if (StringParser.isNotEmpty(key)) {
                        val common = cInfoObj.opt(key)
                        // opt returns JSONObject.NULL for an explicit JSON null, which is not null
                        // here, so it is stored as the text null.
                        if (common != null) {
                            extraParams.put(key, common.toString())
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // malformed collect info is ignored
        }
    }

    /**
     * The order of writes decides precedence. Page-scope params go in first, then flattened
     * collect info, which may overwrite them. Next come the poi_city, poi_detail_type and
     * poi_region_code fallbacks from poiInfo, each used only if the key is still absent and the
     * value is non-empty. Last, enter_from and poi_id always overwrite. For example, collect info
     * holding poi_city=A with poiCityCode=B yields poi_city=A.
     */
    fun buildPoiParams(enterFrom: String?, poiId: String?, poiInfo: PoiBasicInfo?,
                       entry: SearchTreeEntry?): HashMap<String?, String?> {
        val params = HashMap<String?, String?>()
        params.putAll(PoiMobParamsUtils.collectParams(entry, ParamScope.PAGE))
        fillCollectInfo(poiInfo?.collectInfo, params)
        if (!params.containsKey("poi_city") && poiInfo != null) {
            val poiCityCode = poiInfo.poiCityCode
            if (poiCityCode != null && StringParser.isNotEmpty(poiCityCode)) {
                params.put("poi_city", poiCityCode)
            }
        }
        if (!params.containsKey("poi_detail_type") && poiInfo != null) {
            val poiDetailType = PoiTypeUtils.getPoiDetailType(poiInfo)
            if (poiDetailType != null && StringParser.isNotEmpty(poiDetailType)) {
                params.put("poi_detail_type", poiDetailType)
            }
        }
        if (!params.containsKey("poi_region_code") && poiInfo != null) {
            val poiRegionCode = poiInfo.poiRegionCode
            if (poiRegionCode != null && StringParser.isNotEmpty(poiRegionCode)) {
                params.put("poi_region_code", poiRegionCode)
            }
        }
        // enter_from is put even when null, which HashMap accepts, while a null poiId becomes an
        // empty string.
        params.put("enter_from", enterFrom)
        params.put("poi_id", poiId ?: "")
        return params
    }

    /**
     * Fills details first through fillPoiDetails, then the log id and the mob-param fields, most
     * of them falling back to an empty string when the value or getMobParam() is null. Location
     * params are merged last with putAll, so they replace any same-named key written before.
     */
    fun fillPoiMobParams(poiData: PoiData?, builder: MutableMap<String?, String?>) {
        if (poiData == null) {
            return
        }
        fillPoiDetails(poiData, builder)
        builder.put("poi_log_id", poiData.getLogId()?:"")
        val enterMethod = poiData.getMobParam()?.getEnterMethod()?:""
        builder.put("poi_enter_method", enterMethod)
        val searchId = poiData.getMobParam()?.getSearchId()?:""
        builder.put("poi_search_id", searchId)
        builder.put("is_display_distance", poiData.getMobParam()?.isDisplayDistance()?.toString()?:"")
        ParamUtils.putValue(builder, "use_session_cache", poiData.getMobParam()?.useSessionCache.toString())
        ParamUtils.putValue(builder, "poi_enter_from", poiData.getMobParam()?.getEnterFrom()?:"")
        val locationParams = ServiceManager.get().getService(ILocationBaseServiceForMT::class.java).LIZ() as MutableMap<String?, String?>
        builder.putAll(locationParams)
    }

    /**
     * Show counterpart of slidePoiStructModule; the two payloads are identical apart from the
     * event name.
     */
    fun showPoiStructModule(poiId: String?, inner: String?, moduleName: String?,
                            hasPic: Boolean, searchTreeEntry: SearchTreeEntry?, pageFinder: PageFinder?) {
        val builder = ParamsBuilder()
        PoiModuleParamsHelper.addModuleParamsToBuilder(builder, searchTreeEntry)
        builder.putSanitized("enter_from", "poi_detail")
        ParamUtils.addParam(builder, "poi_id", poiId)
        ParamUtils.addParam(builder, "module_name", moduleName)
        ParamUtils.addParam(builder, "has_image", if (hasPic) "1" else "0")
        ParamUtils.addExtra(builder, inner)
        val extraParams = builder.params
        val extData = PageFinderExtData(pageFinder)
        EventReporter.reportPage("show_poi_struct_module", extraParams, extData)
    }

    /**
     * load_status is "1" for success whatever isTimeout says, otherwise "3" for a timeout and "2"
     * for any other failure. For example, isSuccess=false with isTimeout=true gives "3", and
     * isSuccess=true with isTimeout=true gives "1".
     */
    fun sendPreloadGeckoResult(channelName: String?, duration: Long, scene: String?, isTimeout: Boolean, isSuccess: Boolean) {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        extraParams.put("duration", duration.toString())
        val loadStatus = if (isSuccess) "1" else if (isTimeout) "3" else "2"
        extraParams.put("load_status", loadStatus)
        extraParams.put("channel_name", channelName)
        extraParams.put("scene", scene)
        EventTracker.trackEventAll("poi_preload_gecko_result", extraParams)
    }

    /**
     * Every value is fixed, so each call sends the same add_label payload.
     */
    fun sendAddLabelEvent() {
        val extraParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        extraParams.put("enter_from", "video_post_page")
        extraParams.put("anchor_type", "poi")
        extraParams.put("anchor_name", "Location")
        EventTracker.trackEventAll("add_label", extraParams)
    }

    /**
     * Builds its own map, then chains fillPoiMobParams (details, collect info, mob params,
     * location params) and forces is_new_add to "1". The caller's extraParams are merged last, and
     * only for keys still absent. For example, extraParams {poi_id=x, foo=y} with a poiData id of
     * p keeps poi_id=p and adds foo=y.
     */
    fun sendRepublish(authorId: String?, groupId: String?, isSuccess: Boolean, awemeType: Int?,
                      poiData: PoiData?, retagEnterMethod: String?, afterPostDays: String?,
                      extraParams: Map<String?, String?>?, hasModelIdentifyRes: String?) {
        val otherParams: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        otherParams.put("poi_id", poiData?.getPoiId() ?: "")
        otherParams.put("author_id", authorId ?: "")
        otherParams.put("group_id", groupId ?: "")
        otherParams.put("is_success", if (isSuccess) "1" else "0")
        if (awemeType != null) {
            otherParams.put("aweme_type", awemeType.toString())
        }
        // poi_type is the details' typeLevel, or an empty string when poiData, its details or
        // typeLevel is null.
        val poi = poiData?.getPoiDetails()
        val typeLevel = poi?.typeLevel?:""
        otherParams.put("poi_type", typeLevel)
        ParamUtils.putParam("retag_enter_method", retagEnterMethod, otherParams)
        // Applies the same after_post_days rule as sendConfirmLocationPopupResult: only for
        // edit_post, inbox and video.
        when (retagEnterMethod) {
            "edit_post", "inbox", "video" -> ParamUtils.putParam("after_post_days", afterPostDays, otherParams)
        }
        ParamUtils.putValue(otherParams, "has_model_identify_res", hasModelIdentifyRes)
        fillPoiMobParams(poiData, otherParams)
        // Written after fillPoiMobParams so nothing that helper adds can change is_new_add. The
        // extraParams merge that follows checks for absent keys, so it keeps "1".
        otherParams.put("is_new_add", "1")
        if (extraParams != null) {
            for (row in extraParams.entries) {
                val key = row.key
                val value = row.value
                if (!otherParams.containsKey(key)) {
                    otherParams.put(key, value)
                }
            }
        }
        EventTracker.trackEventAll("republish", otherParams)
    }

    /**
     * poi_id and index carry whole lists rendered by List.toString(), so listOf("a","b") becomes
     * "[a, b]". is_cache_search is "1" only when isCacheSearch is true, so null counts as "0".
     * log_id, impr_id, aweme_type and deduplication_num are left out when null, and
     * search_session_id is added only for a non-empty keyword.
     */
    fun sendSearchPoiResult(enterFrom: String?, enterMethod: String?, keyword: String?,
                            isSuccess: Int, pageIndex: Int, costTime: Long, poiIndexNodeInfoList: List<*>,
                            logId: String?, absoluteIndex: List<*>, imprId: String?, searchSessionId: Long?,
                            awemeType: Int?, deduplicationNum: Int?, poiMobParam: PoiMobParam?,
                            isCacheSearch: Boolean?, useSessionCache: Int,
                            retagEnterMethod: String?, afterPostDays: String?, usePrefixCache: Int) {
        val eventData: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        eventData.put("enter_from", enterFrom?:"")
        eventData.put("enter_method", enterMethod)
        eventData.put("key_word", keyword)
        eventData.put("is_success", isSuccess.toString())
        eventData.put("page_order", pageIndex.toString())
        eventData.put("duration", costTime.toString())
        eventData.put("poi_id", poiIndexNodeInfoList.toString())
        eventData.put("is_cache_search", if (isCacheSearch == true) "1" else "0")
        eventData.put("use_prefix_cache", usePrefixCache.toString())
        if (logId != null) {
            eventData.put("log_id", logId)
        }
        eventData.put("index", absoluteIndex.toString())
        if (imprId != null) {
            eventData.put("impr_id", imprId)
        }
        if (StringParser.isNotEmpty(keyword)) {
            eventData.put("search_session_id", searchSessionId.toString())
        }
        if (awemeType != null) {
            eventData.put("aweme_type", awemeType.toString())
        }
        if (deduplicationNum != null) {
            eventData.put("deduplication_num", deduplicationNum.toString())
        }
        ParamUtils.putValue(eventData, "use_session_cache", useSessionCache.toString())
        ParamUtils.putParam("retag_enter_method", retagEnterMethod, eventData)
        when (retagEnterMethod) {
            "edit_post", "inbox", "video" -> ParamUtils.putParam("after_post_days", afterPostDays, eventData)
        }
        // Mob params are written after all explicit keys. The template from EventMapFactory is
        // then merged last with putAll, so any key the template holds replaces the value set
        // above.
        PoiDebugLogger.fillMobParams(eventData, poiMobParam)
        val template = EventMapFactory.build(null, "search_poi_result")
        eventData.putAll(template)
        EventTracker.trackEventAll("search_poi_result", eventData)
    }
}
