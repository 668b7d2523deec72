/*
 * Parses beauty item lists out of a JSON config string and keeps successful results in a static
 * map keyed by a hash of the input. Each parser reads a field whose value is itself a JSON string
 * and parses that string again. It then turns every object in that section's items array into a
 * BeautyItem whose range comes from rangeForMin. parseBeautifyItems falls back to parseBeautyItems
 * when the beautify field is absent, and any failure returns the shared empty list without caching
 * anything.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BeautyConfigParser {
    public static final HashMap<String, Object> cache = new HashMap();

    /**
     * A negative min gives the range -50 to 50, and any other min gives 0 to 100; for example, min
     * -20 yields (-50, 50) and min 10 yields (0, 100).
     */
    public static Pair rangeForMin(int minVal) {
        if (minVal < 0) {
            return new Pair(-50, 50);
        } else {
            return new Pair(0, 100);
        }
    }

    public static List parseBeautyItems(String confJson) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(HashUtils4.hash(confJson));
        // The suffix stores the beauty and beautify results for the same config under separate
        // keys.
        sb.append("_Beauty");
        String key = StringBuilderUtils.build(sb);
        Object obj = cache.get(key);
        if (obj != null) {
            List<BeautyItem> cachedItems = null;
            if (obj instanceof List) {
                cachedItems = (List<BeautyItem>) obj;
            }
            // Hands out the copyToList result rather than the stored list; a cached value that is
            // not a List gives the empty list.
            List<BeautyItem> copy = cachedItems != null ? ListUtils17.copyToList(cachedItems) : null;
            return copy == null ? EmptyList2.INSTANCE : copy;
        }

        List result = new ArrayList();
        try {
            String beautyRaw = new JSONObject(confJson).optString("beauty", null);
            // Returns the empty list without caching when the beauty field is missing, so a later
            // call parses the config again.
            if (beautyRaw == null) return EmptyList2.INSTANCE;

            JSONObject beautyJson = new JSONObject(beautyRaw);
            JSONArray items = beautyJson.optJSONArray("items");
            if (items == null) return EmptyList2.INSTANCE;

            int count = items.length();
            for (int i = 0; i < count; i++) {
                JSONObject item = JSONArrayProtectorUtils.getJSONObject(items, i);
                int minVal = item.optInt("min", 0);
                item.optInt("max", 0);
                Pair rng = rangeForMin(minVal);
                int value = item.optInt("value", 0);
                String tag = item.optString("tag", "");
                // Only min picks the range; the item's value and tag are kept as given, with an
                // empty tag when it is missing.
                result.add(new BeautyItem(tag, value, ((Number) rng.getFirst()).intValue(), ((Number) rng.getSecond()).intValue()));
            }

            // Caching happens only after every item has parsed; an exception on any element skips
            // the cache entirely.
            cache.put(key, ListUtils17.copyToList(result));
        } catch (Exception ignored) {
            return EmptyList2.INSTANCE;
        }
        return result;
    }

    public static List parseBeautifyItems(String confJson) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(HashUtils4.hash(confJson));
        sb.append("_Beautify");
        String key = StringBuilderUtils.build(sb);
        Object obj = cache.get(key);
        if (obj != null) {
            List<BeautyItem> cachedItems = null;
            if (obj instanceof List) {
                cachedItems = (List<BeautyItem>) obj;
            }
            List<BeautyItem> copy = cachedItems != null ? ListUtils17.copyToList(cachedItems) : null;
            return copy == null ? EmptyList2.INSTANCE : copy;
        }

        List result = new ArrayList();
        try {
            String beautifyRaw = new JSONObject(confJson).optString("beautify", null);
            // When there is no beautify field, the beauty section is parsed instead and cached
            // under its own key.
            if (beautifyRaw == null) return parseBeautyItems(confJson);

            JSONObject beautifyJson = new JSONObject(beautifyRaw);
            JSONArray items = beautifyJson.optJSONArray("items");
            if (items == null) return EmptyList2.INSTANCE;

            int count = items.length();
            for (int i = 0; i < count; i++) {
                JSONObject item = JSONArrayProtectorUtils.getJSONObject(items, i);
                int minVal = item.optInt("min", 0);
                item.optInt("max", 0);
                Pair rng = rangeForMin(minVal);
                int value = item.optInt("value", 0);
                String tag = item.optString("tag", "");
                result.add(new BeautyItem(tag, value, ((Number) rng.getFirst()).intValue(), ((Number) rng.getSecond()).intValue()));
            }

            cache.put(key, ListUtils17.copyToList(result));
        } catch (Exception ignored) {
            return EmptyList2.INSTANCE;
        }
        return result;
    }
}
