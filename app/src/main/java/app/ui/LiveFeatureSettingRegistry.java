/*
 * Lazily builds and caches two lookup tables for twenty-six room-feature settings. One maps each
 * setting key to a ScopeValue; five groups are used: ROOMFUNCTION, PUBLICSCREEN, COMMENT,
 * WATCHLIVE and PERFORMANCE. The other maps a fully qualified class-name string to a
 * LiveSettingModel built from the same key, a type-name string and a default JsonPrimitive, with
 * some models flagged through setCacheNoUpdate before they are stored. Each getter fills its own
 * map only when it finds it empty and otherwise returns the map already built, so the two tables
 * fill independently. Keys and their order match across both methods, letting callers join the
 * tables on the setting key.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class LiveFeatureSettingRegistry {
    /**
     * Keyed by class-name string; stays empty until getSettingModels is called, and its contents
     * remain mutable by anyone holding the field.
     */
    public final HashMap<String, LiveSettingModel> settingModels;
    /**
     * Keyed by the setting key itself; empty until getScopeValues is called.
     */
    public final HashMap<String, ScopeValue> scopeValues;

    public LiveFeatureSettingRegistry() {
        // Both capacities match the twenty-six entries each map receives. HashMap rounds 26 up to
        // 32 internally, and the value only sizes the table and never caps it.
        this.settingModels = new HashMap<>(26);
        this.scopeValues = new HashMap<>(26);
    }

    public final HashMap<String, ScopeValue> getScopeValues() {
        // Emptiness is the only sign of whether the fill has run. On a first call, size 0 leads to
        // 26 puts; on later calls, size 26 returns at once. A map cleared by a caller is refilled,
        // while one given a single foreign entry before the first call is never filled.
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }
        // Each key below is the first constructor argument of exactly one model in
        // getSettingModels, listed in the same order; changing a key in one method without the
        // other leaves a scope with no model or a model with no scope.
        this.scopeValues.put("live_billboard_avoid_keyboard", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_epi_server_feature_types", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_epi_signal_fallback_switch", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_epi_signal_fallback_interval", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_epi_signal_short_link_enable", ScopeValue.ROOMFUNCTION);
        // The scope groups do not follow the class-name packages: the chat-line, companion and
        // message-center keys get PUBLICSCREEN, the two background-animation keys are the only
        // COMMENT entries, and the barrage and font keys filed under live.setting get
        // ROOMFUNCTION.
        this.scopeValues.put("live_chat_line_margin_comment_layer_adjust", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_multi_and_cohost_barrage_position_opt", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("companion_tool_tag_frequency_control", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_message_center_tag_frequency_configs", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_message_center_tag_frequency_enabled", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_extended_screen_ui_optimize", ScopeValue.PUBLICSCREEN);
        this.scopeValues.put("live_main_frame_update_font_opt", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_publicscreen_bg_animation_duration", ScopeValue.COMMENT);
        this.scopeValues.put("live_publicscreen_bg_animation_switch_duration", ScopeValue.COMMENT);
        // All eight stream-adapter and toolbar-load keys share WATCHLIVE, and all eight are models
        // that get setCacheNoUpdate.
        this.scopeValues.put("live_stream_comment_adapter_anim", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_stream_comment_adapter", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_stream_panel_adapter", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_stream_ec_panel_adapter", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_stream_pdp_panel_adapter", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_stream_ec_panel_enhanced_adapter", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_toolbar_load_optimize_ecom_enable", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_toolbar_load_optimize", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_toolbar_tips_guide_strategy_log", ScopeValue.ROOMFUNCTION);
        this.scopeValues.put("live_feature_center_all_config", ScopeValue.PERFORMANCE);
        this.scopeValues.put("live_feature_center_config", ScopeValue.PERFORMANCE);
        this.scopeValues.put("live_feature_center_enable", ScopeValue.PERFORMANCE);
        // The field itself is returned, so every caller shares one map and sees the others'
        // changes.
        return this.scopeValues;
    }

    /**
     * Same fill-once rule as getScopeValues, kept separately, so filling this map leaves
     * scopeValues untouched and the reverse.
     */
    public final HashMap<String, LiveSettingModel> getSettingModels() {
        if (this.settingModels.size() > 0) {
            return this.settingModels;
        }
        // Each model takes the setting key, a type-name string and a default; primitive types get
        // a matching primitive default, here true, while configuration types get a string
        // primitive regardless of the type name.
        LiveSettingModel liveBillboardAvoidKeyboardSetting = new LiveSettingModel("live_billboard_avoid_keyboard", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
        this.settingModels.put("com.bytedance.android.live.billboard.LiveBillboardAvoidKeyboardSetting", liveBillboardAvoidKeyboardSetting);
        // The type name is passed through as an opaque string, so unusual forms such as this one
        // are not checked here.
        LiveSettingModel liveEpiServerFeatureTypesSetting = new LiveSettingModel("live_epi_server_feature_types", "[typealias HashMap]<String, String>", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.live.dynamicstrategy.setting.LiveEpiServerFeatureTypesSetting", liveEpiServerFeatureTypesSetting);
        LiveSettingModel liveEpiSignalFallbackSwitchSetting = new LiveSettingModel("live_epi_signal_fallback_switch", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
        this.settingModels.put("com.bytedance.android.live.dynamicstrategy.setting.LiveEpiSignalFallbackSwitchSetting", liveEpiSignalFallbackSwitchSetting);
        // A long default of 5; the JsonPrimitive stores the Long, so reading it as a long yields 5
        // exactly.
        LiveSettingModel liveEpiSignalFallbackIntervalSetting = new LiveSettingModel("live_epi_signal_fallback_interval", "long", new JsonPrimitive(Long.valueOf(5L)));
        this.settingModels.put("com.bytedance.android.live.dynamicstrategy.setting.LiveEpiSignalFallbackIntervalSetting", liveEpiSignalFallbackIntervalSetting);
        LiveSettingModel liveEpiSignalShortLinkEnableSetting = new LiveSettingModel("live_epi_signal_short_link_enable", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
        this.settingModels.put("com.bytedance.android.live.dynamicstrategy.setting.LiveEpiSignalShortLinkEnableSetting", liveEpiSignalShortLinkEnableSetting);
        // This is the only model filed under the livedecision.config package, with a
        // StrategyConfig type and a string default.
        LiveSettingModel liveChatLineMarginCommentLayerAdjustSetting = new LiveSettingModel("live_chat_line_margin_comment_layer_adjust", "StrategyConfig", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.live.livedecision.config.LiveChatLineMarginCommentLayerAdjustSetting", liveChatLineMarginCommentLayerAdjustSetting);
        LiveSettingModel liveMultiAndCoHostBarragePositionOptAnchorSetting = new LiveSettingModel("live_multi_and_cohost_barrage_position_opt", "int", new JsonPrimitive(Integer.valueOf(0)));
        this.settingModels.put("com.bytedance.android.live.setting.LiveMultiAndCoHostBarragePositionOptAnchorSetting", liveMultiAndCoHostBarragePositionOptAnchorSetting);
        // The class-name key and the setting key are unrelated strings here:
        // companion_tool_tag_frequency_control is filed under
        // LiveExtendedScreenFreqControlNewPhaseOptimizeSetting, so a lookup by one name cannot be
        // derived from the other.
        LiveSettingModel liveExtendedScreenFreqControlNewPhaseOptimizeSetting = new LiveSettingModel("companion_tool_tag_frequency_control", "boolean", new JsonPrimitive(Boolean.valueOf(false)));
        // Fifteen of the twenty-six models get this flag before being put. The eleven without it
        // are the billboard model, the four epi models, the chat-line model, the barrage,
        // frequency-configs, UI and font models, and the tips-guide model.
        liveExtendedScreenFreqControlNewPhaseOptimizeSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveExtendedScreenFreqControlNewPhaseOptimizeSetting", liveExtendedScreenFreqControlNewPhaseOptimizeSetting);
        // Unlike its neighbours, the frequency-configs model is not flagged, though the enabled
        // switch paired with it below is.
        LiveSettingModel liveExtendedScreenFreqControlOptimizeSetting = new LiveSettingModel("live_message_center_tag_frequency_configs", "FrequencyConfig", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.live.setting.LiveExtendedScreenFreqControlOptimizeSetting", liveExtendedScreenFreqControlOptimizeSetting);
        LiveSettingModel liveExtendedScreenFreqControlOptimizeEnable = new LiveSettingModel("live_message_center_tag_frequency_enabled", "boolean", new JsonPrimitive(Boolean.valueOf(false)));
        liveExtendedScreenFreqControlOptimizeEnable.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveExtendedScreenFreqControlOptimizeEnable", liveExtendedScreenFreqControlOptimizeEnable);
        LiveSettingModel liveExtendedScreenUiOptimizeSetting = new LiveSettingModel("live_extended_screen_ui_optimize", "int", new JsonPrimitive(Integer.valueOf(0)));
        this.settingModels.put("com.bytedance.android.live.setting.LiveExtendedScreenUiOptimizeSetting", liveExtendedScreenUiOptimizeSetting);
        LiveSettingModel liveMainFrameUpdateFontOptSetting = new LiveSettingModel("live_main_frame_update_font_opt", "int", new JsonPrimitive(Integer.valueOf(0)));
        this.settingModels.put("com.bytedance.android.live.setting.LiveMainFrameUpdateFontOptSetting", liveMainFrameUpdateFontOptSetting);
        // One of two long defaults in this table, 200 here and 5 for the fallback interval; both
        // carry the flag.
        LiveSettingModel livePublicScreenBgAnimationDurationSetting = new LiveSettingModel("live_publicscreen_bg_animation_duration", "long", new JsonPrimitive(Long.valueOf(200L)));
        livePublicScreenBgAnimationDurationSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LivePublicScreenBgAnimationDurationSetting", livePublicScreenBgAnimationDurationSetting);
        // The key ends in duration but the declared type and default are boolean true; the model
        // holds whatever type string it is given.
        LiveSettingModel livePublicScreenBgAnimationSwitchSetting = new LiveSettingModel("live_publicscreen_bg_animation_switch_duration", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
        livePublicScreenBgAnimationSwitchSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LivePublicScreenBgAnimationSwitchSetting", livePublicScreenBgAnimationSwitchSetting);
        // The six adapter models all default to false and all get the flag, and their scope
        // entries are all WATCHLIVE.
        LiveSettingModel liveStreamCommentAdapterAnimSetting = new LiveSettingModel("live_stream_comment_adapter_anim", "boolean", new JsonPrimitive(Boolean.valueOf(false)));
        liveStreamCommentAdapterAnimSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveStreamCommentAdapterAnimSetting", liveStreamCommentAdapterAnimSetting);
        LiveSettingModel liveStreamCommentAdapterSetting = new LiveSettingModel("live_stream_comment_adapter", "boolean", new JsonPrimitive(Boolean.valueOf(false)));
        liveStreamCommentAdapterSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveStreamCommentAdapterSetting", liveStreamCommentAdapterSetting);
        LiveSettingModel liveStreamPanelAdapterSetting = new LiveSettingModel("live_stream_panel_adapter", "boolean", new JsonPrimitive(Boolean.valueOf(false)));
        liveStreamPanelAdapterSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveStreamPanelAdapterSetting", liveStreamPanelAdapterSetting);
        LiveSettingModel liveStreamECPanelAdapterSetting = new LiveSettingModel("live_stream_ec_panel_adapter", "boolean", new JsonPrimitive(Boolean.valueOf(false)));
        liveStreamECPanelAdapterSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveStreamECPanelAdapterSetting", liveStreamECPanelAdapterSetting);
        LiveSettingModel liveStreamPdpPanelAdapterSetting = new LiveSettingModel("live_stream_pdp_panel_adapter", "boolean", new JsonPrimitive(Boolean.valueOf(false)));
        liveStreamPdpPanelAdapterSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveStreamPdpPanelAdapterSetting", liveStreamPdpPanelAdapterSetting);
        LiveSettingModel liveStreamECPanelEnhancedAdapterSetting = new LiveSettingModel("live_stream_ec_panel_enhanced_adapter", "boolean", new JsonPrimitive(Boolean.valueOf(false)));
        liveStreamECPanelEnhancedAdapterSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveStreamECPanelEnhancedAdapterSetting", liveStreamECPanelEnhancedAdapterSetting);
        // Both toolbar-load models are int-typed with default 0 and flagged, unlike the int-typed
        // barrage, UI and font models earlier, which are not.
        LiveSettingModel liveToolbarLoadOptEcomEnableSetting = new LiveSettingModel("live_toolbar_load_optimize_ecom_enable", "int", new JsonPrimitive(Integer.valueOf(0)));
        liveToolbarLoadOptEcomEnableSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveToolbarLoadOptEcomEnableSetting", liveToolbarLoadOptEcomEnableSetting);
        LiveSettingModel liveToolbarLoadOptimizeSetting = new LiveSettingModel("live_toolbar_load_optimize", "int", new JsonPrimitive(Integer.valueOf(0)));
        liveToolbarLoadOptimizeSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.setting.LiveToolbarLoadOptimizeSetting", liveToolbarLoadOptimizeSetting);
        // Boolean default true without the flag; it is the only toolbar entry scoped ROOMFUNCTION
        // instead of WATCHLIVE.
        LiveSettingModel liveToolbarTipsGuideStrategyLogSetting = new LiveSettingModel("live_toolbar_tips_guide_strategy_log", "boolean", new JsonPrimitive(Boolean.valueOf(true)));
        this.settingModels.put("com.bytedance.android.live.setting.LiveToolbarTipsGuideStrategyLogSetting", liveToolbarTipsGuideStrategyLogSetting);
        // The three feature-center models are the only ones under livestrategy.config and the only
        // PERFORMANCE-scoped entries here; all three are flagged, with two configuration types and
        // one int defaulting to 0.
        LiveSettingModel liveFeatureCenterAllConfigSetting = new LiveSettingModel("live_feature_center_all_config", "LiveFeatureCenterAllConfig", new JsonPrimitive(""));
        liveFeatureCenterAllConfigSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livestrategy.config.LiveFeatureCenterAllConfigSetting", liveFeatureCenterAllConfigSetting);
        LiveSettingModel liveFeatureCenterConfigSetting = new LiveSettingModel("live_feature_center_config", "LiveFeatureCenterConfig", new JsonPrimitive(""));
        liveFeatureCenterConfigSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livestrategy.config.LiveFeatureCenterConfigSetting", liveFeatureCenterConfigSetting);
        LiveSettingModel liveFeatureCenterEnableExp = new LiveSettingModel("live_feature_center_enable", "int", new JsonPrimitive(Integer.valueOf(0)));
        liveFeatureCenterEnableExp.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livestrategy.config.LiveFeatureCenterEnableExp", liveFeatureCenterEnableExp);
        // Returns the shared field, now holding twenty-six entries.
        return this.settingModels;
    }
}
