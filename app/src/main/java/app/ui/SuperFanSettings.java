/*
 * Lazily registers two boolean LiveSettingModel entries, both built from JsonPrimitive(false),
 * under class-name keys, and returns the shared map after that. Neither model gets
 * setCacheNoUpdate, and scopeValues is left empty.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class SuperFanSettings {
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(2);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(2);

    public final HashMap<String, LiveSettingModel> getSettingModels() {
        final HashMap<String, LiveSettingModel> hashMap = this.settingModels;
        // A single boxed false feeds both JsonPrimitive instances, so both models are built from
        // the same Boolean object.
        final Boolean b = false;
        LiveSettingModel tmpModel;
        if (hashMap.size() > 0) {
            return hashMap;
        }
        tmpModel = new LiveSettingModel(
                "live_super_fan_emote_new_tip",
                "boolean",
                new JsonPrimitive(b)
        );
        hashMap.put("com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanEmoteNewTipSetting", tmpModel);
        // Reassigning tmpModel leaves the first model in the map, because put has already stored
        // its reference.
        tmpModel = new LiveSettingModel(
                "live_super_fan_package_prefetch_setting",
                "boolean",
                new JsonPrimitive(b)
        );
        hashMap.put("com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanPackagePrefetchSetting", tmpModel);
        return hashMap;
    }
}
