/*
 * Sends post tag click and show events and a show_posts event, each built as a parameter map. The
 * tag events add module parameters from a SearchTreeEntry and the tag code, then go through
 * EventTracker43. show_posts sets the poi id, the entry page, extra data and the source group id,
 * then goes through EventReporter38 with the page finder attached.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PoiEventReporter2 {
    public static final PoiEventReporter2 INSTANCE = new PoiEventReporter2();

    public static void reportPostTagClick(SearchTreeEntry searchTreeEntry, String str) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        PoiModuleParamsHelper.addModuleParams(linkedHashMap, searchTreeEntry);
        MapUtils6.putParam("tag_code", str, linkedHashMap);
        EventTracker43.trackEventAll("ttls_post_tag_click", linkedHashMap);
    }

    public static void reportPostTagShow(SearchTreeEntry searchTreeEntry, String str) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        PoiModuleParamsHelper.addModuleParams(linkedHashMap, searchTreeEntry);
        MapUtils6.putParam("tag_code", str, linkedHashMap);
        EventTracker43.trackEventAll("ttls_post_tag_show", linkedHashMap);
    }

    public static void reportShowPosts(PageFinder pageFinder, String str, String str2, String str3) {
        EventReporter38 eventReporter38 = EventReporter38.INSTANCE;
        HashMap linkedHashMap = new LinkedHashMap();
        // A null poi id is sent as an empty string, so the key is always present.
        if (str == null) {
            str = "";
        }
        linkedHashMap.put("poi_id", str);
        linkedHashMap.put("enter_from", "poi_detail");
        // str2 is passed to MapUtils6.putExtra together with the map before the group id is added.
        MapUtils6.putExtra(str2, linkedHashMap);
        // A null group id also becomes an empty string.
        if (str3 == null) {
            str3 = "";
        }
        linkedHashMap.put("from_group_id", str3);
        EventReporter38.report("show_posts", linkedHashMap, new PageFinderExtData(pageFinder));
    }
}
