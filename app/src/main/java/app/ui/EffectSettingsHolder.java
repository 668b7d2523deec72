/*
 * Builds, on first request, the five effect settings, pairing a map from setting class name to
 * LiveSettingModel with a map from setting key to ScopeValue. Scopes here are mixed: two keys are
 * BROADCAST and three are OTHER. Each getter fills its own map once and returns the same instance
 * on every later call.
 */
package app.ui;
import com.google.gson.JsonPrimitive;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;

import java.util.HashMap;

/** Lazily filled setting models and scope values of the effect live settings. */
public final class EffectSettingsHolder {
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(5);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(5);

    public HashMap<String, LiveSettingModel> getSettingModels() {
        if (this.settingModels.size() > 0) {
            return this.settingModels;
        }
        // The first and last models are built inline and skip setCacheNoUpdate; the three models
        // in between have it set to true.
        this.settingModels.put("com.bytedance.android.live.effect.CheckVePluginInstalledSetting", new LiveSettingModel("check_ve_plugin_installed", "boolean", new JsonPrimitive(Boolean.TRUE)));
        LiveSettingModel modelDownloadModel = new LiveSettingModel("live_algorithm_model_download_downgrade_models", "boolean", new JsonPrimitive(Boolean.FALSE));
        modelDownloadModel.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.effect.LiveAlgorithmModelDownloadSetting", modelDownloadModel);
        LiveSettingModel anchorMakeupModel = new LiveSettingModel("live_anchor_makeup_ab_group", "int", new JsonPrimitive(Integer.valueOf(0)));
        anchorMakeupModel.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.effect.LiveAnchorMakeupAbGroupSetting", anchorMakeupModel);
        LiveSettingModel audienceMakeupModel = new LiveSettingModel("live_audience_makeup_ab_group", "int", new JsonPrimitive(Integer.valueOf(0)));
        audienceMakeupModel.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.effect.LiveAudienceMakeupAbGroupSetting", audienceMakeupModel);
        // The class sits in a countdown subpackage, but the scope map keys it by the string
        // count_down_effect_download_number, which maps to OTHER.
        this.settingModels.put("com.bytedance.android.live.effect.countdown.CountDownEffectDownloadNumberSetting", new LiveSettingModel("count_down_effect_download_number", "int", new JsonPrimitive(Integer.valueOf(0))));
        return this.settingModels;
    }

    public HashMap<String, ScopeValue> getScopeValues() {
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }
        this.scopeValues.put("check_ve_plugin_installed", ScopeValue.OTHER);
        // Of the two makeup group keys, the anchor one is BROADCAST and the audience one is OTHER,
        // so they cannot be treated alike when settings are read by scope.
        this.scopeValues.put("live_algorithm_model_download_downgrade_models", ScopeValue.BROADCAST);
        this.scopeValues.put("live_anchor_makeup_ab_group", ScopeValue.BROADCAST);
        this.scopeValues.put("live_audience_makeup_ab_group", ScopeValue.OTHER);
        this.scopeValues.put("count_down_effect_download_number", ScopeValue.OTHER);
        return this.scopeValues;
    }
}
