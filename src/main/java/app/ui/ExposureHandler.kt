/*
 * Reports analytics exposure events for one list cell. The constructor takes the cell as target
 * and an integer type. onExpose dispatches on that type to a private method, which casts target to
 * the matching cell class, reads values from the cell, its item, its view model or its card state,
 * and sends a named event through EventLogger13 or EventReporter38. The pairing of target and type
 * is the only state the handler holds. A mismatched pair fails at the cast, and a type outside the
 * companion constants makes onExpose do nothing. The nearby feed card path also writes a
 * folded-name flag back into its cell and can open a location popup.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.creator.PoiCreatorPromoteStoresCell
import com.ss.android.ugc.aweme.poi.detail.guides.PoiDetailGuidesCell
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimListCellAssem
import com.ss.android.ugc.aweme.poi.search.creator.tag.PoiSearchCreatorCategoryLabelCell
import com.ss.android.ugc.aweme.upvote.detail.reposttab.timeline.RepostTimelineListCell
import com.ss.android.ugc.nearby.container.model.NearbyTool
import com.ss.android.ugc.nearby.feedcard.NearbyFeedCellAssem
import com.ss.android.ugc.nearby.locationpermission.NearbyFeedAskLocationChangeCell
import com.ss.android.ugc.nearby.toolzone.NearbyToolBaseCell
import com.ss.android.ugc.nearby.toolzone.NearbyToolZoneCell

/**
 * target is mutable and may be reassigned, but every branch casts it without a check, so any new
 * value must keep the class that type expects.
 */
class ExposureHandler(
    var target: Any,
    val type: Int
) : ClickListener12 {

    /**
     * viewType is passed on to each branch, but no branch reads it or view. The when has no else,
     * so an unknown type is ignored without error. For example, type 7 routes to
     * exposeNearbyFeedCard.
     */
    override fun onExpose(view: View, viewType: String) {
        when (type) {
            TYPE_PROMOTE_STORES -> exposePromoteStores(view, viewType)
            TYPE_GUIDE_CARD -> exposeGuideCard(view, viewType)
            TYPE_LOCATION_FILTER -> exposeLocationFilter(view, viewType)
            TYPE_REPOST_CARD -> exposeRepostCard(view, viewType)
            TYPE_NEARBY_TOOL -> exposeNearbyTool(view, viewType)
            TYPE_NEARBY_TOOL_ZONE -> exposeNearbyToolZone(view, viewType)
            TYPE_CLAIM_POI_LIST -> exposeClaimPoiList(view, viewType)
            TYPE_NEARBY_FEED_CARD -> exposeNearbyFeedCard(view, viewType)
            TYPE_ASK_LOCATION_CHANGE -> exposeAskLocationChange(view, viewType)
        }
    }

    /**
     * Sends one or two events. When the current search request has no query (null or empty), a
     * promote_store_show_al event is sent first, carrying the adapter position and the poi,
     * creation and log ids, and eventName becomes promote_store_poi. Otherwise eventName becomes
     * promote_store_poi_search. In both cases a search_poi_show_al event follows, built from the
     * mob params, the item's search info and the page state.
     */
    private fun exposePromoteStores(view: View, type: String) {
        val cell = target as PoiCreatorPromoteStoresCell
        val keyword: String? = cell.viewModel.searchCursor?.currentRequest()?.query
        // Without a search keyword the card also reports a promote-store exposure
        val eventName = if (keyword.isNullOrEmpty()) {
            val position = cell.bindingAdapterPosition
            val poiId = cell.getItem()?.poiData?.poiId
            val creationId = cell.viewModel.mobParam?.creationId
            val logId = cell.getItem()?.logId
            val params = ParamsBuilder()
            MapUtils6.putObject(params, "index", position)
            MapUtils6.putString(params, "poi_id", poiId)
            MapUtils6.putString(params, "creation_id", creationId)
            MapUtils6.putString(params, "log_id", logId)
            EventLogger13.trackEventAll("promote_store_show_al", params.params)
            "promote_store_poi"
        } else {
            "promote_store_poi_search"
        }
        val mobParam = cell.viewModel.mobParam
        val item = cell.getItem()
        val searchInfo = item?.searchInfo
        // If the search info or the field itself is null, distance display and page order fall
        // back to the string "0". For example, a pageOrder of 3 becomes "3".
        val isDisplayDistance = searchInfo?.isDisplayDistance?.toString() ?: "0"
        val pageOrder = searchInfo?.pageOrder?.toString() ?: "0"
        val poiId2 = item?.poiData?.poiId
        val index = searchInfo?.index
        val logId = item?.logId
        val searchId = searchInfo?.searchId
        val searchSessionId = searchInfo?.searchSessionId.toString()
        // The view model state is cast to AssemPageState without a check. A different state type
        // throws here, after the optional promote_store_show_al event has already gone out.
        val searchState = cell.viewModel.getState() as AssemPageState
        val useSessionCache = searchState.searchResultWrapper?.useSessionCache?.toString() ?: "0"
        // Only an explicit true gives "1". false, or a null item or flag, gives "0".
        val isCacheSearch = if (item?.cacheSearch == true) "1" else "0"
        val poiData = item?.poiData
        val extraParams = ParamsBuilder()
        MapUtils6.putString(extraParams, "enter_method", mobParam?.enterFrom)
        MapUtils6.putString(extraParams, "aweme_type", mobParam?.awemeType.toString())
        MapUtils6.putString(extraParams, "creation_id", mobParam?.creationId.toString())
        MapUtils6.putString(extraParams, "enter_method", eventName)
        MapUtils6.putString(extraParams, "is_display_distance", isDisplayDistance)
        MapUtils6.putString(extraParams, "key_word", keyword)
        MapUtils6.putString(extraParams, "is_success", "1")
        MapUtils6.putString(extraParams, "page_order", pageOrder)
        MapUtils6.putString(extraParams, "poi_id", poiId2)
        MapUtils6.putString(extraParams, "index", index)
        MapUtils6.putString(extraParams, "log_id", logId)
        MapUtils6.putString(extraParams, "search_id", searchId)
        MapUtils6.putString(extraParams, "search_session_id", searchSessionId)
        MapUtils6.putString(extraParams, "poi_category_has_show", "0")
        MapUtils6.putString(extraParams, "use_session_cache", useSessionCache)
        MapUtils6.putString(extraParams, "is_cache_search", isCacheSearch)
        // The event map is merged with putAll after the explicit keys, so any key it shares with
        // them overwrites the value set above. reportPoiShow and trackEventAll then receive this
        // same merged map.
        val logMap = extraParams.params
        PoiSearchHelper.fillMobParams(logMap, mobParam)
        val eventMap = AutoEnhanceFormatter.createEventMap(null, "search_poi_show_al")
        logMap.putAll(eventMap)
        PoiEvents.reportPoiShow(poiData, logMap)
        EventLogger13.trackEventAll("search_poi_show_al", logMap)
    }

    /**
     * Takes all of its parameters from the cell's buildTrackParams and attaches the cell's current
     * page finder. The cast requires pageFinder.value to already hold a PageFinder, and a null
     * value fails the cast.
     */
    private fun exposeGuideCard(view: View, type: String) {
        val cell = target as PoiDetailGuidesCell
        val params = cell.buildTrackParams()
        val pageFinder = PageFinderExtData(cell.pageFinder.value as PageFinder)
        EventReporter38.reportWithFinder("show_guide_card", params, pageFinder)
    }

    /**
     * Extends the cell's own JSON track params with filter_name before reporting. The value
     * written under filter_name is the filter id, converted to text.
     */
    private fun exposeLocationFilter(view: View, type: String) {
        val cell = target as PoiSearchCreatorCategoryLabelCell
        val jsonObject = cell.getTrackParams()
        val filterId = cell.filterItem?.filterId.toString()
        JsonUtils17.putJsonString(jsonObject, "filter_name", filterId)
        EventReporter38.reportJson("ttls_add_location_filter_show", jsonObject, null)
    }

    /**
     * enter_from distinguishes the user's own homepage from others' through the view model.
     * has_repost_comment is 1 only when the item's text is non-empty. user_id is the current
     * account's id.
     */
    private fun exposeRepostCard(view: View, type: String) {
        val cell = target as RepostTimelineListCell
        val isOwner = cell.getRepostViewModel().isPersonalHomepage()
        val item = cell.getItem()
        val hasComment = StringParser.isNotEmpty(item?.text)
        // The located service is cast to AccountUserServiceImpl without a check, so this branch
        // needs that implementation to be the one returned.
        val userId = (ServiceLocator31.getService() as AccountUserServiceImpl).getCurUserId()
        val reposterId = cell.getRepostViewModel().reposterId
        val params = ParamsBuilder()
        params.putSanitized("enter_from", if (isOwner) "personal_homepage" else "others_homepage")
        // putInt takes the value first and the key second, the reverse of putSanitized.
        params.putInt(if (hasComment) 1 else 0, "has_repost_comment")
        params.putSanitized("user_id", userId)
        params.putSanitized("reposter_id", reposterId)
        EventLogger13.trackEventAll("show_repost_card", params.params)
    }

    /**
     * Reports only when the cell's item is a NearbyTool. Any other item, including null, sends
     * nothing.
     */
    private fun exposeNearbyTool(view: View, type: String) {
        val cell = target as NearbyToolBaseCell
        val item = cell.getItem()
        if (item is NearbyTool) {
            val nearbyTool = item as NearbyTool
            val componentKey = nearbyTool.getComponentKey()
            val position = cell.bindingAdapterPosition
            val isCache = nearbyTool.isCacheData()
            val params = ParamsBuilder()
            MapUtils6.putObject(params, "item_name", componentKey)
            MapUtils6.putObject(params, "item_index", position)
            MapUtils6.putObject(params, "nearby_tab_city_id", LocationRegionUtils.getCityId())
            // isCacheData can return null. Only a non-null true counts as cached and gives 1;
            // otherwise the value is 0.
            MapUtils6.putObject(params, "is_cache", if (isCache != null && isCache) 1 else 0)
            EventLogger13.trackEventAll("ttls_nearby_toolzone_item_show", params.params)
        }
    }

    /**
     * Unlike exposeNearbyTool, this sends even when the item is null. The tool count and zone name
     * are then passed to putObject as null, and is_cache becomes 0.
     */
    private fun exposeNearbyToolZone(view: View, type: String) {
        val cell = target as NearbyToolZoneCell
        val model = cell.getItem()
        val toolCount = model?.tools?.size
        val zoneName = model?.getZoneName()
        val item = cell.getItem()
        val isCache = item?.isCache
        val params = ParamsBuilder()
        MapUtils6.putObject(params, "all_item_cnt", toolCount)
        MapUtils6.putObject(params, "all_item_name", zoneName)
        MapUtils6.putObject(params, "nearby_tab_city_id", LocationRegionUtils.getCityId())
        MapUtils6.putObject(params, "is_cache", if (isCache != null && isCache) 1 else 0)
        EventLogger13.trackEventAll("ttls_nearby_toolzone_show", params.params)
    }

    /**
     * Builds a plain linked map instead of a ParamsBuilder, so later assignments replace earlier
     * ones in order. The explicit keys set after the putAll therefore win over any same-named
     * entry from the event map.
     */
    private fun exposeClaimPoiList(view: View, type: String) {
        val cell = target as PoiClaimListCellAssem
        val claimInfo = cell.claimInfo
        val claimState = cell.getClaimViewModel().claimState
        val bundle = ClaimLogHelper.createBundle(claimInfo, claimState)
        val map = linkedMapOf<String, String>()
        map["is_cache_search"] = "0"
        MapUtils6.fillParams(bundle.params, map)
        val eventMap = AutoEnhanceFormatter.createEventMap(null, "search_poi_show_al")
        map.putAll(eventMap)
        MapUtils6.putKeyed("search_id", bundle.searchId, map)
        map["is_success"] = "1"
        // Each nullable bundle field falls back to an empty string, so these keys are always
        // present in the event. enter_from is fixed to claim_poi_page.
        map["key_word"] = bundle.keyWord ?: ""
        map["enter_method"] = bundle.enterMethod
        map["log_id"] = bundle.logId ?: ""
        map["index"] = bundle.index ?: ""
        map["poi_id"] = bundle.poiId ?: ""
        map["session_id"] = bundle.sessionId ?: ""
        map["page_order"] = bundle.pageOrder ?: ""
        map["enter_from"] = "claim_poi_page"
        map["use_session_cache"] = bundle.useSessionCache ?: ""
        map["local_service_key_category"] = bundle.localServiceKeyCategory ?: ""
        EventLogger13.trackEventAll("search_poi_show_al", map)
    }

    /**
     * Runs two independent steps. First, if the cell has card state, it checks whether the poi
     * name view is ellipsized, stores that flag on both the cell and the state, and reports
     * show_nearby_card before recording the group id as shown. Second, whether or not card state
     * exists, a cell at position cardIndexBase or later consults the popup experiment group and
     * may show the location permission popup.
     */
    private fun exposeNearbyFeedCard(view: View, type: String) {
        val cell = target as NearbyFeedCellAssem
        val cardState = cell.cardState
        if (cardState != null) {
            val poiNameView = cell.poiNameView
            val hasEllipsis = NearbyRegionLauncher.checkEllipsis(poiNameView)
            // The flag must be stored before the params are built, because is_poi_name_folded
            // later reads it back from cardState.
            cell.poiNameFolded = hasEllipsis
            cardState.poiNameFolded = hasEllipsis
            val logMessage = StringBuilderUtils.newBuilder()
                .append("mob expose,index = ").append(cell.getAdjustedPosition())
                .append(",isPoiNameFolded = ").append(cardState.poiNameFolded)
            StringBuilderUtils.log(logMessage)
            val pageFinder = PageFinder.via(FragmentUtils2.fragmentOf(cell))
            val params = ParamsBuilder()
            params.putSanitized("enter_from", "homepage_nearby")
            params.putSanitized("group_id", cardState.groupId)
            params.putSanitized("author_id", cardState.authorId)
            params.putSanitized("request_id", cardState.requestId)
            params.putSanitized("aweme_type", cardState.awemeType)
            params.putSanitized("displayed_title", cardState.displayedTitle)
            MapUtils6.putString(params, "poi_id", cardState.poiId)
            MapUtils6.putString(params, "collect_info", cardState.collectInfo)
            params.putInt(if (cardState.isPoiAnchorShown) 1 else 0, "is_poi_anchor_shown")
            params.putInt(
                NearbyFeedTracker.isDistanceVisible(
                    cardState.isPoiNameShown,
                    cardState.isDistanceShown
                ),
                "is_distance_shown"
            )
            MapUtils6.putString(
                params,
                "device_poi_location_relationship",
                cardState.devicePoiLocationRelationship
            )
            params.putSanitized(
                "device_tabcity_location_relationship",
                LocationRegionUtils.getTabCityLocationRelationship()
            )
            params.putSanitized("nearby_tab_city_id", LocationRegionUtils.getCityId())
            params.putSanitized("enable_location", LocationRegionUtils.getLocationPermissionFlag())
            params.putSanitized("like_cnt", cardState.likeCnt.toString())
            params.putInt(cardState.cardPosition, "nearby_rank")
            params.putInt(cardState.isCache, "is_cache")
            params.putInt(cardState.poiNameFolded, "is_poi_name_folded")
            // Milliseconds elapsed since the recorded request time, or -1 when no request time
            // exists. For example, a request at 1000 and a show at 1450 gives 450.
            val networkLatency = cardState.networkReqTime?.let {
                System.currentTimeMillis() - it
            } ?: -1L
            params.putLong(networkLatency, "request_to_show_duration")
            MapUtils6.putJsonParams(params, cardState.collectInfo)
            MapUtils6.putString(params, "nearby_tab_enter_from", PageLoadCache.cachedScene)
            MapUtils6.putString(params, "nearby_tab_enter_method", PageLoadCache.cachedMethod)
            val geoExpansionType = cardState.geoExpansionType
            // geo_expansion_type is added only when it is neither null nor empty.
            if (geoExpansionType != null && geoExpansionType != "") {
                params.putString("geo_expansion_type", cardState.geoExpansionType)
            }
            EventReporter38.reportWithFinder("show_nearby_card", params.params, PageFinderExtData(pageFinder))
            // The group id is marked as shown only after its event has been sent.
            NearbyFeedTracker.addShownId(cardState.groupId)
        }
        val position = cell.getAdjustedPosition()
        val positionMsg = StringBuilderUtils.newBuilder().append("currentPosition = ").append(position)
        StringBuilderUtils.log(positionMsg)
        // From this position on, the card exposure may trigger the location popup
        if (position >= NearbyFeedCellAssem.cardIndexBase) {
            val fragment = MapUtils6.findFragment(cell)
            val popupData = NearbyNoInterestGpsPopupConfig.getPopupData()
            // A missing experiment group counts as 0, so only group 1 goes on to the popup checks.
            val group = popupData.expGroup ?: 0
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("group = ").append(group))
            if (group == 1) {
                val canShow = LowInterestGpsPopupPolicy.instance.canShow("card exposure")
                // hitExp is logged as a literal true because this block is reached only for group
                // 1. hasPermission and isAvailable are called here for the log and called again in
                // the condition below.
                val permissionMsg = StringBuilderUtils.newBuilder()
                    .append("business:")
                    .append(LocationPermissionManager.hasPermission("Content Discovery", "Nearby"))
                    .append(",havePermission:")
                    .append(LocationPermissionManager.isAvailable(0, AppContextProvider.getApplication()))
                    .append(",hitExp:")
                    .append(true)
                    .append(",hitFre:")
                    .append(canShow)
                    .append(",clickCard:")
                    .append(NearbyPopupLauncher.clickCard)
                StringBuilderUtils.log(permissionMsg)
                // The popup opens only when all four hold: canShow is false, no card was clicked,
                // hasPermission is true for this scene, and isAvailable is false. recordPopup runs
                // before showPopup.
                if (!canShow
                    && !NearbyPopupLauncher.clickCard
                    && LocationPermissionManager.hasPermission("Content Discovery", "Nearby")
                    && !LocationPermissionManager.isAvailable(0, AppContextProvider.getApplication())
                ) {
                    LowInterestGpsPopupPolicy.instance.recordPopup(PopupType2.CLICKTYPE)
                    NearbyPopupLauncher.showPopup(PermissionSource.CARD_EXPOSE, fragment, null)
                }
            }
        }
    }

    /**
     * The rank comes from the cell, and the page finder is built from the fragment found for the
     * cell. Unlike the other finder-based events, this one is sent through trackWithFinder.
     */
    private fun exposeAskLocationChange(view: View, type: String) {
        val cell = target as NearbyFeedAskLocationChangeCell
        val rank = cell.getRank()
        val fragment = MapUtils6.findFragment(cell)
        val params = ParamsBuilder()
        params.putSanitized("card_type", "location_change_feedback")
        params.putInt(rank, "nearby_rank")
        params.putSanitized("nearby_tab_city_id", LocationRegionUtils.getCityId())
        params.putSanitized("enable_location", LocationRegionUtils.getLocationPermissionFlag())
        val logMap = params.params
        val pageFinder = PageFinderExtData(PageFinder.via(fragment))
        EventReporter38.trackWithFinder("ttls_nearby_functional_card_show", logMap, pageFinder)
    }

    /**
     * These are the values for type. Each must be paired with a target of the class its branch
     * casts to, for example TYPE_NEARBY_TOOL (4) with a NearbyToolBaseCell.
     */
    companion object {
        const val TYPE_PROMOTE_STORES = 0
        const val TYPE_GUIDE_CARD = 1
        const val TYPE_LOCATION_FILTER = 2
        const val TYPE_REPOST_CARD = 3
        const val TYPE_NEARBY_TOOL = 4
        const val TYPE_NEARBY_TOOL_ZONE = 5
        const val TYPE_CLAIM_POI_LIST = 6
        const val TYPE_NEARBY_FEED_CARD = 7
        const val TYPE_ASK_LOCATION_CHANGE = 8
    }
}
