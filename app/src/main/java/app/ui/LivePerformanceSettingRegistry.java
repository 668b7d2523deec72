/*
 * Lazily builds and caches two lookup tables for fourteen performance-related settings. One maps
 * each setting key to a ScopeValue drawn from LINKMIC, ROOMFUNCTION, PERFORMANCE, BROADCAST and
 * WATCHLIVE. The other maps a class-name string to a LiveSettingModel built from the same key, a
 * type name and a default. Each getter fills its map once, on the first call that finds it empty,
 * and then returns that same map. Every model but the first is flagged with setCacheNoUpdate
 * before it is stored.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class LivePerformanceSettingRegistry {
    /**
     * Keyed by class-name string; it stays empty until getSettingModels runs and is mutable
     * through the public field.
     */
    public final HashMap<String, LiveSettingModel> settingModels;
    /**
     * Keyed by the setting key; empty until getScopeValues runs.
     */
    public final HashMap<String, ScopeValue> scopeValues;

    public LivePerformanceSettingRegistry() {
        // Both capacities equal the fourteen entries each map receives. HashMap rounds the hint up
        // to 16 and does not treat it as a limit.
        this.settingModels = new HashMap<>(14);
        this.scopeValues = new HashMap<>(14);
    }

    public final HashMap<String, ScopeValue> getScopeValues() {
        // A non-empty map is taken as already built. The first call sees 0 and adds 14 entries,
        // and later calls return at once; any single entry placed in the empty map beforehand
        // suppresses the whole fill.
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }
        // Keys match the models' setting keys one for one and in the same order. Scope follows the
        // key rather than the package: the game-host score key is BROADCAST while the other two
        // realtime score keys are ROOMFUNCTION.
        this.scopeValues.put("ttlive_anchor_device_score", ScopeValue.LINKMIC);
        this.scopeValues.put("broadcast_perf_score_setting_new", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("cpu_temperature_list_path", ScopeValue.PERFORMANCE);
        this.scopeValues.put("perf_fluency_optimize_setting", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("perf_use_apm_fluency_setting", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("realtime_game_host_perf_score_settings", ScopeValue.BROADCAST);
        this.scopeValues.put("realtime_host_perf_score_settings", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("realtime_perf_score_settings", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("anchor_memory_size_opt_setting", ScopeValue.BROADCAST);
        // Of the four memory keys, the anchor one is BROADCAST, the player one PERFORMANCE, and
        // the two watch ones WATCHLIVE.
        this.scopeValues.put("player_memory_opt_setting", ScopeValue.PERFORMANCE);
        this.scopeValues.put("memory_size_opt_setting", ScopeValue.WATCHLIVE);
        this.scopeValues.put("memory_size_opt_v3", ScopeValue.WATCHLIVE);
        this.scopeValues.put("watch_refresh_rate_setting", ScopeValue.WATCHLIVE);
        this.scopeValues.put("watch_live_task_reschedule", ScopeValue.WATCHLIVE);
        // The field itself is returned, shared by every caller.
        return this.scopeValues;
    }

    /**
     * Same fill-once rule as getScopeValues, applied to this map alone.
     */
    public final HashMap<String, LiveSettingModel> getSettingModels() {
        if (this.settingModels.size() > 0) {
            return this.settingModels;
        }
        // The only model here with a negative default, -1.0 as a float, and the only one not given
        // setCacheNoUpdate.
        LiveSettingModel ttliveAnchorDeviceScoreSetting = new LiveSettingModel("ttlive_anchor_device_score", "float", new JsonPrimitive(Float.valueOf(-1.0f)));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.TTliveAnchorDeviceScoreSetting", ttliveAnchorDeviceScoreSetting);
        // From here on every model is flagged before the put, so readers of the map never see one
        // of them unflagged.
        LiveSettingModel broadcastPerfScoreSetting = new LiveSettingModel("broadcast_perf_score_setting_new", "Option", new JsonPrimitive(""));
        broadcastPerfScoreSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performance.BroadcastPerfScoreSetting", broadcastPerfScoreSetting);
        // The type name denotes a string array, yet the default passed is a single string
        // primitive; the type string is handed on unchanged.
        LiveSettingModel cpuTemperaturePathListSetting = new LiveSettingModel("cpu_temperature_list_path", "java.lang.String[]", new JsonPrimitive(""));
        cpuTemperaturePathListSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performance.CpuTemperaturePathListSetting", cpuTemperaturePathListSetting);
        // The two fluency models are the only booleans in this table, both defaulting to false.
        LiveSettingModel perfFluencyOptimizeSetting = new LiveSettingModel("perf_fluency_optimize_setting", "boolean", new JsonPrimitive(Boolean.valueOf(false)));
        perfFluencyOptimizeSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performance.PerfFluencyOptimizeSetting", perfFluencyOptimizeSetting);
        LiveSettingModel perfUseApmFluencySetting = new LiveSettingModel("perf_use_apm_fluency_setting", "boolean", new JsonPrimitive(Boolean.valueOf(false)));
        perfUseApmFluencySetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performance.PerfUseApmFluencySetting", perfUseApmFluencySetting);
        LiveSettingModel realtimeGameHostPerfScoreSettings = new LiveSettingModel("realtime_game_host_perf_score_settings", "RealtimeGameHostPerfScoreConfig", new JsonPrimitive(""));
        realtimeGameHostPerfScoreSettings.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performance.RealtimeGameHostPerfScoreSettings", realtimeGameHostPerfScoreSettings);
        LiveSettingModel realtimeHostPerfScoreSettings = new LiveSettingModel("realtime_host_perf_score_settings", "RealtimeHostPerfScoreConfig", new JsonPrimitive(""));
        realtimeHostPerfScoreSettings.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performance.RealtimeHostPerfScoreSettings", realtimeHostPerfScoreSettings);
        LiveSettingModel realtimePerfScoreSettings = new LiveSettingModel("realtime_perf_score_settings", "RealtimePerfScoreConfig", new JsonPrimitive(""));
        realtimePerfScoreSettings.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performance.RealtimePerfScoreSettings", realtimePerfScoreSettings);
        LiveSettingModel anchorMemoryOptimizeSetting = new LiveSettingModel("anchor_memory_size_opt_setting", "AnchorMemoryCleanConfig", new JsonPrimitive(""));
        anchorMemoryOptimizeSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performance.memory.AnchorMemoryOptimizeSetting", anchorMemoryOptimizeSetting);
        LiveSettingModel playerMemOptimizeSetting = new LiveSettingModel("player_memory_opt_setting", "PlayerMemoryCleanConfig", new JsonPrimitive(""));
        playerMemOptimizeSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performance.memory.PlayerMemOptimizeSetting", playerMemOptimizeSetting);
        LiveSettingModel watchMemoryOptimizeSetting = new LiveSettingModel("memory_size_opt_setting", "MemoryCleanConfig", new JsonPrimitive(""));
        watchMemoryOptimizeSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performance.memory.WatchMemoryOptimizeSetting", watchMemoryOptimizeSetting);
        LiveSettingModel watchMemoryOptimizeV3Setting = new LiveSettingModel("memory_size_opt_v3", "MemoryOptConfig", new JsonPrimitive(""));
        watchMemoryOptimizeV3Setting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performance.memory.WatchMemoryOptimizeV3Setting", watchMemoryOptimizeV3Setting);
        LiveSettingModel watchRefreshRateSetting = new LiveSettingModel("watch_refresh_rate_setting", "RefreshRateConfig", new JsonPrimitive(""));
        watchRefreshRateSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performance.power.WatchRefreshRateSetting", watchRefreshRateSetting);
        // The setting key watch_live_task_reschedule is filed under a class name built from
        // different words, so the two keys cannot be derived from each other.
        LiveSettingModel watchLiveDowngradeLegoTaskSettings = new LiveSettingModel("watch_live_task_reschedule", "DowngradeLegoConfig", new JsonPrimitive(""));
        watchLiveDowngradeLegoTaskSettings.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performance.strategy.WatchLiveDowngradeLegoTaskSettings", watchLiveDowngradeLegoTaskSettings);
        // Returns the shared map, now holding all fourteen models.
        return this.settingModels;
    }
}
