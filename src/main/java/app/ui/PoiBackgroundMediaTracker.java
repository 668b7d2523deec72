/*
 * Builds the analytics parameter map for background-media click and show events and sends it
 * through EventReporter38. Both methods first add the common module parameters taken from the
 * binder entry. They then add the same eight named fields and attach the page finder wrapped in
 * PageFinderExtData. The only difference between them is the event name.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;

import java.util.Map;

public final class PoiBackgroundMediaTracker {
    public static final PoiBackgroundMediaTracker INSTANCE = new PoiBackgroundMediaTracker();

    /**
     * The str arguments map in order to group_id, picture_id, aweme_type, pic_source, entity_type,
     * topic and review_id, and num maps to order.
     */
    public static void reportBackgroundMediaClick(PageFinder visibilityLifecycle, SearchTreeEntry eventBinder, Integer num, String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        PoiModuleParamsHelper.addCommonParams(paramsBuilder, eventBinder);
        MapUtils6.putParam(paramsBuilder, "group_id", str);
        MapUtils6.putParam(paramsBuilder, "picture_id", str2);
        MapUtils6.putParam(paramsBuilder, "aweme_type", str3);
        // The order value is passed as its decimal string, for example 3 becomes "3". A null num
        // is passed as null instead of throwing.
        MapUtils6.putParam(paramsBuilder, "order", num != null ? num.toString() : null);
        MapUtils6.putParam(paramsBuilder, "pic_source", str4);
        MapUtils6.putParam(paramsBuilder, "entity_type", str5);
        MapUtils6.putParam(paramsBuilder, "topic", str6);
        MapUtils6.putParam(paramsBuilder, "review_id", str7);
        EventReporter38 eventReporter38 = EventReporter38.INSTANCE;
        Map<String, String> params = paramsBuilder.params;
        PageFinderExtData visibilityLifecycleExt = new PageFinderExtData(visibilityLifecycle);
        // getClass() here only forces a null check on the singleton before the static report call.
        eventReporter38.getClass();
        EventReporter38.report("ttls_poi_background_media_click", params, visibilityLifecycleExt);
    }

    /**
     * Identical to the click report except for the event name "ttls_poi_background_media_show".
     */
    public static void reportBackgroundMediaShow(PageFinder visibilityLifecycle, SearchTreeEntry eventBinder, Integer num, String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        PoiModuleParamsHelper.addCommonParams(paramsBuilder, eventBinder);
        MapUtils6.putParam(paramsBuilder, "group_id", str);
        MapUtils6.putParam(paramsBuilder, "picture_id", str2);
        MapUtils6.putParam(paramsBuilder, "aweme_type", str3);
        MapUtils6.putParam(paramsBuilder, "order", num != null ? num.toString() : null);
        MapUtils6.putParam(paramsBuilder, "pic_source", str4);
        MapUtils6.putParam(paramsBuilder, "entity_type", str5);
        MapUtils6.putParam(paramsBuilder, "topic", str6);
        MapUtils6.putParam(paramsBuilder, "review_id", str7);
        EventReporter38 eventReporter38 = EventReporter38.INSTANCE;
        Map<String, String> params = paramsBuilder.params;
        PageFinderExtData visibilityLifecycleExt = new PageFinderExtData(visibilityLifecycle);
        eventReporter38.getClass();
        EventReporter38.report("ttls_poi_background_media_show", params, visibilityLifecycleExt);
    }
}
