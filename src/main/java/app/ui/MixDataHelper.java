/*
 * Static accessors for a host's MixDataStore. Each handle names a host and a key, and the entry
 * under that key is expected to be a ConcurrentHashMap of params. Readers such as getBaseData and
 * getDataString fall back to an empty map or an empty string whenever the host or the entry is
 * missing or the entry has the wrong type, while putAllData creates the map on its first write
 * through getOrCreate. Fixed keys name the common data, common tracking params, share data and raw
 * data entries, and a card's tracking key is its card id plus _card_tracking_params. Raw data is a
 * single JSONObject that getRawData filters by field paths and putRawNestedData edits in place.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MixDataHelper {
    /**
     * Returns the stored map instance itself rather than a copy, so values written later through
     * putAllData are visible to anyone holding it; a null handle, a null host or a non-map entry
     * yields the empty map.
     */
    public static final Map<String, Object> getBaseData(MixDataHandle mixDataHandle) {
        if (mixDataHandle == null) {
            return EmptyMaps.emptyMap();
        }
        GameDetailMixPageHostView gameDetailMixPageHostView = mixDataHandle.host;
        String str = mixDataHandle.key;
        if (gameDetailMixPageHostView != null) {
            Object stored = gameDetailMixPageHostView.getDataStore().get(str);
            ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) (stored instanceof ConcurrentHashMap ? stored : null);
            if (concurrentHashMap != null) {
                return concurrentHashMap;
            }
        }
        return EmptyMaps.emptyMap();
    }

    /**
     * The key is the card id followed by _card_tracking_params, so card id abc gives
     * abc_card_tracking_params; a null card, host or id returns null, which the writers treat as a
     * no-op.
     */
    public static final MixTrackingHandle getCardTrackingHandle(MixPageCard mixPageCard) {
        if (mixPageCard != null) {
            GameDetailMixPageHostView host = mixPageCard.getHost();
            String cardId = mixPageCard.getCardId();
            String trackingKey = cardId != null ? StringBuilderUtil.asString(StringBuilderUtil.create().append(cardId).append("_card_tracking_params")) : null;
            if (host != null && trackingKey != null && trackingKey.length() != 0) {
                return new MixTrackingHandle(host, trackingKey);
            }
        }
        return null;
    }

    /**
     * A new handle is built on each call; a null host gives a null handle, which readers turn into
     * empty results.
     */
    public static final MixDataHandle getCommonData(GameDetailMixPageHostView gameDetailMixPageHostView) {
        if (gameDetailMixPageHostView == null) {
            return null;
        }
        return new MixDataHandle(gameDetailMixPageHostView, "__mix_base_common_data");
    }

    public static final MixDataHandle getCommonTrackingData(GameDetailMixPageHostView gameDetailMixPageHostView) {
        if (gameDetailMixPageHostView == null) {
            return null;
        }
        return new MixDataHandle(gameDetailMixPageHostView, "__mix_base_common_tracking_params");
    }

    /**
     * With an empty list the stored JSONObject instance itself is returned; otherwise
     * JsonPathPicker.pickFields selects the listed paths. No host, or raw data that is not a
     * JSONObject, yields a new empty object. The list must be non-null whenever raw data is
     * present, because isEmpty is called on it.
     */
    public static final JSONObject getRawData(GameDetailMixPageHostView gameDetailMixPageHostView, List<String> list) {
        if (gameDetailMixPageHostView != null) {
            Object rawData = gameDetailMixPageHostView.getDataStore().get("__mix_base_raw_data");
            JSONObject jSONObject = (JSONObject) null;
            if (!(rawData instanceof JSONObject)) {
                rawData = jSONObject;
            }
            JSONObject jSONObject2 = (JSONObject) rawData;
            if (jSONObject2 != null) {
                if (list.isEmpty()) {
                    return jSONObject2;
                }
                return JsonPathPicker.pickFields(list, jSONObject2);
            }
        }
        return new JSONObject();
    }

    /**
     * When str has length zero, the whole map under the handle is serialised with ViewJsonUtils,
     * and a missing map serialises the empty map instead. Otherwise only the entry named str is
     * returned via toString. A null handle, a missing map or a missing entry gives the empty
     * string.
     */
    public static String getDataString(MixDataHandle mixDataHandle, String str) {
        Object obj;
        if (str.length() == 0) {
            if (mixDataHandle == null) {
                return "";
            }
            GameDetailMixPageHostView gameDetailMixPageHostView = mixDataHandle.host;
            String str2 = mixDataHandle.key;
            if (gameDetailMixPageHostView == null || !((obj = gameDetailMixPageHostView.getDataStore().get(str2)) instanceof ConcurrentHashMap) || obj == null) {
                obj = EmptyMaps.emptyMap();
            }
            return ViewJsonUtils.toJsonString(obj);
        } else if (mixDataHandle == null) {
            return "";
        } else {
            GameDetailMixPageHostView gameDetailMixPageHostView2 = mixDataHandle.host;
            String str3 = mixDataHandle.key;
            ConcurrentHashMap concurrentHashMap = null;
            if (gameDetailMixPageHostView2 != null) {
                Object stored = gameDetailMixPageHostView2.getDataStore().get(str3);
                if (!(stored instanceof ConcurrentHashMap)) {
                    stored = null;
                }
                concurrentHashMap = (ConcurrentHashMap) stored;
            }
            if (concurrentHashMap != null) {
                obj = concurrentHashMap.get(str);
            } else {
                obj = null;
            }
            // instanceof Object is false only for null, so this check returns the empty string
            // exactly when the entry is absent.
            if (!(obj instanceof Object) || obj == null) {
                return "";
            }
            String obj2 = obj.toString();
            if (obj2 == null) {
                return "";
            }
            return obj2;
        }
    }

    /**
     * Wraps the single pair in a map and delegates to putAllData, which treats a null value as a
     * removal of str.
     */
    public static final void putData(MixTrackingHandle mixTrackingHandle, String str, Object obj) {
        if (mixTrackingHandle != null) {
            putAllData(mixTrackingHandle, SingletonMaps.mapOf(new Pair<>(str, obj)));
        }
    }

    /**
     * Finds the ConcurrentHashMap under the handle's key and creates one through getOrCreate when
     * no entry exists. It returns without writing when the handle or host is null or the existing
     * entry is not a map. It then copies every entry of map into it.
     */
    public static final void putAllData(MixTrackingHandle mixTrackingHandle, Map<String, ? extends Object> map) {
        ConcurrentHashMap concurrentHashMap;
        if (mixTrackingHandle != null) {
            GameDetailMixPageHostView gameDetailMixPageHostView = mixTrackingHandle.host;
            String str = mixTrackingHandle.key;
            ConcurrentHashMap concurrentHashMap2 = null;
            if (gameDetailMixPageHostView != null) {
                Object stored = gameDetailMixPageHostView.getDataStore().get(str);
                ConcurrentHashMap concurrentHashMap3 = null;
                if (stored instanceof ConcurrentHashMap) {
                    concurrentHashMap3 = (ConcurrentHashMap) stored;
                }
                concurrentHashMap = concurrentHashMap3;
            } else {
                concurrentHashMap = null;
            }
            if (concurrentHashMap != null) {
                concurrentHashMap2 = concurrentHashMap;
            } else {
                GameDetailMixPageHostView gameDetailMixPageHostView2 = mixTrackingHandle.host;
                String str2 = mixTrackingHandle.key;
                TrackingMapFactory trackingMapFactory = new TrackingMapFactory();
                if (gameDetailMixPageHostView2 == null) {
                    return;
                }
                Object created = gameDetailMixPageHostView2.getDataStore().getOrCreate(str2, trackingMapFactory);
                if (created instanceof ConcurrentHashMap) {
                    concurrentHashMap2 = (ConcurrentHashMap) created;
                }
                if (concurrentHashMap2 == null) {
                    return;
                }
            }
            for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // ConcurrentHashMap.put throws NullPointerException on a null value, so null is
                // treated as removal; for example, writing (from, null) deletes any stored from
                // key.
                if (value == null) {
                    concurrentHashMap2.remove(key);
                } else {
                    concurrentHashMap2.put(key, value);
                }
            }
        }
    }

    /**
     * Handle for the share data map; AdditionalCardShowTask reads game_info from this entry.
     */
    public static final MixTrackingHandle getShareHandle(GameDetailMixPageHostView gameDetailMixPageHostView) {
        if (gameDetailMixPageHostView == null) {
            return null;
        }
        return new MixTrackingHandle(gameDetailMixPageHostView, "__mix_base_share_data");
    }

    // Walks the parsed path inside the raw data and writes the value at its last segment.
    public static final void putRawNestedData(GameDetailMixPageHostView gameDetailMixPageHostView, String str, Object obj) throws JSONException {
        // Nothing is written when there is no host, the raw data is not a JSONObject, or the
        // parsed path is null or empty.
        if (gameDetailMixPageHostView != null) {
            Object rawData = gameDetailMixPageHostView.getDataStore().get("__mix_base_raw_data");
            Object parent = null;
            Object current = !(rawData instanceof JSONObject) ? null : (JSONObject) rawData;
            if (current != null) {
                List<String> parsePath = JsonPathPicker.parsePath(str);
                if (parsePath != null && !parsePath.isEmpty()) {
                    // Object segments descend with opt, and a missing key gives null. Once current
                    // is neither an object nor an array it stays null, so the walk ends with no
                    // parent. An array segment stops the walk at once: parent becomes that
                    // element, or stays null when the segment is not an integer.
                    Iterator<String> iterator = ListUtils17.subList(1, parsePath).iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            parent = current;
                            break;
                        }
                        String str2 = iterator.next();
                        if (current instanceof JSONObject) {
                            current = ((JSONObject) current).opt(str2);
                            continue;
                        }
                        if (!(current instanceof JSONArray)) {
                            current = null;
                            continue;
                        }
                        Integer parseIntOrNull = NumberParsingJvm.parseIntOrNull(str2);
                        if (parseIntOrNull != null) {
                            parent = ((JSONArray) current).opt(parseIntOrNull);
                        }
                        break;
                    }
                    // The last path segment names the slot to write in the parent that was found.
                    String str3 = (String) ListUtils17.last(parsePath);
                    if (parent instanceof JSONObject) {
                        ((JSONObject) parent).put(str3, obj);
                        return;
                    }
                    if (parent instanceof JSONArray) {
                        Integer parseIntOrNull2 = NumberParsingJvm.parseIntOrNull(str3);
                        if (parseIntOrNull2 != null) {
                            JSONArray jSONArray = (JSONArray) parent;
                            // Only existing array slots are replaced: with length 3, indices 0 to
                            // 2 are written, and index 3 or a non-numeric segment writes nothing.
                            if (MathUtils4.until(0, jSONArray.length()).contains(parseIntOrNull2)) {
                                jSONArray.put(parseIntOrNull2.intValue(), obj);
                                return;
                            }
                        }
                        Map<String, Object> ignored = EmptyParams.MAP;
                        return;
                    }
                    Map<String, Object> ignored = EmptyParams.MAP;
                    return;
                }
            }
        }
    }
}
