/*
 * Builds analytics parameters for POI favourites and for the "ymal" list and its items. Each event
 * is sent through EventReporter38.report, with the page's PageFinder wrapped as extra data. Each
 * method is static and fills a fresh LinkedHashMap, so keys keep their insertion order. A later
 * put with the same key replaces the earlier value in its original position.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PoiEventReporter {
    public static final PoiEventReporter INSTANCE = new PoiEventReporter();

    public static void reportFavouriteEntry(Boolean hasContent, PageFinder pageFinder) {
        EventReporter38 reporter = EventReporter38.INSTANCE;
        HashMap hashMap = new LinkedHashMap();
        hashMap.put("enter_from", "personal_homepage");
        hashMap.put("enter_method", "favorite_poi_personal");
        // has_content is left out when it is unknown (null). Otherwise true sends "1" and false
        // sends "0".
        if (hasContent != null) {
            hashMap.put("has_content", hasContent.booleanValue() ? "1" : "0");
        }
        PageFinderExtData extData = new PageFinderExtData(pageFinder);
        reporter.getClass();
        EventReporter38.report("enter_favourite_places", hashMap, extData);
    }

    public static void reportFavouriteToast(PageFinder pageFinder, String poiId, String enterFrom, String enterMethod) {
        // Without a POI id, nothing is reported at all.
        if (poiId != null) {
            EventReporter38 reporter = EventReporter38.INSTANCE;
            HashMap hashMap = new LinkedHashMap();
            hashMap.put("poi_id", poiId);
            hashMap.put("enter_from", enterFrom);
            hashMap.put("enter_method", enterMethod);
            PageFinderExtData extData = new PageFinderExtData(pageFinder);
            reporter.getClass();
            EventReporter38.report("show_favourite_poi_toast", hashMap, extData);
        }
    }

    public static void reportYmalShow(PageFinder pageFinder, SearchTreeEntry searchTreeEntry, String poiId, String extraParams, String fromGroupId, String enterMethod) {
        EventReporter38 reporter = EventReporter38.INSTANCE;
        HashMap hashMap = new LinkedHashMap();
        // Module params from the search tree go in first, so the fixed keys put afterwards replace
        // any entries with the same names.
        CommonEventParamsHelper.addModuleParams(hashMap, searchTreeEntry);
        // A null poi_id or from_group_id is sent as an empty string, while enter_method is passed
        // through exactly as given.
        if (poiId == null) {
            poiId = "";
        }
        hashMap.put("poi_id", poiId);
        hashMap.put("enter_from", "poi_detail");
        MapUtils6.addParams(extraParams, hashMap);
        if (fromGroupId == null) {
            fromGroupId = "";
        }
        hashMap.put("from_group_id", fromGroupId);
        hashMap.put("enter_method", enterMethod);
        PageFinderExtData extData = new PageFinderExtData(pageFinder);
        reporter.getClass();
        EventReporter38.report("show_ymal", hashMap, extData);
    }

    public static void reportYmalItemClick(String fromPoiId, String extraParams, String fromGroupId, String targetPoiId, String order, SearchTreeEntry searchTreeEntry, PageFinder pageFinder) {
        EventReporter38 reporter = EventReporter38.INSTANCE;
        HashMap hashMap = new LinkedHashMap();
        CommonEventParamsHelper.addModuleParams(hashMap, searchTreeEntry);
        hashMap.put("enter_from", "poi_detail");
        // from_poi_id, from_group_id and target_poi_id are put as given, null included. Only order
        // falls back to "".
        hashMap.put("from_poi_id", fromPoiId);
        MapUtils6.addParams(extraParams, hashMap);
        INSTANCE.getClass();
        hashMap.put("from_group_id", fromGroupId);
        hashMap.put("target_poi_id", targetPoiId);
        if (order == null) {
            order = "";
        }
        hashMap.put("order", order);
        PageFinderExtData extData = new PageFinderExtData(pageFinder);
        reporter.getClass();
        EventReporter38.report("ymal_item_click", hashMap, extData);
    }

    /**
     * Takes the same inputs and builds the same keys as reportYmalItemClick, but reports under
     * ymal_item_show.
     */
    public static void reportYmalItemShow(String fromPoiId, String extraParams, String fromGroupId, String targetPoiId, String order, SearchTreeEntry searchTreeEntry, PageFinder pageFinder) {
        EventReporter38 reporter = EventReporter38.INSTANCE;
        HashMap hashMap = new LinkedHashMap();
        CommonEventParamsHelper.addModuleParams(hashMap, searchTreeEntry);
        hashMap.put("enter_from", "poi_detail");
        hashMap.put("from_poi_id", fromPoiId);
        hashMap.put("enter_from", "poi_detail");
        MapUtils6.addParams(extraParams, hashMap);
        INSTANCE.getClass();
        hashMap.put("from_group_id", fromGroupId);
        hashMap.put("target_poi_id", targetPoiId);
        if (order == null) {
            order = "";
        }
        hashMap.put("order", order);
        PageFinderExtData extData = new PageFinderExtData(pageFinder);
        reporter.getClass();
        EventReporter38.report("ymal_item_show", hashMap, extData);
    }
}
