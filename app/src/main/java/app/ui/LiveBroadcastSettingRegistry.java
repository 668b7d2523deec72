/*
 * Lazily builds and caches two lookup tables for fifteen broadcast-side settings. One maps each
 * setting key to its ScopeValue group. The other maps a fully qualified class-name string to a
 * LiveSettingModel holding that same key, a type-name string and a default JsonPrimitive. Each
 * getter fills its own map the first time it finds it empty and then keeps returning that same map
 * object. The setting keys and their order match across both tables, so callers can join them
 * through the model's key.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class LiveBroadcastSettingRegistry {
    /**
     * Keyed by class-name string, not by setting key, and empty until getSettingModels runs, so
     * reading this public field before that call finds nothing.
     */
    public final HashMap<String, LiveSettingModel> settingModels;
    /**
     * Keyed by the raw setting key and empty until getScopeValues runs. The final modifier pins
     * only the reference, so any holder can still add or remove entries.
     */
    public final HashMap<String, ScopeValue> scopeValues;

    public LiveBroadcastSettingRegistry() {
        // The capacity is a sizing hint matched to the fifteen entries each map receives; HashMap
        // rounds it up to 16 and grows as needed, so it is no limit on entries.
        this.settingModels = new HashMap<>(15);
        this.scopeValues = new HashMap<>(15);
    }

    public final HashMap<String, ScopeValue> getScopeValues() {
        // Any entry at all counts as filled. The first call sees 0 and stores 15 entries; the
        // second sees 15 and returns at once. Clearing the map makes the next call refill it, but
        // adding even one entry to the still-empty map skips the fill below for good.
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }
        // These keys are exactly the first constructor arguments of the models in
        // getSettingModels, in the same order; a setting added to only one method breaks that
        // join.
        this.scopeValues.put("live_bg_music_default_volume_v2", ScopeValue.BROADCAST);
        this.scopeValues.put("live_bg_music_default_volume", ScopeValue.BROADCAST);
        this.scopeValues.put("live_forbbiden_detail_page", ScopeValue.BROADCAST);
        this.scopeValues.put("live_broadcast_cleaner_record_max_size", ScopeValue.BROADCAST);
        this.scopeValues.put("live_broadcast_cleaner_record_forbid", ScopeValue.BROADCAST);
        this.scopeValues.put("live_nearby_label_experiment_version", ScopeValue.BROADCAST);
        this.scopeValues.put("live_file_monitor_sample", ScopeValue.OTHER);
        this.scopeValues.put("live_broadcast_livelog_opt", ScopeValue.PERFORMANCE);
        // Scope is set per key, not taken from the class-name package: the three i18n init keys
        // get OTHER although their class names sit under a performance package, where livelog and
        // the two i18n update keys get PERFORMANCE.
        this.scopeValues.put("live_i18n_center_init_opt", ScopeValue.OTHER);
        this.scopeValues.put("live_i18n_center_init_opt_v2", ScopeValue.OTHER);
        this.scopeValues.put("live_i18n_init_task_schedule", ScopeValue.OTHER);
        this.scopeValues.put("live_i18n_init_opt_hot_keys_default", ScopeValue.OTHER);
        this.scopeValues.put("live_i18n_update_max_length", ScopeValue.PERFORMANCE);
        this.scopeValues.put("live_i18n_update_retry", ScopeValue.PERFORMANCE);
        this.scopeValues.put("keva_load_repo_opt", ScopeValue.OTHER);
        // Returns the field itself, so a caller's changes are seen by every later caller.
        return this.scopeValues;
    }

    /**
     * Same fill-once rule as getScopeValues; calling either getter never fills the other map.
     */
    public final HashMap<String, LiveSettingModel> getSettingModels() {
        if (this.settingModels.size() > 0) {
            return this.settingModels;
        }
        LiveSettingModel liveBgMusicDefaultVolumeV2Setting = new LiveSettingModel("live_bg_music_default_volume_v2", "float", new JsonPrimitive(Float.valueOf(0.15f)));
        // Lookups must use this class-name string. Here the v2 key is filed under
        // LiveBGMDefaultVolumeSetting, while the plain key below, with default 0.3 instead of
        // 0.15, sits under LiveBgMusicDefaultVolumeSetting.
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBGMDefaultVolumeSetting", liveBgMusicDefaultVolumeV2Setting);
        LiveSettingModel liveBgMusicDefaultVolumeSetting = new LiveSettingModel("live_bg_music_default_volume", "float", new JsonPrimitive(Float.valueOf(0.3f)));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBgMusicDefaultVolumeSetting", liveBgMusicDefaultVolumeSetting);
        LiveSettingModel liveForbbidenDetailPageSetting = new LiveSettingModel("live_forbbiden_detail_page", "java.lang.String", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveForbbidenDetailPageSetting", liveForbbidenDetailPageSetting);
        LiveSettingModel liveHostCleanerRecordMaxSize = new LiveSettingModel("live_broadcast_cleaner_record_max_size", "int", new JsonPrimitive(Integer.valueOf(100)));
        // The flag is set before the put, so no reader of the map sees this model unflagged. Nine
        // of the fifteen models get it; both volume models, the detail-page, nearby-label, livelog
        // and keva models do not.
        liveHostCleanerRecordMaxSize.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveHostCleanerRecordMaxSize", liveHostCleanerRecordMaxSize);
        LiveSettingModel liveHostCleanerRecordForbid = new LiveSettingModel("live_broadcast_cleaner_record_forbid", "boolean", new JsonPrimitive(Boolean.valueOf(false)));
        liveHostCleanerRecordForbid.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveHostCleanerRecordForbid", liveHostCleanerRecordForbid);
        LiveSettingModel liveNearbyLabelExperimentVersionSetting = new LiveSettingModel("live_nearby_label_experiment_version", "java.lang.String", new JsonPrimitive("v1"));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveNearbyLabelExperimentVersionSetting", liveNearbyLabelExperimentVersionSetting);
        // The declared type name and the primitive's own type need not match, here and in the I18n
        // config entries below; reading them is left to LiveSettingModel.
        LiveSettingModel liveFileMonitorSampleSetting = new LiveSettingModel("live_file_monitor_sample", "JSONObject", new JsonPrimitive(""));
        liveFileMonitorSampleSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveFileMonitorSampleSetting", liveFileMonitorSampleSetting);
        LiveSettingModel liveBroadcastLiveLogOpt = new LiveSettingModel("live_broadcast_livelog_opt", "int", new JsonPrimitive(Integer.valueOf(0)));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastLiveLogOpt", liveBroadcastLiveLogOpt);
        LiveSettingModel liveI18nCenterInitOptSetting = new LiveSettingModel("live_i18n_center_init_opt", "I18nInitOptConfig", new JsonPrimitive(""));
        liveI18nCenterInitOptSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveI18nCenterInitOptSetting", liveI18nCenterInitOptSetting);
        LiveSettingModel liveI18nCenterInitOptSettingV2 = new LiveSettingModel("live_i18n_center_init_opt_v2", "I18nInitOptConfig", new JsonPrimitive(""));
        liveI18nCenterInitOptSettingV2.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveI18nCenterInitOptSettingV2", liveI18nCenterInitOptSettingV2);
        LiveSettingModel liveI18nCenterTaskScheduleExp = new LiveSettingModel("live_i18n_init_task_schedule", "LiveI18nCenterTaskScheduleConfig", new JsonPrimitive(""));
        liveI18nCenterTaskScheduleExp.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveI18nCenterTaskScheduleExp", liveI18nCenterTaskScheduleExp);
        LiveSettingModel liveI18nHotKeysDefaultSetting = new LiveSettingModel("live_i18n_init_opt_hot_keys_default", "I18nInitOptHotKeysDefault", new JsonPrimitive(""));
        liveI18nHotKeysDefaultSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveI18nHotKeysDefaultSetting", liveI18nHotKeysDefaultSetting);
        LiveSettingModel liveI18nUpdateMaxLengthSetting = new LiveSettingModel("live_i18n_update_max_length", "I18nUpdateMaxLengthConfig", new JsonPrimitive(""));
        liveI18nUpdateMaxLengthSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveI18nUpdateMaxLengthSetting", liveI18nUpdateMaxLengthSetting);
        LiveSettingModel liveI18nUpdateRetrySetting = new LiveSettingModel("live_i18n_update_retry", "I18nUpdateRetryConfig", new JsonPrimitive(""));
        liveI18nUpdateRetrySetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveI18nUpdateRetrySetting", liveI18nUpdateRetrySetting);
        LiveSettingModel kevaLoadRepoOptSetting = new LiveSettingModel("keva_load_repo_opt", "int", new JsonPrimitive(Integer.valueOf(0)));
        // This is the only class name here under a sharedpref package instead of a livesetting
        // package.
        this.settingModels.put("com.bytedance.android.livesdk.sharedpref.KevaLoadRepoOptSetting", kevaLoadRepoOptSetting);
        return this.settingModels;
    }
}
