/*
 * Resolves live setting values by key and memoizes them in a concurrent cache. A cached value
 * wins; otherwise the volatile default-value and model maps decide. Built-in field types take the
 * default as is, and other types parse a JSON string default with Gson into a type derived from
 * the current value. When neither yields a value, the caller's current value is returned and
 * cached.
 */
package app.ui;

import com.bytedance.android.live_settings.LiveSettingModel;
import com.bytedance.android.live_settings.NormalGson;
import com.bytedance.android.live_settings.SettingsManager;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LiveSettingsCache {


    public final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>(512);


    /**
     * ConcurrentHashMap rejects null values, so a null current value is simply not cached.
     */
    public final void cacheValue(Object curValue, String key) {
        if (curValue != null) {
            cache.put(key, curValue);
        }
    }


    public volatile Map<String, ? extends Object> defaultSettings;

    public volatile Map<String, LiveSettingModel> modelMap;


    public final Object getSetting(Object curValue, String key) {
        Object paramObj = cache.get(key);
        if (paramObj != null) {
            return paramObj;
        }

        // Each volatile map is read once into a local so the null check and the lookups see the
        // same instance.
        Map<String, ? extends Object> defaultValues = defaultSettings;
        Map<String, LiveSettingModel> settingModel = modelMap;

        // Until both maps are published, and for keys without a model or type name, the result is
        // null rather than curValue, and nothing is cached.
        if (defaultValues == null || settingModel == null) {
            return null;
        }

        LiveSettingModel settingModelObj = settingModel.get(key);

        if (settingModelObj == null) {
            return null;
        }

        String fieldTypeName = settingModelObj.getFieldTypeName();
        if (fieldTypeName == null) {
            return null;
        }

        switch (fieldTypeName) {
            case "java.lang.String[]":
            case "double":
            case "float":
            case "long":
            case "int":
            case "java.lang.String":
            case "boolean": {
                Object value = defaultValues.get(key);
                if (value != null) {
                    cache.put(key, value);
                    return value;
                }
                cacheValue(curValue, key);
                return curValue;

            }

            default: {
                // Custom types are stored as JSON strings
                Object value = defaultValues.get(key);
                String jsonLang = (value instanceof String) ? (String) value : null;
                if (jsonLang != null) {
                    Type customType = SettingsManager.INSTANCE.getDefaultValueCustomTypeV2(curValue);
                    Object newValue;
                    try {
                        newValue = NormalGson.singleton().fromJson(jsonLang, customType);
                    } catch (Exception e) {
                        newValue = null;
                    }
                    if (newValue != null) {
                        cache.put(key, newValue);
                        return newValue;
                    }

                }
                cacheValue(curValue, key);

                return curValue;
            }

        }


    }

}
