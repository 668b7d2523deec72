/*
 * Persists a history of at most five boot-stage maps, newest first, as a JSON array string in a
 * Keva repository. loadHistory parses the stored string back into maps from stage name to a long
 * or null. saveHistory loads the list, puts the new map in front, trims the list and writes all of
 * it back.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BootHistoryStore {

    public final Keva keva;
    public final String historyKey;

    public BootHistoryStore() {
        BootHistoryStore detectorStore = ColdBootAbnormalDetector.bootCache;
        this.keva = Keva.getRepo("AbnormalColdBootChecker");
        this.historyKey = "boot_history_core_stages";
    }

    public final List<Map<String, Long>> loadHistory() {
        List<Map<String, Long>> result = new ArrayList<>();
        try {
            String cachedString = keva.getString(historyKey, null);
            // When no string is stored yet, the shared empty list is returned instead of a parse
            // error.
            if ((cachedString == null || cachedString.length() == 0)) {
                return SharedEmptyList.INSTANCE;
            }
            JSONArray jsonArray = new JSONArray(cachedString);
            int size = jsonArray.length();
            for (int index = 0; index < size; index++) {
                JSONObject item = JSONArrayProtectorUtils.getJSONObject(jsonArray, index);
                Map<String, Long> stageMap = new LinkedHashMap<>();
                Iterator<String> iterator = item.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // A JSON null is kept as a null value, so an entry written as JSONObject.NULL
                    // comes back unchanged; every other value goes through optLong.
                    if (item.isNull(key)) {
                        stageMap.put(key, null);
                    } else {
                        stageMap.put(key, Long.valueOf(item.optLong(key)));
                    }
                }
                result.add(stageMap);
            }
        } catch (JSONException e) {
            // Malformed stored JSON discards the whole history instead of returning the maps
            // parsed so far.
            return SharedEmptyList.INSTANCE;
        }
        return result;
    }

    public final void saveHistory(Map<String, Long> newEntry) {
        // Copying into a new ArrayList lets the insert below work on a list that this method owns.
        List<Map<String, Long>> currentList = new ArrayList<>(loadHistory());
        ListProtector.add(currentList, 0, newEntry);
        // With five maps stored, adding one makes six, and the oldest map, which is the last
        // element, is dropped to leave five.
        while (currentList.size() > 5) {
            ListProtector.remove(currentList, currentList.size() - 1);
        }
        JSONArray jsonArray = new JSONArray();
        for (Map<String, Long> stageMap : currentList) {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, Long> entry : stageMap.entrySet()) {
                String key = entry.getKey();
                Long value = entry.getValue();
                // A failed put only skips that key; the rest of the map is still written.
                try {
                    if (value == null) {
                        jsonObject.put(key, JSONObject.NULL);
                    } else {
                        jsonObject.put(key, value.longValue());
                    }
                } catch (JSONException ignored) {
                }
            }
            jsonArray.put(jsonObject);
        }
        String finalString = jsonArray.toString();
        keva.storeString(historyKey, finalString);
    }
}
