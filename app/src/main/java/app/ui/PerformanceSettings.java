/*
 * Lazily maps four performance-related setting keys, all to ScopeValue.PERFORMANCE, and returns
 * that same map on later calls; settingModels is declared but not filled here.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;

import java.util.HashMap;

public final class PerformanceSettings {
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(4);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(4);

    public final HashMap<String, ScopeValue> getScopeValues() {
        // The map's size, not a flag, marks it as built, so a map a caller has emptied is filled
        // again on the next call.
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }

        this.scopeValues.put("live_slardar_monitor_sample_opt", ScopeValue.PERFORMANCE);
        this.scopeValues.put("live_opt_player_fluency_exp", ScopeValue.PERFORMANCE);
        this.scopeValues.put("live_slardar_log_sample_report", ScopeValue.PERFORMANCE);
        this.scopeValues.put("livesdk_delay_init_task_time", ScopeValue.PERFORMANCE);
        return this.scopeValues;
    }
}
