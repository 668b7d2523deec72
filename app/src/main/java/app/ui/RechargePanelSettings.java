/*
 * Lazily registers one boolean LiveSettingModel, built from JsonPrimitive(false), under a
 * class-name key and returns the shared settingModels map. Unlike several of the other classes, it
 * does not call setCacheNoUpdate.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class RechargePanelSettings {
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(1);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(1);

    public final HashMap<String, LiveSettingModel> getSettingModels() {
        final HashMap<String, LiveSettingModel> hashMap = this.settingModels;
        String canonicalName;
        // The Boolean is boxed before the check, but it is used only when the map is empty and the
        // model is built.
        final Boolean b = false;
        LiveSettingModel tmpModel;
        if (hashMap.size() > 0) {
            return hashMap;
        }
        canonicalName = "com.bytedance.android.livesdk.impl.revenue.strategy.settings.LiveRechargePanelFallBackSetting";
        tmpModel = new LiveSettingModel(
                "live_recharge_campaign_panel_fallback",
                "boolean",
                new JsonPrimitive(b)
        );
        hashMap.put(canonicalName, tmpModel);
        return hashMap;
    }
}
