/*
 * Lazily maps twelve public-screen setting keys to ScopeValue.PUBLICSCREEN and returns the same
 * map on each later call; settingModels has the same capacity but stays empty. Three keys have a
 * twin ending in _anchor, and each twin is a separate entry with the same scope.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;

import java.util.HashMap;

public final class PublicScreenSettings {
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(12);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(12);

    public final HashMap<String, ScopeValue> getScopeValues() {
        // Any content means the map is built. Since HashMap.put replaces an existing value,
        // filling it again after a clear gives the same twelve entries.
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }

        this.scopeValues.put("live_capsule_message_window_focus_experiment", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_extend_screen_guide_test_setting", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_public_screen_chat_holder_cache_config", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_public_screen_click_close_keyboard", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_public_screen_click_close_keyboard_anchor", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_public_screen_mock_delay_load", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_public_screen_sei_msg_sequence_config", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_public_screen_shadow_optimization_anchor", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_public_screen_shadow_optimization", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_public_screen_management", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_public_screen_xml_layer_opt", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_public_screen_xml_layer_opt_anchor", ScopeValue.PUBLICSCREEN);
        return this.scopeValues;
    }
}
