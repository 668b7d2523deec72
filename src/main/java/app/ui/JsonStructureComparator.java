/*
 * Checks whether two JSON values match in structure and content, appending a reason for the first
 * difference found to a StringBuilder. compareObjects and compareValues call each other
 * recursively. Objects are compared by key set and then key by key, arrays by length and then
 * index by index, and scalars by kind. Each value carries a path such as "a.b[2]" for the reason,
 * and every check returns false on its first mismatch, so a top-level call appends at most one
 * reason.
 */
package app.ui;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonStructureComparator {
    public static boolean compareObjects(JSONObject jSONObject, JSONObject jSONObject2, String str, StringBuilder reason) {
        HashSet keys1 = new HashSet();
        Iterator it1 = jSONObject.keys();
        while (it1.hasNext()) {
            keys1.add((String) it1.next());
        }
        int keyCount1 = keys1.size();

        HashSet keys2 = new HashSet();
        Iterator it2 = jSONObject2.keys();
        while (it2.hasNext()) {
            keys2.add((String) it2.next());
        }
        int keyCount2 = keys2.size();

        // Differing key counts fail before any value is visited; for example, keys {a,b} against
        // {a} append "key_count_mismatch@<path>: 2 vs 1".
        if (keyCount1 != keyCount2) {
            reason.append("key_count_mismatch@").append(str).append(": ").append(keyCount1).append(" vs ").append(keyCount2);
            return false;
        }

        // With equal counts, one key of the first object missing from the second proves the sets
        // differ; keys are visited in HashSet order, not the order they appear in the JSON.
        Iterator it3 = keys1.iterator();
        while (it3.hasNext()) {
            String key = (String) it3.next();
            if (!keys2.contains(key)) {
                reason.append("missing_key@").append(str).append(": ").append(key);
                return false;
            }
            // The root path is empty, so top-level keys appear bare and nested ones are joined
            // with dots, for example "a" and then "a.b".
            String path = str.isEmpty() ? key : StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(str).append(".").append(key));
            if (!compareValues(jSONObject.opt(key), jSONObject2.opt(key), path, reason)) {
                return false;
            }
        }
        return true;
    }

    public static boolean compareValues(Object obj1, Object obj2, String str, StringBuilder reason) {
        // Identity covers the same instance and both sides being JSONObject.NULL.
        if (obj1 == obj2) {
            return true;
        }

        if (obj1 == JSONObject.NULL) {
            obj1 = null;
        }

        if (obj2 == JSONObject.NULL) {
            obj2 = null;
        }

        // Once JSONObject.NULL has become null, either side being null reports null_mismatch.
        if (obj1 == null || obj2 == null) {
            reason.append("null_mismatch@").append(str).append(": ").append(obj1).append(" vs ").append(obj2);
            return false;
        }

        if ((obj1 instanceof JSONObject) && (obj2 instanceof JSONObject)) {
            return compareObjects((JSONObject) obj1, (JSONObject) obj2, str, reason);
        }

        if ((obj1 instanceof JSONArray) && (obj2 instanceof JSONArray)) {
            JSONArray arr1 = (JSONArray) obj1;
            JSONArray arr2 = (JSONArray) obj2;
            int len1 = arr1.length();
            int len2 = arr2.length();
            if (len1 != len2) {
                reason.append("array_len_mismatch@").append(str).append(": ").append(len1).append(" vs ").append(len2);
                return false;
            }
            for (int i = 0; i < len1; i++) {
                // Locale.US keeps the index digits ASCII; for example, "items" and 2 give
                // "items[2]", and index 0 at the root gives "[0]".
                String path = SystemApiProxy.formatString(Locale.US, "%s[%d]", new Object[]{str, Integer.valueOf(i)});
                if (!compareValues(arr1.opt(i), arr2.opt(i), path, reason)) {
                    return false;
                }
            }
            return true;
        }

        if ((obj1 instanceof Number) && (obj2 instanceof Number)) {
            // Comparing as doubles makes Integer 1 and Double 1.0 match. Double.compare treats NaN
            // as equal to NaN and 0.0 as different from -0.0, and longs beyond 2^53 can round to
            // the same double.
            double d1 = ((Number) obj1).doubleValue();
            double d2 = ((Number) obj2).doubleValue();
            if (Double.compare(d1, d2) != 0) {
                reason.append("number_mismatch@").append(str).append(": ").append(d1).append(" vs ").append(d2);
                return false;
            }
            return true;
        }

        if ((obj1 instanceof Boolean) && (obj2 instanceof Boolean)) {
            boolean b1 = ((Boolean) obj1).booleanValue();
            boolean b2 = ((Boolean) obj2).booleanValue();
            if (b1 != b2) {
                reason.append("bool_mismatch@").append(str).append(": ").append(b1).append(" vs ").append(b2);
                return false;
            }
            return true;
        }

        if ((obj1 instanceof String) && (obj2 instanceof String)) {
            String s1 = (String) obj1;
            String s2 = (String) obj2;
            if (!s1.equals(s2)) {
                reason.append("string_mismatch@").append(str).append(": ").append(s1).append(" vs ").append(s2);
                return false;
            }
            return true;
        }

        // Values of different kinds end here; for example, String "1" against Integer 1 gives
        // "type_mismatch@<path>: String vs Integer".
        reason.append("type_mismatch@").append(str).append(": ").append(obj1.getClass().getSimpleName()).append(" vs ").append(obj2.getClass().getSimpleName());
        return false;
    }
}
