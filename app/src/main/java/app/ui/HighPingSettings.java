/*
 * Lazily maps five setting keys, all under ScopeValue.BROADCAST, and returns the same map on every
 * later call; settingModels is declared with capacity 5 but never filled.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;

import java.util.HashMap;

public final class HighPingSettings {
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(5);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(5);

    public final HashMap<String, ScopeValue> getScopeValues() {
        // Filling happens only while the map is empty, so the five puts below run once, unless a
        // caller empties the map and they run again.
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }

        this.scopeValues.put("mobile_game_feedback_analyse_info", ScopeValue.BROADCAST);
        this.scopeValues.put("high_ping_adjust_bitrate", ScopeValue.BROADCAST);
        this.scopeValues.put("mobile_high_ping_optimize_config", ScopeValue.BROADCAST);
        this.scopeValues.put("show_low_performance_tips_inapp_duartion_time", ScopeValue.BROADCAST);
        this.scopeValues.put("show_tip_low_end_device_max", ScopeValue.BROADCAST);
        return this.scopeValues;
    }
}
