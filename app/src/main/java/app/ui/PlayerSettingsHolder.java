/*
 * Builds, on first request, four player and stream settings, mapping setting class names to
 * LiveSettingModel and setting keys to ScopeValue.PERFORMANCE. Each getter fills its own map once,
 * while it is empty, and returns the same instance afterwards.
 */
package app.ui;
import com.google.gson.JsonPrimitive;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;

import java.util.HashMap;

/** Lazily filled setting models and scope values of the player live settings. */
public final class PlayerSettingsHolder {
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(4);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(4);

    public HashMap<String, LiveSettingModel> getSettingModels() {
        if (this.settingModels.size() > 0) {
            return this.settingModels;
        }
        // Every model in this holder gets setCacheNoUpdate(true) before it is put, so a model
        // added here without that call would differ from the rest.
        LiveSettingModel loggerDisableModel = new LiveSettingModel("live_player_logger_disable", "PlayerLoggerDisableConfig", new JsonPrimitive(""));
        loggerDisableModel.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.settings.LivePlayerLoggerDisableExp", loggerDisableModel);
        LiveSettingModel loggerTaskScheduleModel = new LiveSettingModel("live_player_logger_task_schedule_exp", "PlayerLoggerTaskScheduleConfig", new JsonPrimitive(""));
        loggerTaskScheduleModel.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.settings.LivePlayerLoggerTaskScheduleSetting", loggerTaskScheduleModel);
        // The thread timeout is the one int model and is given -1; the two logger models carry
        // config type names, and the last model is boolean.
        LiveSettingModel threadTimeoutModel = new LiveSettingModel("live_player_thread_timeout_setting", "int", new JsonPrimitive(-1));
        threadTimeoutModel.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.settings.LivePlayerThreadTimeOutSetting", threadTimeoutModel);
        // The key is spelled with _app_info_budle while the class name says Bundle. The scope
        // entry below repeats the same literal, and a lookup with the other spelling finds
        // nothing.
        LiveSettingModel preInitAppInfoModel = new LiveSettingModel("live_stream_strategy_pre_init_app_info_budle", "boolean", new JsonPrimitive(Boolean.FALSE));
        preInitAppInfoModel.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.settings.LiveStreamPreInitAppInfoBundleSetting", preInitAppInfoModel);
        return this.settingModels;
    }

    public HashMap<String, ScopeValue> getScopeValues() {
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }
        this.scopeValues.put("live_player_logger_disable", ScopeValue.PERFORMANCE);
        this.scopeValues.put("live_player_logger_task_schedule_exp", ScopeValue.PERFORMANCE);
        this.scopeValues.put("live_player_thread_timeout_setting", ScopeValue.PERFORMANCE);
        this.scopeValues.put("live_stream_strategy_pre_init_app_info_budle", ScopeValue.PERFORMANCE);
        return this.scopeValues;
    }
}
