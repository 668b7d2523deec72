/*
 * Builds parameter maps for four nearby-POI analytics events and sends each through
 * EventReporter38.report with a PageFinderExtData wrapping the given PageFinder. Each method
 * starts from a fresh LinkedHashMap and adds module parameters from the SearchTreeEntry through
 * CommonEventParamsHelper before its own keys. The two map-view methods share their parameters and
 * normalize tab_code through MapAnalyticsLogger. The two card methods put most strings directly,
 * with null replaced by an empty string, and add card-list type and map source through
 * ParamUtils2.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PoiMapTracker  {
    /**
     * All methods are static and no fields hold per-call data, so this instance carries no state.
     */
    public static final PoiMapTracker INSTANCE = new PoiMapTracker();

    // 上报附近 POI 地图视图点击
    public static void trackMapViewClick(PageFinder poiPageFinder, SearchTreeEntry scope,
                                         String tabCode, String btnLocation) {
        EventReporter38 reporter = EventReporter38.INSTANCE;
        LinkedHashMap params = new LinkedHashMap<>();

        CommonEventParamsHelper.addModuleParams(params, scope);

        // Normalization is skipped for null, and the null is handed to putParam as is.
        tabCode = tabCode == null ? null : MapAnalyticsLogger.normalizeTabCode(tabCode);
        ParamUtils2.putParam("tab_code", tabCode, params);
        ParamUtils2.putParam("btn_location", btnLocation, params);
        PageFinderExtData extData = new PageFinderExtData(poiPageFinder);

        // Only dereferences INSTANCE; report itself is called statically.
        reporter.getClass();
        EventReporter38.report("ttls_poi_nearby_mapview_click", params, extData);
    }

    // 上报附近 POI 地图视图曝光
    public static void trackMapViewShow(PageFinder poiPageFinder, SearchTreeEntry scope,
                                         String tabCode, String btnLocation) {
        EventReporter38 reporter = EventReporter38.INSTANCE;
        LinkedHashMap params = new LinkedHashMap<>();

        CommonEventParamsHelper.addModuleParams(params, scope);

        tabCode = tabCode == null ? null : MapAnalyticsLogger.normalizeTabCode(tabCode);
        ParamUtils2.putParam("tab_code", tabCode, params);
        ParamUtils2.putParam("btn_location", btnLocation, params);
        PageFinderExtData extData = new PageFinderExtData(poiPageFinder);

        reporter.getClass();
        // Same parameters as trackMapViewClick; only the event name differs.
        EventReporter38.report("ttls_poi_nearby_mapview_show", params, extData);
    }

    // 上报附近 POI 卡片曝光
    public static void trackShowNearbyPoiCard(String tabCode, String order, String fromPoiId, String fromGroupId, String targetPoiId, String initialPoiEnterFrom, String initialPoiEnterMethod, String initialPoiFromGroupId, String mapFrom, String poiDistance, String cardListType, SearchTreeEntry from, PageFinder poiPageFinder) {
        EventReporter38 reporter = EventReporter38.INSTANCE;
        // Declared as HashMap but built as LinkedHashMap, so parameters keep insertion order.
        HashMap params = new LinkedHashMap<>();

        CommonEventParamsHelper.addModuleParams( params, from);

        // Module parameters were added first, so these direct puts replace any key of the same
        // name they set.
        params.put("enter_from", "poi_detail");

        params.put("tab_code", tabCode == null ? "" : tabCode);

        params.put("order", order == null ? "" : order);

        // The three ids get no empty-string default, unlike the fields around them, so a null
        // argument is stored as a null value.
        params.put("from_poi_id", fromPoiId);

        params.put("from_group_id", fromGroupId);

        params.put("target_poi_id", targetPoiId);

        params.put("initial_poi_enter_from", initialPoiEnterFrom == null ? "" : initialPoiEnterFrom);

        params.put("initial_poi_enter_method", initialPoiEnterMethod == null ? "" : initialPoiEnterMethod);

        params.put("initial_poi_from_group_id", initialPoiFromGroupId == null ? "" : initialPoiFromGroupId);

        params.put("poi_distance", poiDistance == null ? "" : poiDistance);

        ParamUtils2.putParam("ttls_poi_card_list_type", cardListType, params);

        // mapFrom is passed without a key name, so putOptional chooses where it goes.
        ParamUtils2.putOptional(mapFrom, params);

        PageFinderExtData fromData = new PageFinderExtData(poiPageFinder);

        reporter.getClass();
        // Card show event. The click counterpart below drops from_group_id and adds a fixed
        // enter_method.
        EventReporter38.report("show_nearby_poi_card", params, fromData);
    }

    // 上报附近 POI 卡片点击
    public static void trackNearbyCardClick(String tabCode, String order, String fromPoiId, String targetPoiId, String initialPoiEnterFrom, String initialPoiEnterMethod, String initialPoiFromGroupId, String mapFrom, String poiDistance, String cardListType, SearchTreeEntry from, PageFinder poiPageFinder) {
        EventReporter38 reporter = EventReporter38.INSTANCE;
        HashMap params = new LinkedHashMap<>();

        CommonEventParamsHelper.addModuleParams( params, from);

        params.put("enter_from", "poi_detail");

        // Fixed to single_card for every click reported here.
        params.put("enter_method", "single_card");

        params.put("tab_code", tabCode == null ? "" : tabCode);

        params.put("order", order == null ? "" : order);

        // from_poi_id and target_poi_id may be stored as null, as in the show event.
        params.put("from_poi_id", fromPoiId);

        params.put("target_poi_id", targetPoiId);

        params.put("initial_poi_enter_from", initialPoiEnterFrom == null ? "" : initialPoiEnterFrom);

        params.put("initial_poi_enter_method", initialPoiEnterMethod == null ? "" : initialPoiEnterMethod);

        params.put("initial_poi_from_group_id", initialPoiFromGroupId == null ? "" : initialPoiFromGroupId);

        params.put("poi_distance", poiDistance == null ? "" : poiDistance);

        ParamUtils2.putParam("ttls_poi_card_list_type", cardListType, params);

        ParamUtils2.putOptional(mapFrom, params);

        PageFinderExtData fromData = new PageFinderExtData(poiPageFinder);

        reporter.getClass();
        // Sent with the same PageFinderExtData wrapping as the other three events.
        EventReporter38.report("click_nearby_poi_card", params, fromData);
    }
}
