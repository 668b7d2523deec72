/*
 * Parameter bag for feature events. Values put through putParam go into a lazily created HashMap,
 * while extObj can hold a JSONObject, Bundle or Map supplied with the event. Lookups check the
 * HashMap first and fall back to extObj, so an explicit param overrides an extObj entry with the
 * same key. The typed getters build on getParam and map a missing value to null, or to 0 in
 * getInt.
 */
package app.ui;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class FeatureParams {

    public static final int DEFAULT_TYPE = 0;

    public HashMap<String, Object> params;

    @SuppressWarnings("all")
    public Object extObj;

    static {
        new FeatureParamsStub();
    }

    public <T> void putParam(T param, String logKey) {
        HashMap<String, Object> hashMap = this.params;
        // The map is created on the first put, so a bag that is never written to keeps params
        // null.
        if (hashMap == null) {
            hashMap = new HashMap<>();
            this.params = hashMap;
        }
        hashMap.put(logKey, param);
    }

    public Number getNumber(String key) {
        return ValueUtilsKt.toNumber(getParam(key));
    }

    public String getString(String key) {
        Object value = getParam(key);
        return value != null ? value.toString() : null;
    }

    public Object getParam(String key) {
        HashMap<String, Object> hashMap = this.params;
        if (hashMap != null) {
            Object value = hashMap.get(key);
            // A key mapped to null counts as missing, so the lookup goes on into extObj.
            if (value != null) return value;
        }

        Object obj = extObj;
        if (obj instanceof JSONObject) {
            Object res = ((JSONObject)obj).opt(key);
            if (res != null) return res;
        } else if (obj instanceof Bundle) {
            Object res = null;
            try {
                // Bundle access failures, OutOfMemoryError among them, are swallowed and treated
                // as a missing key.
                res = ((Bundle)obj).get(key);
            } catch (Exception exception) {
            } catch (OutOfMemoryError error) {
            }
            if (res != null) return res;
        } else if (obj instanceof Map) {
            Object res = ((Map)obj).get(key);
            if (res != null) return res;
        }

        return null;
    }

    public int getInt(String key) {
        Number number = getNumber(key);
        // A null Number gives 0, so getInt cannot tell a missing key from a stored 0.
        return (number != null ? number.intValue() : 0);
    }

    @Override
    final public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append("size:").append(params != null ? params.size() : 0)
                .append(" params:").append(params)
                .append(" extObj:").append(extObj)
        );
    }
}
