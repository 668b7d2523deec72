/*
 * Contract for writing typed values under a string key against a JsonObject and reading them back.
 * Each put comes as a Local and a Scoped variant, and the Scoped one takes a ScopeValue as its
 * first argument. Strings also have two extra writers, putStringOnly and putStringScopedAlt, and a
 * second reader, getStringAlt. Getters return boxed types, which admit null as a result.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.google.gson.JsonObject;

public interface ScopedSettingsEditor {
    /**
     * Unlike every other method here, the value comes first and the JsonObject second, so
     * arguments must be passed in this order.
     */
    void putBooleanLocal(Boolean value, JsonObject keyName, String paramName);

    void putBooleanScoped(ScopeValue scope, JsonObject i, String key, Boolean positive);

    void putDoubleLocal(JsonObject i, String key, Double negative);

    void putDoubleScoped(ScopeValue scope, JsonObject i, String key, Double negative);

    void putFloatLocal(JsonObject i, String key, Float negative);

    void putFloatScoped(ScopeValue scope, JsonObject i, String key, Float negative);

    void putIntLocal(JsonObject i, String key, Integer negative);

    void putIntScoped(ScopeValue scope, JsonObject i, String key, Integer negative);

    void putLongLocal(JsonObject i, String key, Long negative);

    void putLongScoped(ScopeValue scope, JsonObject i, String key, Long negative);

    void putStringArrayLocal(JsonObject i, String key, String[] value);
    void putStringArrayScoped(ScopeValue scope, JsonObject i, String key, String[] stringArray);

    void putStringLocal(JsonObject i, String key, String value);

    void putStringOnly(JsonObject i, String key, String value);

    void putStringScoped(ScopeValue scope, JsonObject i, String key, String value);

    void putStringScopedAlt(ScopeValue scope, JsonObject i, String key, String value);

    String getString(JsonObject i, String key);

    Integer getInteger(JsonObject i, String key);

    Double getDouble(JsonObject i, String key);

    Float getFloat(JsonObject i, String key);

    Long getLong(JsonObject i, String key);

    Boolean getBoolean(JsonObject i, String key);


    String getStringAlt(JsonObject i, String key);

    String[] getStringArray(JsonObject i, String key);


}
