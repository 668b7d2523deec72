/*
 * Walks nested Maps or JSONObjects either to gather their string keys or to strip every key that
 * matches a target set. Gathering returns a LinkedHashSet in which a nested map's keys come before
 * the key that holds the map, and a repeated key appears once. Removal edits the given structures
 * in place and returns an OperateHistory with "remove" and "content", whose pairs list the keys
 * and values removed at the top level. A key for which a0.LJJJ returns true is never gathered or
 * removed.
 */
package app.ui;

import com.bytedance.helios.api.consumer.OperateHistory;
import com.bytedance.helios.api.consumer.OperatePairs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.text.a0;
import kotlin.text.u;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 递归收集 Map / JSON 中的 key，并删除与给定 key 集合匹配的项，记录被删除的键值。
 */
public final class JsonKeyCollector {

    public static final int DEFAULT_FLAG = 0;

    public static Set collectMapKeys(Map map) {
        // Only maps whose first key is a String are walked; a null or empty map, or any other map,
        // gives an empty set.
        if (map == null || map.isEmpty() || !(IterableHelpers.firstOf(map.keySet()) instanceof String)) {
            return new LinkedHashSet();
        }
        Set keys = new LinkedHashSet();
        // The loop runs over a HashMap copy, so key order follows HashMap iteration rather than
        // the caller's map.
        for (Map.Entry entry : (Set<Map.Entry>) new HashMap(map).entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // For {"a": {"b": 1}}, when a0.LJJJ rejects neither key, the recursion adds "b" first
            // and then "a" is added, giving [b, a].
            if (value instanceof Map) {
                Map childMap = (Map) value;
                if (!childMap.isEmpty() && (IterableHelpers.firstOf(childMap.keySet()) instanceof String)) {
                    keys.addAll(collectMapKeys(childMap));
                }
            }
            if (!a0.LJJJ(key)) {
                keys.add(key);
            }
        }
        return keys;
    }

    public static Set collectJsonKeys(JSONObject json) throws JSONException {
        if (json == null) {
            return new LinkedHashSet();
        }
        Set keys = new LinkedHashSet();
        Iterator it = json.keys();
        while (it.hasNext()) {
            String key = String.valueOf(it.next());
            Object value = json.get(key);
            // Only JSONObject elements of an array are descended into; nested arrays and scalar
            // elements add no keys.
            if (value instanceof JSONArray) {
                int size = ((JSONArray) value).length();
                for (int i = 0; i < size; i++) {
                    Object item = ((JSONArray) value).get(i);
                    if (item instanceof JSONObject) {
                        keys.addAll(collectJsonKeys((JSONObject) item));
                    }
                }
            } else if (value instanceof JSONObject) {
                keys.addAll(collectJsonKeys((JSONObject) value));
            }
            if (!a0.LJJJ(key)) {
                keys.add(key);
            }
        }
        return keys;
    }

    public static OperateHistory removeMatchingFromMap(Map map,
            Set targetKeys, boolean ignoreCase) {
        OperateHistory operateHistory =
                new OperateHistory("remove", "content", null);
        // Each of these cases returns a history whose pairs were never set.
        if (map == null || map.isEmpty() || !MapUtils7.isMap(map) || !(IterableHelpers.firstOf(map.keySet()) instanceof String)
                || targetKeys.isEmpty()) {
            return operateHistory;
        }
        LinkedHashMap<String, Object> matchMap = new LinkedHashMap<>();
        // Looping over a LinkedHashMap copy lets matched keys be removed from map itself without
        // disturbing the iteration.
        matchMap.putAll(MapUtils7.asMutableMap(map));
        ArrayList operatePairs = new ArrayList();
        for (Map.Entry entry : matchMap.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (MapUtils7.isMap(value)) {
                Map childMap = (Map) value;
                if (!childMap.isEmpty() && (IterableHelpers.firstOf(childMap.keySet()) instanceof String)) {
                    // The nested call strips matches from childMap in place, but its returned
                    // history is not kept, so operatePairs holds only the removals at this level.
                    removeMatchingFromMap(childMap, targetKeys, ignoreCase);
                }
            }
            if (!a0.LJJJ(key)) {
                Iterable iterable = targetKeys;
                Collection collection = iterable instanceof Collection ? (Collection) iterable : null;
                if ((collection == null || !collection.isEmpty())) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        // The first target key accepted by u.LJIJ, with ignoreCase passed through,
                        // removes the entry and records its value as text, where null becomes
                        // "null". The break keeps a key from being removed or recorded twice.
                        if (u.LJIJ((String) it.next(), key, ignoreCase)) {
                            Object object = MapUtils7.asMutableMap(map).remove(key);
                            operatePairs.add(new OperatePairs(key, String.valueOf(object), null, null));
                            break;
                        }
                    }
                }
            }
        }
        operateHistory.setPairs(operatePairs);
        return operateHistory;
    }

    public static OperateHistory removeMatchingFromJson(Set targetKeys,
            JSONObject json, boolean ignoreCase) {
        try {
            OperateHistory operateHistory =
                    new OperateHistory("remove", "content", null);
            if (json == null) {
                return operateHistory;
            }
            // Keys come from a reparsed copy of json, so removing from json inside the loop does
            // not affect the iterator, while values are still read from json itself.
            String jsonString = ViewUtils5.toJsonString(json);
            Iterator it = new JSONObject(jsonString).keys();
            ArrayList operatePairs = new ArrayList();
            while (it.hasNext()) {
                String key = String.valueOf(it.next());
                Object value = json.get(key);
                if (value instanceof JSONArray) {
                    int size = ((JSONArray) value).length();
                    for (int i = 0; i < size; i++) {
                        Object item = ((JSONArray) value).get(i);
                        if (item instanceof JSONObject) {
                            // As in the map version, nested objects are changed in place and their
                            // histories are dropped.
                            removeMatchingFromJson(targetKeys, (JSONObject) item, ignoreCase);
                        }
                    }
                } else if (value instanceof JSONObject) {
                    removeMatchingFromJson(targetKeys, (JSONObject) value, ignoreCase);
                }
                if (!a0.LJJJ(key)) {
                    Iterable filterIterable = targetKeys;
                    Collection filterCollection = filterIterable instanceof Collection ? (Collection) filterIterable : null;
                    if (filterCollection == null || !filterCollection.isEmpty()) {
                        Iterator filterIterator = filterIterable.iterator();
                        while (filterIterator.hasNext()) {
                            if (u.LJIJ((String) filterIterator.next(), key, ignoreCase)) {
                                Object value2 = json.remove(key);
                                String valueText;
                                // A removed value with no text form is recorded as "null".
                                if (value2 == null || (valueText = value2.toString()) == null) {
                                    valueText = "null";
                                }
                                operatePairs.add(new OperatePairs(key, valueText, null, null));
                                break;
                            }
                        }
                    }
                }
            }
            operateHistory.setPairs(operatePairs);
            return operateHistory;
        } catch (Throwable thrown) {
            // A checked JSONException from get or from parsing passes through without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
