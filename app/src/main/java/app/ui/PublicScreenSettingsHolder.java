/*
 * Builds, on first request, eleven public screen settings, mapping setting class names to
 * LiveSettingModel and setting keys to ScopeValue, with every key scoped PUBLICSCREEN. The model
 * classes come from three packages: commentcombo, publicscreen.impl.setting and
 * livesetting.publicscreen. Each getter fills its own map only while it is empty and returns the
 * same map instance on every later call. Repeat calls therefore build nothing and share the models
 * already made.
 */
package app.ui;
import com.google.gson.JsonPrimitive;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;

import java.util.HashMap;

/** Lazily filled setting models and scope values of the public screen live settings. */
public final class PublicScreenSettingsHolder {
    /**
     * A capacity of 11 becomes a table of 16 slots with a resize threshold of 12 at the default
     * load factor, so the eleven entries fit without a resize.
     */
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(11);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(11);

    public HashMap<String, LiveSettingModel> getSettingModels() {
        if (this.settingModels.size() > 0) {
            return this.settingModels;
        }
        // Models built inline in one put never receive setCacheNoUpdate. Only the four assigned to
        // a local first (self comment update, chat line margin, chain log config and log interval)
        // have it set to true.
        this.settingModels.put("com.bytedance.android.live.commentcombo.LiveImproveHotCommentsSafetySetting", new LiveSettingModel("live_improve_hot_comments_safety", "boolean", new JsonPrimitive(Boolean.valueOf(false))));
        this.settingModels.put("com.bytedance.android.live.publicscreen.impl.setting.LiveAudienceWaveAnimationOptSetting", new LiveSettingModel("live_audience_wave_animation_opt", "boolean", new JsonPrimitive(Boolean.valueOf(false))));
        // The key livesdk_comment_emote_click_adapt shares little wording with the class's
        // ClickOpt name, so lookups in the scope map must use the key literal.
        this.settingModels.put("com.bytedance.android.live.publicscreen.impl.setting.LiveCommentEmoteClickOptSetting", new LiveSettingModel("livesdk_comment_emote_click_adapt", "boolean", new JsonPrimitive(Boolean.valueOf(false))));
        this.settingModels.put("com.bytedance.android.live.publicscreen.impl.setting.LivePublicScreenBufferUnloadSetting", new LiveSettingModel("live_public_screen_buffer_unload", "boolean", new JsonPrimitive(Boolean.valueOf(true))));
        LiveSettingModel selfCommentUpdateOptModel = new LiveSettingModel("live_public_screen_self_comment_update_opt", "int", new JsonPrimitive(Integer.valueOf(0)));
        selfCommentUpdateOptModel.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.publicscreen.impl.setting.LivePublicScreenSelfCommentUpdateOptSetting", selfCommentUpdateOptModel);
        this.settingModels.put("com.bytedance.android.live.publicscreen.impl.setting.LivePublicScreenTagFrequencySetting", new LiveSettingModel("live_public_screen_tag_frequency", "boolean", new JsonPrimitive(Boolean.valueOf(true))));
        // The only java.lang.String model in this holder; the others are boolean, int or the
        // SettingConfig type.
        this.settingModels.put("com.bytedance.android.live.publicscreen.impl.setting.LiveSuperFanEmotesUpdateToastSetting", new LiveSettingModel("live_super_fan_emotes_update_toast", "java.lang.String", new JsonPrimitive("ttlive_fanClub_superFanEmotes_error_updateApp_toast")));
        // The chat line margin is given -1 and the log interval 60, while the other two int models
        // get 0.
        LiveSettingModel chatLineMarginModel = new LiveSettingModel("live_chat_line_margin", "int", new JsonPrimitive(Integer.valueOf(-1)));
        chatLineMarginModel.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.publicscreen.LiveChatLineMarginSetting", chatLineMarginModel);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenAnimatorWithLayerSetting", new LiveSettingModel("live_public_screen_animator_with_layer", "int", new JsonPrimitive(Integer.valueOf(0))));
        // The chain log config is the one entry typed SettingConfig, and it carries a string
        // JsonPrimitive rather than a number or boolean.
        LiveSettingModel chainLogConfigModel = new LiveSettingModel("live_public_screen_chain_log_config", "SettingConfig", new JsonPrimitive(""));
        chainLogConfigModel.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenChainLogConfigSetting", chainLogConfigModel);
        LiveSettingModel logIntervalModel = new LiveSettingModel("live_public_screen_log_interval", "int", new JsonPrimitive(60));
        logIntervalModel.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenLogIntervalSetting", logIntervalModel);
        return this.settingModels;
    }

    public HashMap<String, ScopeValue> getScopeValues() {
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }
        // Entries go in the same order as the models above, one per model, so the two maps hold
        // matching key sets of eleven each.
        this.scopeValues.put("live_improve_hot_comments_safety", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_audience_wave_animation_opt", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("livesdk_comment_emote_click_adapt", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_public_screen_buffer_unload", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_public_screen_self_comment_update_opt", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_public_screen_tag_frequency", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_super_fan_emotes_update_toast", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_chat_line_margin", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_public_screen_animator_with_layer", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_public_screen_chain_log_config", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_public_screen_log_interval", ScopeValue.PUBLICSCREEN);
        return this.scopeValues;
    }
}
