package app.ui;

import com.ss.android.ugc.effectmanager.common.utils.JsonExtKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class JsonIntSumUtil {
    public static final JsonIntSumUtil instance = new JsonIntSumUtil();

    // Sums the integer values of the given keys (case-insensitive) in a JSON object; stops at the first failure
    public static int sumCountsByKeys(String json, List<String> keys) {
        int total = 0;
        try {
            // Null or malformed json fails here, so the result is 0.
            Map<String, Object> map = JsonExtKt.toMap(new JSONObject(json));
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // Keys are lower-cased with Locale.ROOT, so matching does not depend on device
                // locale. Keys differing only in case collapse, and the later one wins.
                // Non-Integer values count as 0.
                linkedHashMap.put(key.toLowerCase(Locale.ROOT), Integer.valueOf(value instanceof Integer ? ((Number) value).intValue() : 0));
            }
            // Duplicate keys are counted each time; e.g. {"a":2} with keys [a, A] gives 4. A later
            // failure returns the partial total, and int overflow wraps.
            for (String key : keys) {
                String str2 = key.toLowerCase(Locale.ROOT);
                Integer count = (Integer) linkedHashMap.get(str2);
                total += count != null ? count.intValue() : 0;
            }
        } catch (Exception unused) {
        }
        return total;
    }

    // Parses both JSON inputs when neither is empty; the returned list stays empty
    public static List parseSelectionWithThresholds(String input1, String input2) {
        ArrayList list = new ArrayList<>();
        // Empty input skips parsing; null input throws NullPointerException here, outside the try.
        if (input1.length() != 0 && input2.length() != 0) {
            try {
                SelectionVO model = (SelectionVO) GsonProviderHolder.getGson().getGson().fromJson(input1, SelectionVO.class);
                AudioMetricsThresholdParams params = (AudioMetricsThresholdParams) GsonProviderHolder.getGson().getGson().fromJson(input2, AudioMetricsThresholdParams.class);
                model.getClass();
            } catch (Exception unused) {
            }
        }
        return list;
    }

    // Copies the leaf entries of source into destination, recursing into nested HashMaps
    public static void flattenInto(Map destination, Map source) {
        // A null source does nothing. Nested maps are flattened at any depth, so inner keys can
        // overwrite outer ones. destination must be a HashMap.
        if (source != null) {
            for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
                // Only HashMap values, including LinkedHashMap, recurse; other Map types are
                // copied as leaf values.
                if (entry.getValue() instanceof HashMap) {
                    Object value = entry.getValue();
                    flattenInto(destination, value instanceof HashMap ? (HashMap) value : null);
                } else {
                    Object key = entry.getKey();
                    Object value2 = entry.getValue();
                    // Destination is cast at the leaf to the concrete type.
                    ((HashMap) destination).put(key, value2);
                }
            }
        }
    }
}
