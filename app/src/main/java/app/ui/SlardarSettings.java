/*
 * Lazily registers one LiveSettingModel whose type string is java.lang.String, keyed by a
 * class-name string, and returns the same map on every later call; scopeValues stays empty.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class SlardarSettings {
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(1);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(1);

    public final HashMap<String, LiveSettingModel> getSettingModels() {
        final HashMap<String, LiveSettingModel> hashMap = this.settingModels;
        String canonicalName;
        LiveSettingModel tmpModel;
        // The check skips building the model whenever the map has any entry, so a new model is
        // built only on the first call or after a caller empties the map.
        if (hashMap.size() > 0) {
            return hashMap;
        }
        canonicalName = "com.bytedance.android.livesdk.comp.impl.logger.slardarmonitor.LiveSlardarSdkConfigSetting";
        tmpModel = new LiveSettingModel(
                "live_slardar_sdk_config",
                "java.lang.String",
                new JsonPrimitive("")
        );
        hashMap.put(canonicalName, tmpModel);
        return hashMap;
    }
}
