/*
 * Turns map-mode interactions into named tracking events. Each function builds a new
 * insertion-ordered map, seeds it with module parameters from PoiModuleParamsHelper based on the
 * SearchTreeEntry, then adds its own keys through MapUtils6. The map goes to EventReporter38
 * together with a PageFinderExtData built from the caller's PageFinder. The object keeps no state
 * between calls, so events are independent and may be sent in any order. Most events go through
 * reportPageEvent; only the favourite and cancel-favourite events use reportEvent.
 */
package app.ui

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.mapmode.model.MapModeType

object MapModeEventReporter {

    /**
     * Reports ttls_show_map_mode_page. Every argument defaults to null, so callers pass by name
     * only what they have. This function has no payload argument, so putPayload is called with a
     * literal null.
     */
    fun showMapModePage(
        enterMethod: String? = null,
        mapModeType: MapModeType? = null,
        searchTreeEntry: SearchTreeEntry? = null,
        enterFrom: String? = null,
        isStaticMap: Boolean? = null,
        pageFinder: PageFinder? = null
    ) {
        // linkedMapOf keeps insertion order, so the module parameters come first and the event's
        // own keys follow in the order written below; the same holds in every function here.
        val params = linkedMapOf<String, Any>()
        // Module parameters are seeded before any event key. Moving this call would change the
        // order of entries in the map handed to the reporter.
        PoiModuleParamsHelper.addModuleParams(params, searchTreeEntry)
        MapUtils6.putParam("enter_from", enterFrom, params)
        MapUtils6.putParam("enter_method", enterMethod, params)
        // mapModeType?.type is null when no MapModeType is given; there is no OTHERS fallback
        // here, unlike enterMapModePage.
        MapUtils6.putParam("map_mode_type", mapModeType?.type, params)
        // is_static_map is written, as the string 1, only when isStaticMap is true; false and null
        // add no entry here.
        if (isStaticMap == true) {
            MapUtils6.putParam("is_static_map", "1", params)
        }
        // A literal null goes in because there is no payload argument, so whatever MapUtils6 does
        // with a null payload applies to every page-show event.
        MapUtils6.putPayload(null, params)
        EventReporter38.reportPageEvent(
            name = "ttls_show_map_mode_page",
            params = params,
            btmInfo = PageFinderExtData(pageFinder)
        )
    }

    /**
     * Reports cancel_favourite_poi with enter_from and enter_method fixed to map_mode and
     * map_mode_card, so callers supply only the place ids, the initial and detail entry fields,
     * the extra value and the payload. Its parameters, keys and key order match favouritePoi
     * exactly; only the event name differs. Nine of its parameters are nullable Strings in a row,
     * so swapping two by position still compiles; named arguments guard against that.
     */
    fun cancelFavouritePoi(
        pageFinder: PageFinder?,
        searchTreeEntry: SearchTreeEntry?,
        poiId: String?,
        targetPoiId: String?,
        fromPoiId: String?,
        initialPoiEnterFrom: String?,
        initialPoiEnterMethod: String?,
        poiDetailEnterFrom: String?,
        poiDetailEnterMethod: String?,
        extraValue: String?,
        payload: String?
    ) {
        // A new map per call means no entry from one event can leak into the next.
        val params = linkedMapOf<String, Any>()
        PoiModuleParamsHelper.addModuleParams(params, searchTreeEntry)
        MapUtils6.putParam("enter_from", "map_mode", params)
        MapUtils6.putParam("enter_method", "map_mode_card", params)
        MapUtils6.putParam("poi_id", poiId, params)
        MapUtils6.putParam("target_poi_id", targetPoiId, params)
        MapUtils6.putParam("from_poi_id", fromPoiId, params)
        MapUtils6.putParam("initial_poi_enter_from", initialPoiEnterFrom, params)
        MapUtils6.putParam("initial_poi_enter_method", initialPoiEnterMethod, params)
        MapUtils6.putParam("poi_detail_enter_from", poiDetailEnterFrom, params)
        MapUtils6.putParam("poi_detail_enter_method", poiDetailEnterMethod, params)
        // extraValue is passed without a key; MapUtils6 chooses the key it is stored under.
        MapUtils6.putValue(extraValue, params)
        MapUtils6.putPayload(payload, params)
        // Sent through reportEvent rather than reportPageEvent, as is favouritePoi and no other
        // function here.
        EventReporter38.reportEvent(
            name = "cancel_favourite_poi",
            params = params,
            btmInfo = PageFinderExtData(pageFinder)
        )
    }

    /**
     * Reports favourite_poi, the counterpart of cancelFavouritePoi, with the same parameters, the
     * same fixed map_mode and map_mode_card values, the same key order and the same reportEvent
     * path.
     */
    fun favouritePoi(
        pageFinder: PageFinder?,
        searchTreeEntry: SearchTreeEntry?,
        poiId: String?,
        targetPoiId: String?,
        fromPoiId: String?,
        initialPoiEnterFrom: String?,
        initialPoiEnterMethod: String?,
        poiDetailEnterFrom: String?,
        poiDetailEnterMethod: String?,
        extraValue: String?,
        payload: String?
    ) {
        val params = linkedMapOf<String, Any>()
        PoiModuleParamsHelper.addModuleParams(params, searchTreeEntry)
        MapUtils6.putParam("enter_from", "map_mode", params)
        MapUtils6.putParam("enter_method", "map_mode_card", params)
        MapUtils6.putParam("poi_id", poiId, params)
        MapUtils6.putParam("target_poi_id", targetPoiId, params)
        MapUtils6.putParam("from_poi_id", fromPoiId, params)
        MapUtils6.putParam("initial_poi_enter_from", initialPoiEnterFrom, params)
        MapUtils6.putParam("initial_poi_enter_method", initialPoiEnterMethod, params)
        MapUtils6.putParam("poi_detail_enter_from", poiDetailEnterFrom, params)
        MapUtils6.putParam("poi_detail_enter_method", poiDetailEnterMethod, params)
        MapUtils6.putValue(extraValue, params)
        MapUtils6.putPayload(payload, params)
        EventReporter38.reportEvent(
            name = "favourite_poi",
            params = params,
            btmInfo = PageFinderExtData(pageFinder)
        )
    }

    /**
     * Reports close_map_mode through reportPageEvent. enter_from is fixed to map_mode while
     * enter_method comes from the caller. No payload is written. searchTreeEntry and pageFinder
     * are the last two parameters here but the first two in the favourite events, so parameter
     * order is not shared across functions.
     */
    fun closeMapMode(
        enterMethod: String?,
        poiId: String?,
        targetPoiId: String?,
        fromPoiId: String?,
        initialPoiEnterFrom: String?,
        initialPoiEnterMethod: String?,
        poiDetailEnterFrom: String?,
        poiDetailEnterMethod: String?,
        extraValue: String?,
        searchTreeEntry: SearchTreeEntry?,
        pageFinder: PageFinder?
    ) {
        val params = linkedMapOf<String, Any>()
        PoiModuleParamsHelper.addModuleParams(params, searchTreeEntry)
        MapUtils6.putParam("enter_from", "map_mode", params)
        // enterMethod is passed as given; here enter_from is fixed but enter_method is not, unlike
        // the favourite events, which fix both.
        MapUtils6.putParam("enter_method", enterMethod, params)
        MapUtils6.putParam("poi_id", poiId, params)
        MapUtils6.putParam("target_poi_id", targetPoiId, params)
        MapUtils6.putParam("from_poi_id", fromPoiId, params)
        MapUtils6.putParam("initial_poi_enter_from", initialPoiEnterFrom, params)
        MapUtils6.putParam("initial_poi_enter_method", initialPoiEnterMethod, params)
        MapUtils6.putParam("poi_detail_enter_from", poiDetailEnterFrom, params)
        MapUtils6.putParam("poi_detail_enter_method", poiDetailEnterMethod, params)
        MapUtils6.putValue(extraValue, params)
        EventReporter38.reportPageEvent(
            name = "close_map_mode",
            params = params,
            btmInfo = PageFinderExtData(pageFinder)
        )
    }

    /**
     * Reports discovery_map_action. enter_from comes from the caller rather than being fixed. The
     * action is a MapActionType whose type is reported, so a null actionType gives a null
     * action_type value. It is the only event that writes initial_poi_id. It also writes the
     * payload before the extra value, the reverse of every other function that writes both.
     */
    fun discoveryMapAction(
        enterFrom: String?,
        actionType: MapActionType?,
        poiId: String?,
        initialPoiEnterFrom: String?,
        initialPoiEnterMethod: String?,
        initialPoiId: String?,
        initialPoiFromGroupId: String?,
        payload: String?,
        extraValue: String?,
        searchTreeEntry: SearchTreeEntry?,
        pageFinder: PageFinder?
    ) {
        val params = linkedMapOf<String, Any>()
        PoiModuleParamsHelper.addModuleParams(params, searchTreeEntry)
        MapUtils6.putParam("enter_from", enterFrom, params)
        // actionType?.type turns the typed action into the value reported; searchThisArea instead
        // takes a plain String for the same key.
        MapUtils6.putParam("action_type", actionType?.type, params)
        MapUtils6.putParam("poi_id", poiId, params)
        MapUtils6.putParam("initial_poi_enter_from", initialPoiEnterFrom, params)
        MapUtils6.putParam("initial_poi_enter_method", initialPoiEnterMethod, params)
        MapUtils6.putParam("initial_poi_id", initialPoiId, params)
        MapUtils6.putParam("initial_poi_from_group_id", initialPoiFromGroupId, params)
        // Payload precedes extraValue here, so their entries land in the opposite order from the
        // other events.
        MapUtils6.putPayload(payload, params)
        MapUtils6.putValue(extraValue, params)
        EventReporter38.reportPageEvent(
            name = "discovery_map_action",
            params = params,
            btmInfo = PageFinderExtData(pageFinder)
        )
    }

    /**
     * Reports search_this_area with enter_from fixed to map_mode. actionType is a plain String
     * passed through unchanged, whereas discoveryMapAction takes a MapActionType and reports its
     * type. Neither enter_method nor a payload is written.
     */
    fun searchThisArea(
        fromPoiId: String?,
        targetPoiId: String?,
        poiId: String?,
        extraValue: String?,
        actionType: String?,
        poiDetailEnterFrom: String?,
        poiDetailEnterMethod: String?,
        initialPoiEnterFrom: String?,
        initialPoiEnterMethod: String?,
        searchTreeEntry: SearchTreeEntry?,
        pageFinder: PageFinder?
    ) {
        val params = linkedMapOf<String, Any>()
        PoiModuleParamsHelper.addModuleParams(params, searchTreeEntry)
        MapUtils6.putParam("enter_from", "map_mode", params)
        MapUtils6.putParam("from_poi_id", fromPoiId, params)
        MapUtils6.putParam("target_poi_id", targetPoiId, params)
        MapUtils6.putParam("poi_id", poiId, params)
        MapUtils6.putParam("action_type", actionType, params)
        MapUtils6.putParam("poi_detail_enter_from", poiDetailEnterFrom, params)
        MapUtils6.putParam("poi_detail_enter_method", poiDetailEnterMethod, params)
        MapUtils6.putParam("initial_poi_enter_from", initialPoiEnterFrom, params)
        MapUtils6.putParam("initial_poi_enter_method", initialPoiEnterMethod, params)
        MapUtils6.putValue(extraValue, params)
        EventReporter38.reportPageEvent(
            name = "search_this_area",
            params = params,
            btmInfo = PageFinderExtData(pageFinder)
        )
    }

    /**
     * Reports search_this_area_result. It keeps searchThisArea's fixed enter_from and its place
     * and entry keys, but has no action_type and writes result instead. The result String is
     * reported as given, and nothing here checks its value.
     */
    fun searchThisAreaResult(
        fromPoiId: String?,
        targetPoiId: String?,
        poiId: String?,
        extraValue: String?,
        poiDetailEnterFrom: String?,
        poiDetailEnterMethod: String?,
        initialPoiEnterFrom: String?,
        initialPoiEnterMethod: String?,
        result: String?,
        searchTreeEntry: SearchTreeEntry?,
        pageFinder: PageFinder?
    ) {
        val params = linkedMapOf<String, Any>()
        PoiModuleParamsHelper.addModuleParams(params, searchTreeEntry)
        MapUtils6.putParam("enter_from", "map_mode", params)
        MapUtils6.putParam("from_poi_id", fromPoiId, params)
        MapUtils6.putParam("target_poi_id", targetPoiId, params)
        MapUtils6.putParam("poi_id", poiId, params)
        MapUtils6.putParam("poi_detail_enter_from", poiDetailEnterFrom, params)
        MapUtils6.putParam("poi_detail_enter_method", poiDetailEnterMethod, params)
        MapUtils6.putParam("initial_poi_enter_from", initialPoiEnterFrom, params)
        MapUtils6.putParam("initial_poi_enter_method", initialPoiEnterMethod, params)
        // result is the one key this event adds on top of the keys it shares with searchThisArea.
        MapUtils6.putParam("result", result, params)
        MapUtils6.putValue(extraValue, params)
        EventReporter38.reportPageEvent(
            name = "search_this_area_result",
            params = params,
            btmInfo = PageFinderExtData(pageFinder)
        )
    }

    /**
     * Reports click_select_area with enter_from fixed to map_mode, while tab_code and
     * from_group_id come from the caller. map_mode_type has no fallback, so a null mapModeType
     * reaches putParam as null. No payload is written. With thirteen positional parameters, ten of
     * them nullable Strings, named arguments are the practical way to call it.
     */
    fun clickSelectArea(
        tabCode: String?,
        fromPoiId: String?,
        poiId: String?,
        targetPoiId: String?,
        fromGroupId: String?,
        initialPoiEnterFrom: String?,
        initialPoiEnterMethod: String?,
        poiDetailEnterFrom: String?,
        poiDetailEnterMethod: String?,
        mapModeType: MapModeType?,
        extraValue: String?,
        searchTreeEntry: SearchTreeEntry?,
        pageFinder: PageFinder?
    ) {
        val params = linkedMapOf<String, Any>()
        PoiModuleParamsHelper.addModuleParams(params, searchTreeEntry)
        MapUtils6.putParam("enter_from", "map_mode", params)
        MapUtils6.putParam("tab_code", tabCode, params)
        MapUtils6.putParam("from_poi_id", fromPoiId, params)
        MapUtils6.putParam("poi_id", poiId, params)
        MapUtils6.putParam("target_poi_id", targetPoiId, params)
        MapUtils6.putParam("from_group_id", fromGroupId, params)
        MapUtils6.putParam("initial_poi_enter_from", initialPoiEnterFrom, params)
        MapUtils6.putParam("initial_poi_enter_method", initialPoiEnterMethod, params)
        MapUtils6.putParam("poi_detail_enter_from", poiDetailEnterFrom, params)
        MapUtils6.putParam("poi_detail_enter_method", poiDetailEnterMethod, params)
        MapUtils6.putParam("map_mode_type", mapModeType?.type, params)
        MapUtils6.putValue(extraValue, params)
        EventReporter38.reportPageEvent(
            name = "click_select_area",
            params = params,
            btmInfo = PageFinderExtData(pageFinder)
        )
    }

    /**
     * Reports enter_map_mode_page. Every parameter defaults to null so callers name only what they
     * have. It is the only event here that gives map_mode_type a fallback. It writes is_static_map
     * only for true, as showMapModePage does, and writes no payload.
     */
    fun enterMapModePage(
        enterFrom: String? = null,
        enterMethod: String? = null,
        poiId: String? = null,
        poiDetailEnterFrom: String? = null,
        poiDetailEnterMethod: String? = null,
        initialPoiEnterFrom: String? = null,
        initialPoiEnterMethod: String? = null,
        mapModeType: MapModeType? = null,
        extraValue: String? = null,
        isStaticMap: Boolean? = null,
        searchTreeEntry: SearchTreeEntry? = null,
        pageFinder: PageFinder? = null
    ) {
        val params = linkedMapOf<String, Any>()
        PoiModuleParamsHelper.addModuleParams(params, searchTreeEntry)
        MapUtils6.putParam("enter_from", enterFrom, params)
        MapUtils6.putParam("enter_method", enterMethod, params)
        MapUtils6.putParam("poi_id", poiId, params)
        MapUtils6.putParam("poi_detail_enter_from", poiDetailEnterFrom, params)
        MapUtils6.putParam("poi_detail_enter_method", poiDetailEnterMethod, params)
        MapUtils6.putParam("initial_poi_enter_from", initialPoiEnterFrom, params)
        MapUtils6.putParam("initial_poi_enter_method", initialPoiEnterMethod, params)
        // The elvis operator supplies MapModeType.OTHERS.type when mapModeType is null. For
        // example, enterMapModePage(enterFrom = x) reports OTHERS' type, not null, under
        // map_mode_type.
        MapUtils6.putParam("map_mode_type", mapModeType?.type ?: MapModeType.OTHERS.type, params)
        // Only true adds the flag; false and null both leave is_static_map unwritten, so the event
        // cannot tell a false value from an absent one.
        if (isStaticMap == true) {
            MapUtils6.putParam("is_static_map", "1", params)
        }
        MapUtils6.putValue(extraValue, params)
        EventReporter38.reportPageEvent(
            name = "enter_map_mode_page",
            params = params,
            btmInfo = PageFinderExtData(pageFinder)
        )
    }

    /**
     * Reports show_favourite_poi_button as a page event. It writes the same keys as favouritePoi
     * in the same order, but enter_from and enter_method come from the caller instead of being
     * fixed to map_mode and map_mode_card.
     */
    fun showFavouritePoiButton(
        pageFinder: PageFinder?,
        searchTreeEntry: SearchTreeEntry?,
        enterFrom: String?,
        enterMethod: String?,
        poiId: String?,
        targetPoiId: String?,
        fromPoiId: String?,
        initialPoiEnterFrom: String?,
        initialPoiEnterMethod: String?,
        poiDetailEnterFrom: String?,
        poiDetailEnterMethod: String?,
        extraValue: String?,
        payload: String?
    ) {
        val params = linkedMapOf<String, Any>()
        PoiModuleParamsHelper.addModuleParams(params, searchTreeEntry)
        MapUtils6.putParam("enter_from", enterFrom, params)
        MapUtils6.putParam("enter_method", enterMethod, params)
        MapUtils6.putParam("poi_id", poiId, params)
        MapUtils6.putParam("target_poi_id", targetPoiId, params)
        MapUtils6.putParam("from_poi_id", fromPoiId, params)
        MapUtils6.putParam("initial_poi_enter_from", initialPoiEnterFrom, params)
        MapUtils6.putParam("initial_poi_enter_method", initialPoiEnterMethod, params)
        MapUtils6.putParam("poi_detail_enter_from", poiDetailEnterFrom, params)
        MapUtils6.putParam("poi_detail_enter_method", poiDetailEnterMethod, params)
        MapUtils6.putValue(extraValue, params)
        MapUtils6.putPayload(payload, params)
        EventReporter38.reportPageEvent(
            name = "show_favourite_poi_button",
            params = params,
            btmInfo = PageFinderExtData(pageFinder)
        )
    }

    /**
     * Reports show_map_mode_marker with caller-supplied enter_from, the place and group ids,
     * tab_code, extra value and payload, and no enter_method. It writes poi_id before from_poi_id
     * even though its parameter list has fromPoiId first, so parameter order is no guide to key
     * order.
     */
    fun showMapModeMarker(
        enterFrom: String?,
        targetPoiId: String?,
        fromPoiId: String?,
        poiId: String?,
        fromGroupId: String?,
        poiDetailEnterFrom: String?,
        poiDetailEnterMethod: String?,
        initialPoiEnterFrom: String?,
        initialPoiEnterMethod: String?,
        tabCode: String?,
        extraValue: String?,
        payload: String?,
        searchTreeEntry: SearchTreeEntry?,
        pageFinder: PageFinder?
    ) {
        val params = linkedMapOf<String, Any>()
        PoiModuleParamsHelper.addModuleParams(params, searchTreeEntry)
        MapUtils6.putParam("enter_from", enterFrom, params)
        MapUtils6.putParam("target_poi_id", targetPoiId, params)
        MapUtils6.putParam("poi_id", poiId, params)
        MapUtils6.putParam("from_poi_id", fromPoiId, params)
        MapUtils6.putParam("from_group_id", fromGroupId, params)
        MapUtils6.putParam("poi_detail_enter_from", poiDetailEnterFrom, params)
        MapUtils6.putParam("poi_detail_enter_method", poiDetailEnterMethod, params)
        MapUtils6.putParam("initial_poi_enter_from", initialPoiEnterFrom, params)
        MapUtils6.putParam("initial_poi_enter_method", initialPoiEnterMethod, params)
        MapUtils6.putParam("tab_code", tabCode, params)
        MapUtils6.putValue(extraValue, params)
        MapUtils6.putPayload(payload, params)
        EventReporter38.reportPageEvent(
            name = "show_map_mode_marker",
            params = params,
            btmInfo = PageFinderExtData(pageFinder)
        )
    }

    /**
     * Reports click_poi_card. enter_from is fixed to map_mode while enter_method comes from the
     * caller, unlike showPoiCard, which fixes both. order is a String and is reported unchanged,
     * so a numeric value has to be turned into text before the call.
     */
    fun clickPoiCard(
        pageFinder: PageFinder?,
        searchTreeEntry: SearchTreeEntry?,
        mapModeType: MapModeType?,
        enterMethod: String?,
        targetPoiId: String?,
        poiId: String?,
        tabCode: String?,
        order: String?,
        fromPoiId: String?,
        fromGroupId: String?,
        extraValue: String?,
        payload: String?,
        initialPoiEnterFrom: String?,
        initialPoiEnterMethod: String?,
        poiDetailEnterFrom: String?,
        poiDetailEnterMethod: String?
    ) {
        val params = linkedMapOf<String, Any>()
        PoiModuleParamsHelper.addModuleParams(params, searchTreeEntry)
        MapUtils6.putParam("enter_from", "map_mode", params)
        MapUtils6.putParam("enter_method", enterMethod, params)
        MapUtils6.putParam("target_poi_id", targetPoiId, params)
        MapUtils6.putParam("poi_id", poiId, params)
        MapUtils6.putParam("from_poi_id", fromPoiId, params)
        MapUtils6.putParam("tab_code", tabCode, params)
        // order is written between tab_code and from_group_id, matching showPoiCard, so the two
        // card events list their shared keys in the same order.
        MapUtils6.putParam("order", order, params)
        MapUtils6.putParam("from_group_id", fromGroupId, params)
        MapUtils6.putParam("initial_poi_enter_from", initialPoiEnterFrom, params)
        MapUtils6.putParam("initial_poi_enter_method", initialPoiEnterMethod, params)
        MapUtils6.putParam("poi_detail_enter_from", poiDetailEnterFrom, params)
        MapUtils6.putParam("poi_detail_enter_method", poiDetailEnterMethod, params)
        MapUtils6.putParam("map_mode_type", mapModeType?.type, params)
        MapUtils6.putValue(extraValue, params)
        MapUtils6.putPayload(payload, params)
        EventReporter38.reportPageEvent(
            name = "click_poi_card",
            params = params,
            btmInfo = PageFinderExtData(pageFinder)
        )
    }

    /**
     * Reports show_poi_card with enter_from and enter_method fixed to map_mode and map_mode_card.
     * It is the only event that carries has_route, which arrives as a String rather than a Boolean
     * and is written as given.
     */
    fun showPoiCard(
        targetPoiId: String?,
        poiId: String?,
        tabCode: String?,
        order: String?,
        fromPoiId: String?,
        fromGroupId: String?,
        extraValue: String?,
        payload: String?,
        initialPoiEnterFrom: String?,
        initialPoiEnterMethod: String?,
        poiDetailEnterFrom: String?,
        poiDetailEnterMethod: String?,
        mapModeType: MapModeType?,
        hasRoute: String?,
        searchTreeEntry: SearchTreeEntry?,
        pageFinder: PageFinder?
    ) {
        val params = linkedMapOf<String, Any>()
        PoiModuleParamsHelper.addModuleParams(params, searchTreeEntry)
        MapUtils6.putParam("enter_from", "map_mode", params)
        MapUtils6.putParam("enter_method", "map_mode_card", params)
        MapUtils6.putParam("target_poi_id", targetPoiId, params)
        MapUtils6.putParam("poi_id", poiId, params)
        MapUtils6.putParam("from_poi_id", fromPoiId, params)
        MapUtils6.putParam("tab_code", tabCode, params)
        MapUtils6.putParam("order", order, params)
        MapUtils6.putParam("from_group_id", fromGroupId, params)
        MapUtils6.putParam("initial_poi_enter_from", initialPoiEnterFrom, params)
        MapUtils6.putParam("initial_poi_enter_method", initialPoiEnterMethod, params)
        MapUtils6.putParam("poi_detail_enter_from", poiDetailEnterFrom, params)
        MapUtils6.putParam("poi_detail_enter_method", poiDetailEnterMethod, params)
        MapUtils6.putParam("map_mode_type", mapModeType?.type, params)
        // has_route is written after map_mode_type and before the value and payload, so the shared
        // card keys keep the same relative order as in clickPoiCard.
        MapUtils6.putParam("has_route", hasRoute, params)
        MapUtils6.putValue(extraValue, params)
        MapUtils6.putPayload(payload, params)
        EventReporter38.reportPageEvent(
            name = "show_poi_card",
            params = params,
            btmInfo = PageFinderExtData(pageFinder)
        )
    }

    /**
     * Reports click_poi_map_mode_marker, which at seventeen parameters has the most of any
     * function here. enter_from comes from the caller. It writes aggregation_number, found in no
     * other event, and initial_poi_from_group_id, which otherwise only discoveryMapAction writes.
     */
    fun clickPoiMapModeMarker(
        pageFinder: PageFinder?,
        searchTreeEntry: SearchTreeEntry?,
        mapModeType: MapModeType?,
        enterFrom: String?,
        targetPoiId: String?,
        fromPoiId: String?,
        fromGroupId: String?,
        tabCode: String?,
        poiId: String?,
        extraValue: String?,
        payload: String?,
        poiDetailEnterFrom: String?,
        poiDetailEnterMethod: String?,
        initialPoiEnterFrom: String?,
        initialPoiEnterMethod: String?,
        initialPoiFromGroupId: String?,
        aggregationNumber: String?
    ) {
        val params = linkedMapOf<String, Any>()
        PoiModuleParamsHelper.addModuleParams(params, searchTreeEntry)
        MapUtils6.putParam("enter_from", enterFrom, params)
        MapUtils6.putParam("target_poi_id", targetPoiId, params)
        MapUtils6.putParam("from_poi_id", fromPoiId, params)
        MapUtils6.putParam("poi_id", poiId, params)
        MapUtils6.putParam("from_group_id", fromGroupId, params)
        MapUtils6.putParam("tab_code", tabCode, params)
        MapUtils6.putParam("poi_detail_enter_from", poiDetailEnterFrom, params)
        MapUtils6.putParam("poi_detail_enter_method", poiDetailEnterMethod, params)
        MapUtils6.putParam("initial_poi_enter_from", initialPoiEnterFrom, params)
        MapUtils6.putParam("initial_poi_enter_method", initialPoiEnterMethod, params)
        MapUtils6.putParam("initial_poi_from_group_id", initialPoiFromGroupId, params)
        MapUtils6.putParam("map_mode_type", mapModeType?.type, params)
        // aggregationNumber is a String and passes through unchanged, so any count must be
        // converted to text by the caller.
        MapUtils6.putParam("aggregation_number", aggregationNumber, params)
        MapUtils6.putValue(extraValue, params)
        MapUtils6.putPayload(payload, params)
        EventReporter38.reportPageEvent(
            name = "click_poi_map_mode_marker",
            params = params,
            btmInfo = PageFinderExtData(pageFinder)
        )
    }
}
