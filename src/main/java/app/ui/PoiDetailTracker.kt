/*
 * Builds and sends the "enter_poi_detail" analytics event for a POI detail page and reports when
 * the page header is missing. onResponseUpdated records whether a poi_head_info node with data has
 * arrived. onPageError takes server-loaded responses and schedules the header-loss task and the
 * response task, each at most once. detach schedules a TrackerCallable if the enter event is still
 * pending, and because both paths clear pendingEnterEvent, this class schedules only one of them.
 * sendEnterPoiDetailEvent reads the page context through getPoiDetailData, refreshes its poiInfo,
 * fills an EventParams3 map from the context, the response and services, then hands it to
 * EventTracker17.
 */
package app.ui

import android.view.View

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.feed.FypAutoScrollService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi_api.experiment.PoiEnableExperiment
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam

import org.json.JSONObject

class PoiDetailTracker : PoiBaseAssem(), SlashRequestListener, ShelfLoadListener {
    /**
     * Set when the header-loss task is scheduled, so onPageError schedules that task at most once
     * per instance.
     */
    var headerLostReported = false
    @JvmField
    var poiDetailData: PoiDetailContext? = null
    /**
     * Holds the last response passed to onPageError, including null.
     */
    var lastResponse: ComponentsResponse? = null
    /**
     * True until onPageError or detach schedules the enter-event job; whichever runs first clears
     * it, so the other skips its job.
     */
    var pendingEnterEvent = true
    /**
     * Only onResponseUpdated sets this and nothing here resets it, so once true it stays true for
     * this instance.
     */
    var hasPoiHeadInfo = false

    /**
     * Falls back to TrackerCallable when no server response ever triggered the enter job in
     * onPageError.
     */
    override fun detach() {
        if (pendingEnterEvent) {
            AsyncJob.fromCallable(TrackerCallable(this, 3)).subscribeOn(MainScheduler.get()).subscribe()
            pendingEnterEvent = false
        }
        // After this, getPoiDetailData can return only the cached field, and host-based values
        // such as impreId become null.
        host = null
    }

    /**
     * Prefers the cached context. Otherwise it builds a fresh one through host.createContext()
     * without storing it, so each such call makes a new context. The cast throws if data is
     * non-null but of another type.
     */
    fun getPoiDetailData(): PoiDetailContext? {
        return this.poiDetailData ?: (host?.createContext()?.data as PoiDetailContext?)
    }

    /**
     * If host is null the cache becomes null, and the getter's fallback also yields null.
     */
    override fun onViewCreated(rootView: View) {
        val currentHost = host
        this.poiDetailData = currentHost?.let { it.createContext()?.data as PoiDetailContext? }
    }

    /**
     * Null response, page or nodes leave the flag unchanged; a head node whose data is null does
     * not count. The parameter is named after its type.
     */
    override fun onResponseUpdated(SlashApiResponse: SlashApiResponse?, sourceType: String?) {
        SlashApiResponse?.page?.nodes?.run {
            values.find { it.subType == "poi_head_info" && it.data != null }?.also {
                hasPoiHeadInfo = true
            }
        }
    }

    fun sendEnterPoiDetailEvent(
        poiDetailResponse: PoiListApi.PoiDetailResponse?,
        errorCode: Int?,
        needDismiss: Boolean
    ) {
        // With context and poiInfo present, the POI is refreshed from the response, keyed by the
        // anchor's groupId or "" when absent; otherwise newPoiData is null and that null is
        // written back at the next step.
        val detailData = getPoiDetailData()
        // 更新 PoiData
        val poiData = detailData?.poiInfo
        val newPoiData =
            if (detailData != null && poiData != null) poiData.updateFromPoiDetail(
                getPoiDetailData()?.anchor?.groupId.orEmpty(),
                poiDetailResponse
            ) else null

        getPoiDetailData()?.poiInfo = newPoiData

        // LinkedHashMap keeps the filled params in insertion order when they are merged into the
        // event.
        val commonParams = LinkedHashMap<String, String>()
        PoiMobParamsProvider.fillParams(
            getPoiDetailData()?.commonParams,
            commonParams
        )

        val enterFrom = getPoiDetailData()?.enterInfo?.getEnterFrom()
        val enterMethod = getPoiDetailData()?.enterInfo?.getEnterMethod()

        val poiData2 = getPoiDetailData()?.poiInfo
        val poiDetailPageModel = getPoiDetailData()?.anchor
        val fromPage = getPoiDetailData()?.enterInfo?.getFromPage()
        val hasTitle = getPoiDetailData()?.enterInfo?.getHasTitle()
        // is_blank_page is 1 when PoiEnableExperiment is off and 0 when it is on.
        val isNoContent = if (!PoiEnableExperiment.isEnabled()) 1 else 0
        val anchorExpand = getPoiDetailData()?.enterInfo?.getAnchorExpand()
        val commentAnchorTab = getPoiDetailData()?.enterInfo?.getCommentAnchorTab()
        val trankinfo = getPoiDetailData()?.enterInfo?.getTrackInfo()
        // Compares against poiInfo after the update above; a null response with a non-null POI
        // name also counts as a different name.
        val isDiffName = poiDetailResponse?.getName() != getPoiDetailData()?.poiInfo?.getPoiName()
        // is_fallback is "1" exactly when the caller does not dismiss.
        val isFallback = !needDismiss
        val fromOtherPoi = getPoiDetailData()?.enterInfo?.getFromOtherPoi() ?: 0
        val previousPage = getPoiDetailData()?.enterInfo?.getPreviousPage()
        val pageModel = if (getPoiDetailData()?.isPanel == true) "panel" else "detail"
        val anchorInteractMethod = getPoiDetailData()?.enterInfo?.getAnchorInteractMethod()
        val bcmChain = BtmParams.getBcmChain(PageFinder.via(getPoiDetailData()?.pageKey), "a4257.b26943.c0.d0", null)
        val initialPoiEnterFrom = getPoiDetailData()?.enterInfo?.getInitialEnterFrom()
        val initialPoiEnterMethod = getPoiDetailData()?.enterInfo?.getInitialEnterMethod()
        val initialPoiFromGroupId = getPoiDetailData()?.enterInfo?.getInitialPoiFromGroupId()
        val initialPoiId = getPoiDetailData()?.enterInfo?.getInitialPoiId()

        val activitySource = getPoiDetailData()?.enterInfo?.getActivitySource()
        val activityPageId = getPoiDetailData()?.enterInfo?.getActivityPageId()
        val requestId = getPoiDetailData()?.enterInfo?.getRequestId()
        val adClickId = getPoiDetailData()?.enterInfo?.getAdClickId()
        val fromCollectInfo = getPoiDetailData()?.enterInfo?.getFromCollectInfo()
        val fromPoiId = getPoiDetailData()?.enterInfo?.getFromPoiId()
        val hasEarnCommission = getPoiDetailData()?.enterInfo?.getHasEarnCommissionLabel()
        val exploreInnerGroupId = getPoiDetailData()?.enterInfo?.getExploreInnerGroupId()
        val fromPage2 = getPoiDetailData()?.pageKey

        // -1 marks an unknown distance so poi_distance is left out further down.
        val fromPoiDistance = getPoiDetailData()?.enterInfo?.getFromPoiDistance() ?: -1
        host?.getFragment()?.let { FragmentHelper.resolve(it, null) }
        val impreId =
            host?.getPageInfo()?.logPb?.imprId
        // True only when the action is "open_sheet" and both the biz name and the sheet URL are
        // non-empty.
        val isBizPopup =
            getPoiDetailData()?.enterInfo?.getActionFromParam() == "open_sheet" && isNotEmpty(getPoiDetailData()?.enterInfo?.getBizName()) && isNotEmpty(
                getPoiDetailData()?.enterInfo?.getSheetUrl()
            )
        val popUpType = getPoiDetailData()?.enterInfo?.getBizName()

        StringBuilder("set").append(commonParams).toString()
        val commonEventParams = CommonEventParams.get(null)
        val enterParams = EventMapBuilder.buildParams(null, "enter_poi_detail")

        val eventMap = EventParams3()

        eventMap.putAllMap(commonParams)
        eventMap.putAllMap(commonEventParams)
        eventMap.putSanitized("enter_from", enterFrom)
        eventMap.putSanitized("enter_method", enterMethod)
        eventMap.putAllMap(enterParams)
        // putInt takes the value first and the key second; expand is 1 only when anchorExpand
        // equals 1, and 0 for null or any other value.
        eventMap.putInt(if (anchorExpand != null && anchorExpand == 1) 1 else 0, "expand")
        eventMap.putSanitized("comment_anchor_tab", commentAnchorTab)
        eventMap.appendTrackInfo(trankinfo)

        eventMap.putSanitized("is_fallback", if (isFallback) "1" else "0")
        eventMap.putSanitized("diff_name", if (isDiffName) "1" else "0")

        PageModel.appendPageParams(eventMap, poiDetailPageModel)
        eventMap.addTimeParams()
        eventMap.putOptional("anchor_interact_method", anchorInteractMethod)
        val poiService = PoiServiceHelper.loadPoi(poiData2?.getPoiId())
        eventMap.putAllMap(
            poiService?.getSearchParams()
        )
        // "1" only when the POI service returns a non-empty search-params map; a missing service
        // or null params give "0".
        val isSearchScene =
            if (poiService?.getSearchParams()?.isNotEmpty() == true) "1" else "0"
        eventMap.putString("is_search_scene", isSearchScene)

        //合并Poi上报到Enter
        PoiLogHelper.putPoiDetail(eventMap, poiData2)
        eventMap.appendCollectInfo(fromCollectInfo)
        // Coordinates are sent as strings, with "" when the response or its location is missing.
        eventMap.putSanitized("poi_longitude_wgs84",
            poiDetailResponse?.getPoiLocation()?.getLng()?.toString() ?: "")
        eventMap.putSanitized("poi_latitude_wgs84",
            poiDetailResponse?.getPoiLocation()?.getLat()?.toString() ?: "")
        eventMap.putString("poi_geohash_wgs84",
            poiDetailResponse?.getPoiLocation()?.getGeohash() ?: "")

        if (fromPage != null) {
            eventMap.putString("from_page", fromPage)
        }

        if (hasTitle != null) {
            eventMap.putInt(hasTitle, "has_title")
        }

        ExploreFeedServiceDelegate.instance.attachExploreParams(
            eventMap,
            enterFrom,
            exploreInnerGroupId,
            poiDetailPageModel?.groupId
        )

        eventMap.putInt(isNoContent, "is_blank_page")
        eventMap.putInt(fromOtherPoi, "from_other_poi")
        // Copies four anchor extras when present: three as strings via toString, aweme_type as the
        // raw object.
        if (poiDetailPageModel != null) {
            poiDetailPageModel.extraParam?.get("follow_status")?.let {
                eventMap.putString("follow_status", it.toString())
            }
            poiDetailPageModel.extraParam?.get("publish_consume_Interval")?.let {
                eventMap.putString("publish_consume_Interval", it.toString())
            }
            poiDetailPageModel.extraParam?.get("pic_cnt")?.let {
                eventMap.putString("pic_cnt", it.toString())
            }
            poiDetailPageModel.extraParam?.get("aweme_type")?.let {
                eventMap.putObject(it, "aweme_type")
            }
        }

        eventMap.putString("has_earn_commision", if (hasEarnCommission == true) "1" else "0")
        eventMap.putString("poi_detail_type", poiDetailResponse?.poiTypeName() ?: "")
        eventMap.putString("is_claimed", poiDetailResponse?.isClaimedForMob() ?: "")
        // With a null enterFrom the auto-scroll check receives "", and play_mode is added only for
        // auto-scroll scenes.
        if (ServiceManager.get().getService(FypAutoScrollService::class.java)
                .isAutoScrollScene(enterFrom ?: "")
        ) {
            eventMap.putString(
                "play_mode", ServiceManager.get().getService(FypAutoScrollService::class.java)
                    .getPlayMode()
            )
        }

        EventMapBuilder.appendParams(
            null, eventMap, "enter_poi_detail"
        )
        eventMap.putString("partner_data_source", poiDetailResponse?.getPartnerDataSource())
        // has_reserve is 1 only for a non-null response that reports a reservable table.
        eventMap.putInt(if (poiDetailResponse != null && poiDetailResponse.hasReserveTable()) 1 else 0, "has_reserve")
        poiDetailResponse?.getCollectInfo()?.let {
            eventMap.putString("collect_info", it)
        }

        if (previousPage != null) {
            eventMap.putString("previous_page", previousPage)
        }
        eventMap.putString("page_model", pageModel)
        // Copies the first booking provider's track info into the event; parse errors are ignored
        runCatching {
            val info = poiDetailResponse?.getBookingInfo()?.getProviders()?.firstOrNull()
            val trackInfo = info?.getTrack_info()
            if (trackInfo != null && !StringUtil.isEmpty(trackInfo)) {
                (JsonUtils.toMap(JSONObject(trackInfo)) as HashMap<String, Any?>)
                    .forEach { entry ->
                        eventMap.putValue(entry.key, entry.value)
                    }
            }
        }

        eventMap.putString("bcm_chain", bcmChain)
        eventMap.putString("initial_poi_enter_from", initialPoiEnterFrom)
        eventMap.putString("initial_poi_enter_method", initialPoiEnterMethod)
        eventMap.putString("initial_poi_from_group_id", initialPoiFromGroupId)
        eventMap.putString("initial_poi_id", initialPoiId)
        eventMap.putOptional("click_id", adClickId)
        eventMap.putOptional("activity_source", activitySource)
        eventMap.putOptional("activity_page_id", activityPageId)
        eventMap.putOptional("request_id", requestId)
        eventMap.putOptional("from_poi_id", fromPoiId)
        eventMap.putOptional("slash_impr_id", impreId)
        // distance_type is added only when the response carries distanceInfo; it is labelled from
        // its distance type.
        poiDetailResponse?.distanceInfo?.run {
            eventMap.putString(
                "distance_type", DistanceUtils.getLocationLabel(getDistanceType())
            )
        }
        poiDetailResponse?.userLocation?.run {
            eventMap.putString(
                "user_location", DistanceUtils.getUserLocationLabel(this)
            )
        }
        BaseEventTrackListener.appendNearbyParams(
            null, eventMap, enterFrom, "enter_poi_detail"
        )
        // A distance of 0 is still sent; only the -1 default is skipped.
        if (fromPoiDistance >= 0) {
            eventMap.putInt(fromPoiDistance, "poi_distance")
        }

        eventMap.putOptional("error_code", errorCode?.toString())
        eventMap.putOptional("poi_pic_mode", poiDetailResponse?.mobPicMode())
        eventMap.putString("is_popup_above", if (isBizPopup) "1" else "0")
        eventMap.putOptional("popup_type", popUpType)

        // The event is tied to the page found from the context's pageKey, read earlier as
        // fromPage2.
        EventTracker17.onEvent("enter_poi_detail", eventMap.params, PageFinderCallback(PageFinder.via(fromPage2)))
    }

    /**
     * Lifecycle callbacks from here to onResume have empty bodies; this tracker acts only in
     * detach, onViewCreated and the slash callbacks.
     */
    override fun onAttach() {

    }

    override fun onCreate() {

    }


    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onDestroyView() {

    }

    override fun onDestroy() {
    }

    override fun onHiddenChanged(isHidden: Boolean) {

    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun onPageLoaded(av: ComponentsResponse?, sourceType: String?) {

    }

    /**
     * Despite its name, this is where server responses trigger both reports. Example: a first
     * server-loaded response with a detail response and no head node seen schedules the header
     * task and the response task, and clears pendingEnterEvent.
     */
    override fun onPageError(
        av: ComponentsResponse?,
        eh: SlashCallback?,
        needDismiss: Boolean,
        sourceType: String?,
    ) {
        lastResponse = av
        // Cached or null responses never report a missing header; only a server load counts.
        if (!this.headerLostReported && av != null && av.isLoadFromServer && !hasPoiHeadInfo) {
            this.headerLostReported = true
            AsyncJob.fromCallable(
                PoiDetailHeaderTask(
                    this,
                    needDismiss
                )
            ).subscribeOn(MainScheduler.get()).subscribe()
        }
        // Needs a detail response; without one the event stays pending for a later call or for
        // detach.
        if (pendingEnterEvent && av != null && av.isLoadFromServer && av.getPoiDetailResponse() != null) {
            AsyncJob.fromCallable(PoiDetailResponseTask(this, av, needDismiss))
                .subscribeOn(MainScheduler.get()).subscribe()
            pendingEnterEvent = false
            av.getPoiDetailResponse()?.run {
                // Only an explicit false reports; null dynamicMapParams compare as not equal to
                // false and report nothing.
                if (dynamicMapParams?.enableDynamicMap == false) {
                    ErrorReporter15.reportError(
                        PoiErrorCode.POI_DYNAMIC_MAP_DISABLE,
                        null
                    )
                }
            }
        }

    }

    override fun onDetach() {

    }


    override fun onClear(
    ) {

    }

    /**
     * Request and response callbacks below are empty; hasPoiHeadInfo comes only from
     * onResponseUpdated, not from onResponseReceived.
     */
    override fun onRequestStart(param: SlashRequestParam?, sourceType: String?) {

    }

    override fun onRequestError(
        e: Throwable?,
        eh: SlashCallback?,
        sourceType: String?,
    ) {

    }

    override fun onSuccess(sourceType: String?) {

    }

    override fun onResponseReceived(
        SlashApiResponse: SlashApiResponse?,
        sourceType: String?,
    ) {

    }

    /**
     * Shelf loading has no effect on this tracker's state.
     */
    override fun onShelfLoaded(
    ) {

    }

}
