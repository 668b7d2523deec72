/*
 * Lazily builds a map of four widget setting keys to ScopeValue, with three under REVENUE and one
 * under OTHER; settingModels stays empty here.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;

import java.util.HashMap;

public final class CrmWidgetSettings {
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(4);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(4);

    public final HashMap<String, ScopeValue> getScopeValues() {
        // The size check acts as the filled flag, so any entry a caller adds before the first call
        // stops the defaults from being added.
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }

        this.scopeValues.put("crm_lynx_widget_setting_2", ScopeValue.REVENUE);
        this.scopeValues.put("full_screen_cs_companion_fold_delay", ScopeValue.REVENUE);
        this.scopeValues.put("full_screen_optimization", ScopeValue.REVENUE);
        this.scopeValues.put("live_hide_crm_tips_widget", ScopeValue.OTHER);
        return this.scopeValues;
    }
}
