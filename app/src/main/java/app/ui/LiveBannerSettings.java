/*
 * Lazily registers a single boolean LiveSettingModel, built with JsonPrimitive(true), under a
 * class-name key, and returns the same settingModels map on every later call.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class LiveBannerSettings {
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(1);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(1);

    public final HashMap<String, LiveSettingModel> getSettingModels() {
        // The local variable refers to the field itself, so the puts below go into the shared map
        // that callers receive.
        final HashMap<String, LiveSettingModel> hashMap = this.settingModels;
        if (hashMap.size() > 0) {
            return hashMap;
        }
        LiveSettingModel tmpModel = new LiveSettingModel(
                "live_banner_optimize",
                "boolean",
                new JsonPrimitive(true)
        );
        hashMap.put("com.bytedance.android.livesdk.chatroom.viewmodule.LiveBannerOptimizeSetting", tmpModel);
        return hashMap;
    }
}
