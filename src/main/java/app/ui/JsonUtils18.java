/*
 * Null-tolerant helpers for building and merging org.json objects. Each writer checks its inputs
 * and drops JSONException without a trace, so callers get a best-effort result rather than an
 * exception. mergeJson recurses into nested objects and arrays. getOrCreateObject and
 * getNestedObject walk or extend a tree by key.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils18 {
    /**
     * Writes only when the object, key and value are all present. Returns the same object so calls
     * can chain, or null when given null.
     */
    public static JSONObject putIfNotNull(JSONObject jsonObject, String str, Object obj) {
        if (jsonObject != null && obj != null && !TextUtils.isEmpty(str)) {
            try {
                jsonObject.put(str, obj);
            } catch (JSONException unused) {
            }
        }
        return jsonObject;
    }

    public static final void putMapIfNotNull(JSONObject jSONObject, Map<? extends String, ? extends Object> map) {
        // The map may be null here, unlike in putMap.
        if (jSONObject == null || map == null) {
            return;
        }
        // The try wraps the whole loop, so an entry that throws stops the remaining entries from
        // being written.
        try {
            for (Map.Entry<? extends String, ? extends Object> entry : map.entrySet()) {
                jSONObject.put(entry.getKey(), entry.getValue());
            }
        } catch (Throwable unused) {
        }
    }

    public static final void putPairs(JSONObject jSONObject, Object... objArr) {
        // Arguments are key, value pairs, and an odd or empty list writes nothing. Example: (obj,
        // "a", 1, "b", null) writes only a, since null values are skipped.
        if (jSONObject == null || objArr.length % 2 != 0 || objArr.length == 0) {
            return;
        }
        int length = objArr.length;
        for (int i = 0; i < length; i += 2) {
            // String.valueOf turns a null key into the text "null", which is not empty and so is
            // written as a key.
            String key = String.valueOf(objArr[i]);
            Object obj = objArr[i + 1];
            if (obj != null && !TextUtils.isEmpty(key)) {
                try {
                    jSONObject.put(key, obj);
                } catch (JSONException unused) {
                }
            }
        }
    }

    public static final void putString(String str, String str2, JSONObject jSONObject) {
        // Only a null value is skipped; the object and key must be non-null.
        if (str2 != null) {
            try {
                jSONObject.put(str, str2);
            } catch (JSONException unused) {
            }
        }
    }

    public static final void putAsString(JSONObject jSONObject, String str, Object obj) {
        if (obj != null) {
            try {
                // Stores the value's string form, so 5 becomes "5".
                jSONObject.put(str, String.valueOf(obj));
            } catch (JSONException unused) {
            }
        }
    }

    public static final void putMap(JSONObject jSONObject, Map<String, ? extends Object> map) {
        if (jSONObject == null) {
            return;
        }
        // A null map throws inside the try and the throw is swallowed, leaving the object
        // unchanged.
        try {
            for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
                jSONObject.put(entry.getKey(), entry.getValue());
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Merges the second object into the first in place. Keys absent from the first are copied, and
     * object values merge recursively. Arrays merge their lone objects when the first array has
     * exactly one element and both start with an object; otherwise the second array's items are
     * appended. Any other value is overwritten. Example: {a:[1,2]} merged with {a:[3]} gives
     * {a:[1,2,3]}.
     */
    public static void mergeJson(JSONObject jSONObject, JSONObject jSONObject2) {
        if (jSONObject == null || jSONObject2 == null || jSONObject2.length() <= 0) {
            return;
        }
        // The catch sits outside the loop, so a JSONException anywhere ends the merge and leaves
        // later keys unmerged.
        try {
            Iterator<String> itKeys = jSONObject2.keys();
            while (itKeys.hasNext()) {
                String strNext = itKeys.next();
                Object objOpt = jSONObject.opt(strNext);
                if (objOpt == null) {
                    jSONObject.put(strNext, jSONObject2.opt(strNext));
                } else if (objOpt instanceof JSONObject) {
                    mergeJson(JSONObjectProtectorUtils.getJSONObject(jSONObject, strNext), JSONObjectProtectorUtils.getJSONObject(jSONObject2, strNext));
                } else if (objOpt instanceof JSONArray) {
                    JSONArray jSONArrayOptJSONArray = jSONObject2.optJSONArray(strNext);
                    // If the second value is not an array, the first array is left as it is.
                    if (jSONArrayOptJSONArray != null) {
                        JSONArray jSONArray = (JSONArray) objOpt;
                        int length = jSONArray.length();
                        int i = 0;
                        // Example: [{x:1}] with [{y:2}] becomes [{x:1,y:2}] instead of a
                        // two-element array.
                        if (length != 1 || !(jSONArray.opt(0) instanceof JSONObject) || !(jSONArrayOptJSONArray.opt(0) instanceof JSONObject)) {
                            if (jSONArrayOptJSONArray.length() > 0) {
                                int length2 = jSONArrayOptJSONArray.length();
                                while (i < length2) {
                                    jSONArray.put(jSONArrayOptJSONArray.get(i));
                                    i++;
                                }
                            }
                        } else {
                            mergeJson(JSONArrayProtectorUtils.getJSONObject(jSONArray, 0), JSONArrayProtectorUtils.getJSONObject(jSONArrayOptJSONArray, 0));
                        }
                    }
                } else {
                    jSONObject.put(strNext, jSONObject2.opt(strNext));
                }
            }
        } catch (JSONException unused) {
        }
    }

    /**
     * Returns the child object at the key and creates and attaches an empty one when it is
     * missing. A non-object value at the key is replaced. A null parent or an empty key returns
     * the parent itself.
     */
    public static JSONObject getOrCreateObject(String str, JSONObject jSONObject) {
        if (jSONObject == null || TextUtils.isEmpty(str)) {
            return jSONObject;
        }
        JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject(str);
        if (jSONObjectOptJSONObject == null) {
            jSONObjectOptJSONObject = new JSONObject();
            try {
                jSONObject.put(str, jSONObjectOptJSONObject);
            } catch (JSONException unused) {
            }
        }
        return jSONObjectOptJSONObject;
    }

    /**
     * Follows every key except the last and returns the object that should hold the last key: with
     * keys a, b, c it returns obj.a.b. With one key or none it returns the input. A missing step
     * is logged and yields null.
     */
    public static JSONObject getNestedObject(JSONObject jSONObject, String... strArr) {
        if (jSONObject == null) {
            return null;
        }
        int i = 0;
        while (i < strArr.length - 1) {
            jSONObject = jSONObject.optJSONObject(strArr[i]);
            if (jSONObject != null) {
                i++;
            } else {
                LoggerHelper1.releaseBuilder(LoggerHelper1.obtainBuilder().append("err get json: not found node:").append(strArr[i]));
                return null;
            }
        }
        return jSONObject;
    }

    public static boolean isEmptyJson(JSONObject jSONObject) {
        return jSONObject == null || jSONObject.length() == 0;
    }
}
