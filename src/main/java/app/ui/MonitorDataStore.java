/*
 * Loads and saves a per-group map of monitor data as JSON in the Keva repo. Load takes the group
 * id as an argument, while save uses saveGroupId through MonitorKevaStore.storeGroupData. Both
 * only act on groups 1 and 2.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MonitorDataStore {
    public static int loadGroupId = -1;
    /**
     * Starts at -1, which matches no group, so saveMonitorData stores nothing until this is set to
     * 1 or 2.
     */
    public static int saveGroupId = -1;

    public static Map loadMonitorData(int groupId) {
        String json;
        switch (groupId) {
            case 1:
                json = MonitorKevaStore.getKevaRepo().getString("monitor_data_group_1", "");
                break;
            case 2:
                json = MonitorKevaStore.getKevaRepo().getString("monitor_data_group_2", "");
                break;
            default:
                json = null;
                break;
        }
        // Unknown groups, missing keys and empty strings all yield a new empty LinkedHashMap.
        if (json == null || json.length() == 0) {
            return new LinkedHashMap<>();
        }
        try {
            Map data = JsonUtils.fromJson(json, Map.class);
            if (data == null) {
                return new LinkedHashMap<>();
            }
            return MapUtils.copyMap(data);
        } catch (Throwable t) {
            return new LinkedHashMap<>();
        }
    }

    public static void saveMonitorData(Map monitorData) {
        int groupId = saveGroupId;
        String json = null;
        // Null or empty input passes null on, which storeGroupData writes as an empty string,
        // clearing the saved group.
        if (monitorData != null && !monitorData.isEmpty()) {
            try {
                Map<Object, String> data = new LinkedHashMap<>();
                for (Object item : monitorData.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    // Values are converted to strings before serializing. A null value throws
                    // here, and the whole save falls back to clearing the group.
                    data.put(entry.getKey(), entry.getValue().toString());
                }
                json = JsonUtils.toJson(data);
            } catch (Throwable t) {
                json = null;
            }
        }
        MonitorKevaStore.storeGroupData(groupId, json);
    }
}
