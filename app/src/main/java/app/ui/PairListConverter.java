/*
 * Turns a list of string pairs into a HashMap. It returns null for a null list and skips any pair
 * whose key or value is null or empty; when a key repeats, the later pair overwrites the earlier
 * one.
 */
package app.ui;

import android.text.TextUtils;
import android.util.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PairListConverter {

    public static Map<String, String> toMap(List<Pair<String, String>> pairs) {
        if (pairs == null) return null;
        HashMap<String, String> configs = new HashMap<>();
        for (Pair<String, String> pair : pairs) {
            String key = pair.first;
            String value = pair.second;
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                configs.put(key, value);
            }
        }
        return configs;
    }
}
