/*
 * Sends game search card analytics events. Each event is built the same way: the host view's base
 * data is copied as a string map, the caller's params are added, then the module name (and button
 * name for clicks) is set and the event is logged. trackGameCardClick first turns a JSON params
 * string into that map. getPackageTypeName maps numeric package types to event labels.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class GameCardTracker {

    public static final int INITIAL_VALUE = 0;

    /**
     * Caller params are added after the base data, and module_name and btn_name are written last.
     */
    public static void trackModuleClick(GameDetailMixPageHostView hostView, String moduleName, String btnName, Map params) {
        EventLogBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_game_search_card_module_click");
        eventBuilder.putAllParams(ViewJsonUtils.toStringMap(MixDataHelper.getBaseData(MixDataHelper.getHandle(hostView))));
        eventBuilder.putAllParams(params);
        eventBuilder.putValue(moduleName, "module_name");
        eventBuilder.putValue(btnName, "btn_name");
        eventBuilder.eventLogger();
    }

    public static void trackModuleShow(GameDetailMixPageHostView hostView, String moduleName, Map params) {
        EventLogBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_game_search_card_module_show");
        eventBuilder.putAllParams(ViewJsonUtils.toStringMap(MixDataHelper.getBaseData(MixDataHelper.getHandle(hostView))));
        eventBuilder.putAllParams(params);
        eventBuilder.putValue(moduleName, "module_name");
        eventBuilder.eventLogger();
    }

    /**
     * An absent, invalid or unparsable paramsJson leaves the map empty, so the click is still
     * logged with base data and names only.
     */
    public static void trackGameCardClick(GameDetailMixPageHostView hostView, String btnName, String paramsJson) {
        Object typedParams;
        // LinkedHashMap keeps the parsed entries in insertion order.
        HashMap paramMap = new LinkedHashMap();
        if (paramsJson != null && ViewJsonUtils.isValidJson(paramsJson)) {
            try {
                // Parsing is wrapped in Result, so a JSONException or conversion error becomes a
                // Failure and does not escape.
                typedParams = LiveUtilsKt.jsonToMap(new JSONObject(paramsJson));
                Result.constructor_impl(typedParams);
            } catch (Throwable e) {
                typedParams = new Result.Failure(e);
                Result.constructor_impl(typedParams);
            }
            if (Result.isSuccess_impl(typedParams)) {
                paramMap.putAll((Map) typedParams);
            }
        }
        trackModuleClick(hostView, "game_card", btnName, paramMap);
    }

    /**
     * Example: 3 gives no_threshold_package; 0, negatives and anything above 5 give unknown.
     */
    public static String getPackageTypeName(int packageType) {
        switch (packageType) {
            case 1: return "download_package";
            case 2: return "bind_acc_package";
            case 3: return "no_threshold_package";
            case 4: return "follow_package";
            case 5: return "register_package";
            default: return "unknown";
        }
    }
}
