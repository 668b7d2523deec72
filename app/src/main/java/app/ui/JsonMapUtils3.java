/*
 * Static helpers that convert between string maps and JSON text and remap one set of int codes
 * onto another. Both map conversions skip entries whose key or value is empty, and they swallow
 * exceptions instead of throwing.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class JsonMapUtils3 {

    /**
     * A null map gives null. Otherwise the non-empty entries are copied into a JSONObject and
     * serialized through ViewUtils5, and any exception also gives null.
     */
    public static String toJsonString(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            for (Object entry : map.entrySet()) {
                String k = (String) ((Map.Entry) entry).getKey();
                String v = (String) ((Map.Entry) entry).getValue();
                if (TextUtils.isEmpty(k) || TextUtils.isEmpty(v)) {
                    continue;
                }
                jsonObject.put(k, v);
            }
            return ViewUtils5.jsonToString(jsonObject);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Inputs -1 through 4 map to fixed outputs; for example 0 becomes 20 and 2 becomes 1. Any
     * other input returns -1.
     */
    public static int convertCode(int code) {
        switch (code) {
            case -1: {
                return 0;
            }
            case 0: {
                return 20;
            }
            case 1: {
                return 3;
            }
            case 2: {
                return 1;
            }
            case 3: {
                return 2;
            }
            case 4: {
                return 4;
            }
            default: {
                return -1;
            }
        }
    }

    /**
     * Adds the JSON object's pairs with a non-empty key and value to the given map, which is cast
     * to HashMap. A null or empty json string leaves the map untouched. An exception stops filling
     * but keeps the pairs already added.
     */
    public static void fillMap(String json, Map map) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                Object k = iterator.next();
                String v = JSONObjectProtectorUtils.getString(jsonObject, ((String) k));
                if (TextUtils.isEmpty(((String) k)) || TextUtils.isEmpty(v)) {
                    continue;
                }
                ((HashMap) map).put(k, v);
            }
        } catch (Exception e) {
        }
    }
}
