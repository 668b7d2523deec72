/*
 * Lazily registers one LiveSettingModel under a fully qualified class-name key and returns the
 * shared settingModels map; scopeValues is left empty.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class LikeDegradeSettings {
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(1);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(1);

    public final HashMap<String, LiveSettingModel> getSettingModels() {
        if (this.settingModels.size() > 0) {
            return this.settingModels;
        }

        // The model is built from the setting key, a type-name string and a JsonPrimitive made
        // from a string literal; the map key is the class name below, not the setting key.
        final LiveSettingModel tmpM = new LiveSettingModel(
                "live_like_degrade",
                "LiveLikeDegrade",
                new JsonPrimitive("")
        );
        final String tmpReturnClassNameString = "com.bytedance.android.livesdk.livesetting.performance.degrade.LiveLikeDegradeSettings";
        this.settingModels.put(tmpReturnClassNameString, tmpM);
        return this.settingModels;
    }
}
