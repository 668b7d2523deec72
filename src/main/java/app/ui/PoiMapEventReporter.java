/*
 * Builds parameter maps for four tracking events and hands them to reporting helpers. Each method
 * seeds a LinkedHashMap with PoiModuleParamsHelper.addModuleParams and then adds keys in a fixed
 * order, which the map keeps. reportPoiMapOperation also queries the location service and sends
 * through EventReporter38 together with page-finder data; the other three methods send through
 * EventTracker43.trackEventAll. All four methods are static and share no state.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.poi.mapmode.model.MapModeType;
import com.ss.android.ugc.tiktok.location_api.service.ILocationService;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PoiMapEventReporter {
    public static final PoiMapEventReporter INSTANCE = new PoiMapEventReporter();

    // Each bit of n marks an argument to be replaced by its default value.
    public static void reportPoiMapOperation(PoiMapEventReporter receiver, String enterMethod, String poiId, String extraInfo, String pageInfo, String poiDetailEnterFrom, String poiDetailEnterMethod, String initialPoiEnterFrom, String initialPoiEnterMethod, String tabCode, String initialPoiFromGroupId, PageFinder pageFinder, MapModeType mapModeType, SearchTreeEntry host, int n) {
        // Bit 1 switches enter_from from the fixed "poi_detail" to null, and every other tested
        // bit nulls its argument; for example, n = 5 sets bits 1 and 4, so enterFrom and poiId
        // become null while enterMethod and the rest keep their values. pageFinder is not masked
        // and is used exactly as passed.
        String enterFrom = (n & 1) != 0 ? null : "poi_detail";
        if ((n & 2) != 0) {
            enterMethod = null;
        }
        if ((n & 4) != 0) {
            poiId = null;
        }
        if ((n & 16) != 0) {
            extraInfo = null;
        }
        if ((n & 32) != 0) {
            pageInfo = null;
        }
        if ((n & 64) != 0) {
            poiDetailEnterFrom = null;
        }
        if ((n & 128) != 0) {
            poiDetailEnterMethod = null;
        }
        if ((n & 256) != 0) {
            initialPoiEnterFrom = null;
        }
        if ((n & 512) != 0) {
            initialPoiEnterMethod = null;
        }
        if ((n & 1024) != 0) {
            tabCode = null;
        }
        if ((n & 2048) != 0) {
            initialPoiFromGroupId = null;
        }
        if ((n & 8192) != 0) {
            mapModeType = null;
        }
        if ((n & 32768) != 0) {
            host = null;
        }
        // Throws NullPointerException when receiver is null and otherwise has no effect.
        receiver.getClass();
        // The service is fetched on every call and cast to LocationService2; a service of any
        // other type throws ClassCastException.
        ILocationService iLocationService = ServiceManager.get().getService(ILocationService.class);
        LocationService2 locationService = (LocationService2) iLocationService;
        boolean locationEnabled = locationService.isLocationEnabled(0, ApplicationProvider.getApplication());
        // The location state is sent as the string "1" or "0".
        String enableLocation = locationEnabled ? "1" : "0";
        EventReporter38 eventReporter = EventReporter38.INSTANCE;
        LinkedHashMap params = new LinkedHashMap();
        PoiModuleParamsHelper.addModuleParams(params, host);
        MapUtils6.putParam("enter_from", enterFrom, params);
        MapUtils6.putParam("enter_method", enterMethod, params);
        MapUtils6.putParam("poi_id", poiId, params);
        // follow_page is passed null here; whether the key then appears depends on how putParam
        // treats a null value.
        MapUtils6.putParam("follow_page", null, params);
        MapUtils6.putParam("poi_detail_enter_from", poiDetailEnterFrom, params);
        MapUtils6.putParam("poi_detail_enter_method", poiDetailEnterMethod, params);
        MapUtils6.putParam("initial_poi_enter_from", initialPoiEnterFrom, params);
        MapUtils6.putParam("initial_poi_enter_method", initialPoiEnterMethod, params);
        MapUtils6.putParam("tab_code", tabCode, params);
        // In this event is_fake_map is fixed to "0".
        MapUtils6.putParam("is_fake_map", "0", params);
        MapUtils6.putParam("enable_location", enableLocation, params);
        MapUtils6.putParam("initial_poi_from_group_id", initialPoiFromGroupId, params);
        // A null mapModeType, or one whose getType returns null, falls back to MapModeType.OTHERS;
        // for example, mapModeType = null sends OTHERS.getType().
        String mode = mapModeType == null ? null : mapModeType.getType();
        MapUtils6.putParam("map_mode_type", mode != null ? mode : MapModeType.OTHERS.getType(), params);
        MapUtils6.putParam("map_mode_type", null, params);
        MapUtils6.putExtraInfo(extraInfo, params);
        MapUtils6.putPageInfo(pageInfo, params);
        // The page finder is wrapped in PageFinderExtData and sent alongside params rather than
        // inside the map.
        PageFinderExtData pageFinderExtData = new PageFinderExtData(pageFinder);
        // Null-checks EventReporter38.INSTANCE before the static report call.
        eventReporter.getClass();
        EventReporter38.reportOperation("poi_map_operation", params, pageFinderExtData);
    }

    /**
     * Unlike the operation event, enter_from comes from the caller and from_group_id is sent,
     * while enter_method, enable_location and map_mode_type are not added; is_fake_map is fixed to
     * "0".
     */
    public static void reportClickSubtab(String enterFrom, String poiId, String extraInfo, String fromGroupId, String tabCode, String poiDetailEnterFrom, String poiDetailEnterMethod, String initialPoiEnterFrom, String initialPoiEnterMethod, String initialPoiFromGroupId, SearchTreeEntry entry) {
        LinkedHashMap params = new LinkedHashMap();
        PoiModuleParamsHelper.addModuleParams(params, entry);
        MapUtils6.putParam("enter_from", enterFrom, params);
        MapUtils6.putParam("poi_id", poiId, params);
        MapUtils6.putParam("from_group_id", fromGroupId, params);
        MapUtils6.putParam("tab_code", tabCode, params);
        MapUtils6.putParam("is_fake_map", "0", params);
        MapUtils6.putParam("poi_detail_enter_from", poiDetailEnterFrom, params);
        MapUtils6.putParam("poi_detail_enter_method", poiDetailEnterMethod, params);
        MapUtils6.putParam("initial_poi_enter_from", initialPoiEnterFrom, params);
        MapUtils6.putParam("initial_poi_enter_method", initialPoiEnterMethod, params);
        MapUtils6.putParam("initial_poi_from_group_id", initialPoiFromGroupId, params);
        MapUtils6.putExtraInfo(extraInfo, params);
        EventTracker43.trackEventAll("click_subtab", params);
    }

    /**
     * Uses putParamValue with the map as the first argument. enter_from is fixed to "poi_detail",
     * and isFakeMap, a boxed Boolean that may be null, becomes a flag string through
     * MapUtils6.toFlagString.
     */
    public static void reportShowMapMode(String poiId, String fromGroupId, Boolean isFakeMap, String tabCode, String poiDetailEnterFrom, String poiDetailEnterMethod, String initialPoiEnterFrom, String initialPoiEnterMethod, String initialPoiFromGroupId, String mapModeType, String extraInfo, SearchTreeEntry entry) {
        LinkedHashMap params = new LinkedHashMap();
        PoiModuleParamsHelper.addModuleParams(params, entry);
        MapUtils6.putParamValue(params, "enter_from", "poi_detail");
        MapUtils6.putParamValue(params, "poi_id", poiId);
        MapUtils6.putParamValue(params, "from_group_id", fromGroupId);
        MapUtils6.putParamValue(params, "is_fake_map", MapUtils6.toFlagString(isFakeMap));
        MapUtils6.putParamValue(params, "tab_code", tabCode);
        MapUtils6.putParamValue(params, "poi_detail_enter_from", poiDetailEnterFrom);
        MapUtils6.putParamValue(params, "poi_detail_enter_method", poiDetailEnterMethod);
        MapUtils6.putParamValue(params, "initial_poi_enter_from", initialPoiEnterFrom);
        MapUtils6.putParamValue(params, "initial_poi_enter_method", initialPoiEnterMethod);
        MapUtils6.putParamValue(params, "initial_poi_from_group_id", initialPoiFromGroupId);
        // Falls back to MapModeType.OTHERS when mapModeType is null or when
        // StringParser.isNotEmpty returns false for it; otherwise the given string is sent
        // unchanged.
        MapUtils6.putParamValue(params, "map_mode_type", !StringParser.isNotEmpty(mapModeType) || mapModeType == null ? MapModeType.OTHERS.getType() : mapModeType);
        MapUtils6.putExtraInfo(extraInfo, params);
        EventTracker43.trackEventAll("show_map_mode", params);
    }

    /**
     * Stores values with plain put rather than the MapUtils6 helpers, so each key put here is
     * present even when its argument is null, because LinkedHashMap allows null values.
     */
    public static void reportDiscoveryModuleShow(String tabCode, String locationEnable, String isROMPrecise, String isAppPrecise, int totalTabCnt, String poiId, String poiCity, String poiType, String regionCode, String isClaim, String extraInfo, SearchTreeEntry entry) {
        HashMap params = new LinkedHashMap();
        PoiModuleParamsHelper.addModuleParams(params, entry);
        params.put("enter_from", "poi_detail");
        params.put("tab_code", tabCode);
        params.put("enable_location", locationEnable);
        params.put("system_is_precise", isROMPrecise);
        params.put("inapp_is_precise", isAppPrecise);
        // index is fixed to "0", and totalTabCnt is sent as its decimal string, so 3 becomes "3".
        params.put("index", String.valueOf(0));
        params.put("total_tab_cnt", String.valueOf(totalTabCnt));
        params.put("poi_id", poiId);
        params.put("poi_city", poiCity);
        params.put("poi_detail_type", poiType);
        params.put("poi_region_code", regionCode);
        params.put("is_claimed", isClaim);
        MapUtils6.putExtraInfo(extraInfo, params);
        EventTracker43.trackEventAll("discovery_module_show", params);
    }
}
