/*
 * Builds the parameter map for a POI-detail tracking event and sends it through EventLogger13
 * under the event name the caller supplies. Module params taken from the search scope come first.
 * The fixed enter_from value "poi_detail", the POI id, the source, the current user id, the group
 * id and the label follow in that order.
 */
package app.ui;

import java.util.LinkedHashMap;

public final class PoiDetailEventLogger {
    public static final PoiDetailEventLogger INSTANCE = new PoiDetailEventLogger();

    public static void sendEvent(String eventName, String poiId, String sourceValue, String fromGroupId, String labelName, SearchTreeEntry scope) {
        // A LinkedHashMap keeps insertion order, so the logged keys appear in the order they are
        // written below.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        PoiModuleParamsHelper.addModuleParams(linkedHashMap, scope);
        MapUtils6.putValue(linkedHashMap, "enter_from", "poi_detail");
        MapUtils6.putValue(linkedHashMap, "poi_id", poiId);
        MapUtils6.putSource(sourceValue, linkedHashMap);
        MapUtils6.putValue(linkedHashMap, "user_id", ((IAccountUserService) ServiceLocator31.getAccountUserService()).getCurUserId());
        MapUtils6.putValue(linkedHashMap, "from_group_id", fromGroupId);
        MapUtils6.putValue(linkedHashMap, "label_name", labelName);
        EventLogger13.trackEventAll(eventName, linkedHashMap);
    }
}
