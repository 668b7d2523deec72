/*
 * Declares an empty settingModels map and an empty scopeValues map, each with capacity 1; no code
 * here fills or reads them.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;

import java.util.HashMap;

public final class ReservedSettingsHolderK {
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(1);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(1);
}
