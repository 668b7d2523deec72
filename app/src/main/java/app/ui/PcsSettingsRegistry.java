/*
 * Builds two lookup tables that describe a fixed set of 58 live settings and hands them out on
 * demand. getSettingModels maps a fully qualified class name to a LiveSettingModel holding the
 * setting's key, a type name string and a JSON default. getScopeValues maps those same setting
 * keys to a ScopeValue. Each getter fills its own map on the first call that finds it empty and
 * returns that same map instance afterwards, so they can be called in either order. The key
 * strings must stay identical across both methods for a model's key to find its scope.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

/**
 * Holds no state beyond the two maps, and nothing is computed at construction, so a new instance
 * starts with both maps empty and pays the fill cost on the first call to each getter.
 */
public final class PcsSettingsRegistry {
    /**
     * Keyed by fully qualified setting class name, not by setting key, and filled only by
     * getSettingModels. The capacity of 58 matches the entry count, but HashMap rounds it up to 64
     * and, at the default load factor of 0.75, resizes once when the 49th entry goes in.
     */
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(58);
    /**
     * Keyed by the raw setting key string and filled only by getScopeValues. The field is public
     * and mutable, so any entry placed here before the first getScopeValues call makes the size
     * check non-zero and skips the whole fill, leaving only what the caller added.
     */
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(58);

    /**
     * Returns the shared map itself, so changes a caller makes to the result are seen by every
     * later caller and by the size check on the next call.
     */
    public final HashMap<String, ScopeValue> getScopeValues() {
        // A non-empty map counts as already filled. If the map is cleared, the next call rebuilds
        // all 58 entries, and because put replaces by key, running the fill again yields the same
        // contents without duplicates.
        if (scopeValues.size() > 0) {
            return scopeValues;
        }
        // Entries follow the same key order as getSettingModels, one scope per key, using four
        // ScopeValue constants: PCS, OTHER, SUBSCRIPTION and BROADCAST. A key added to one method
        // but not the other leaves a model with no scope, and get on this map then returns null
        // for it.
        scopeValues.put("live_pcs_deeplink_allow_list", ScopeValue.PCS);
        scopeValues.put("dm_guidance_max_show_count_per_day", ScopeValue.OTHER);
        scopeValues.put("dm_guidance_max_show_per_room", ScopeValue.OTHER);
        scopeValues.put("dm_guidance_prediction_strategy_enable", ScopeValue.OTHER);
        scopeValues.put("ttlive_leads_entrance_ctr_improvement", ScopeValue.SUBSCRIPTION);
        scopeValues.put("live_pcs_auto_expand_bio", ScopeValue.PCS);
        scopeValues.put("live_pcs_debug_boards_setting", ScopeValue.PCS);
        scopeValues.put("live_pcs_boards_image_compress_setting", ScopeValue.PCS);
        scopeValues.put("live_pcs_boards_image_opt_setting", ScopeValue.PCS);
        scopeValues.put("live_pcs_clickable_bullet_setting", ScopeValue.PCS);
        scopeValues.put("live_pcs_client_ai_event_driven_config", ScopeValue.PCS);
        scopeValues.put("live_client_ai_preload_config", ScopeValue.PCS);
        // Scopes are assigned key by key, not by name prefix: live_client_ai_preload_config just
        // above gets PCS, while live_client_ai_preload_enable gets OTHER, so a new key's scope
        // cannot be inferred from a similarly named neighbour.
        scopeValues.put("live_client_ai_preload_enable", ScopeValue.OTHER);
        scopeValues.put("live_pcs_contract_create_error_code_mock", ScopeValue.PCS);
        scopeValues.put("live_pcs_course_video_anti_screenshot_enable", ScopeValue.SUBSCRIPTION);
        scopeValues.put("live_psc_data_cache_allow_path_list", ScopeValue.SUBSCRIPTION);
        scopeValues.put("live_psc_data_cache_enable_gift_sub", ScopeValue.SUBSCRIPTION);
        scopeValues.put("live_psc_data_cache_enable_service_plus", ScopeValue.SUBSCRIPTION);
        scopeValues.put("live_pcs_dm_preload_layout_opt", ScopeValue.PCS);
        scopeValues.put("live_pcs_entrance_permission_rollback", ScopeValue.PCS);
        scopeValues.put("live_pcs_font_download_on_demand", ScopeValue.PCS);
        scopeValues.put("live_pcs_go_live_preview_opt", ScopeValue.PCS);
        scopeValues.put("live_pcs_new_form_enable", ScopeValue.PCS);
        scopeValues.put("live_pcs_form_autofill_enable", ScopeValue.PCS);
        scopeValues.put("live_pcs_new_leads_awareness_enable", ScopeValue.OTHER);
        scopeValues.put("live_pcs_new_leads_barrage_scene_key", ScopeValue.OTHER);
        scopeValues.put("live_pcs_payment_detail_error_code_mock", ScopeValue.PCS);
        scopeValues.put("live_pcs_payment_error_code_mock", ScopeValue.PCS);
        scopeValues.put("live_pcs_payment_gp_helper_url", ScopeValue.PCS);
        scopeValues.put("live_pcs_pin_card_active_time_seconds", ScopeValue.OTHER);
        scopeValues.put("live_pcs_pin_card_margin_test", ScopeValue.OTHER);
        scopeValues.put("ttlive_pcs_pin_card_migration_improvement", ScopeValue.PCS);
        scopeValues.put("live_pcs_preload_framework_prefetch_course_detail", ScopeValue.PCS);
        scopeValues.put("live_pcs_preload_framework_prefetch_service_bio_anchor", ScopeValue.PCS);
        scopeValues.put("live_pcs_preload_pin_card", ScopeValue.OTHER);
        scopeValues.put("live_pcs_run_pin_card_check_time", ScopeValue.SUBSCRIPTION);
        scopeValues.put("live_pcs_run_pin_card_client_ai_strategy", ScopeValue.SUBSCRIPTION);
        scopeValues.put("live_pcs_service_bio_form_preload", ScopeValue.PCS);
        scopeValues.put("live_pcs_service_plus_single_sku_enable", ScopeValue.SUBSCRIPTION);
        scopeValues.put("live_pcs_third_party_link_disclaimer_short_interval", ScopeValue.SUBSCRIPTION);
        scopeValues.put("live_smb_pin_card_opt", ScopeValue.PCS);
        scopeValues.put("live_smb_service_bio_design_opt", ScopeValue.PCS);
        scopeValues.put("live_subscription_queue_url", ScopeValue.SUBSCRIPTION);
        scopeValues.put("livesdk_dm_guidance_prediction_strategy", ScopeValue.OTHER);
        scopeValues.put("subscribe_monitor_enable_applog", ScopeValue.SUBSCRIPTION);
        scopeValues.put("subscribe_monitor_sample_config", ScopeValue.SUBSCRIPTION);
        scopeValues.put("schema_activity_black_list", ScopeValue.SUBSCRIPTION);
        scopeValues.put("smb_go_live_page_unify_enable", ScopeValue.PCS);
        scopeValues.put("smb_kickstart_live_guide", ScopeValue.PCS);
        scopeValues.put("live_pcs_creator_revamp", ScopeValue.PCS);
        scopeValues.put("live_pcs_optin_page_ui_style", ScopeValue.PCS);
        scopeValues.put("live_pcs_one_stop_shop_cache_duration", ScopeValue.PCS);
        scopeValues.put("smb_one_stop_shop_enable_entrance", ScopeValue.PCS);
        scopeValues.put("one_stop_shop_go_live_scheme", ScopeValue.PCS);
        // This key is SUBSCRIPTION even though its model, like the three BROADCAST ones below, is
        // built with setCacheNoUpdate(true); the scope and that flag are set independently of each
        // other.
        scopeValues.put("flash_component_setting", ScopeValue.SUBSCRIPTION);
        // BROADCAST appears only on these last three keys.
        scopeValues.put("live_decoration_intelligent_model_setting", ScopeValue.BROADCAST);
        scopeValues.put("live_decoration_audience_hide_native_board", ScopeValue.BROADCAST);
        scopeValues.put("live_decoration_native_version_setting", ScopeValue.BROADCAST);
        // Reached only after a fill; with 58 distinct keys, the map now holds exactly 58 entries.
        return scopeValues;
    }

    /**
     * Each entry pairs a class name with a model whose first constructor argument is the setting
     * key used in getScopeValues, so a full lookup goes from class name to model, then from the
     * model's key to its scope. Example: the DmGuidanceMaxShowCountPerDaySetting class name yields
     * key dm_guidance_max_show_count_per_day, type int and default 3, and that key maps to OTHER
     * in the scope table.
     */
    public final HashMap<String, LiveSettingModel> getSettingModels() {
        // Same lazy guard as getScopeValues; the two maps are checked separately, so filling one
        // never fills the other.
        if (settingModels.size() > 0) {
            return settingModels;
        }
        // The second constructor argument is a type name string and the third is a JsonPrimitive
        // default. For java.lang.String[] keys such as this one, the default is an empty-string
        // primitive, not a JSON array.
        LiveSettingModel settingModel = new LiveSettingModel("live_pcs_deeplink_allow_list", "java.lang.String[]", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.api.setting.PCSDeeplinkAllowList", settingModel);
        // Numeric defaults are boxed into JsonPrimitive using the Java literal that matches the
        // type string. The int keys get int literals, such as 3 here and 2 below; the float key
        // gets 0.5F and the long key gets 0L, so the primitive's number matches the declared kind.
        LiveSettingModel settingModel2 = new LiveSettingModel("dm_guidance_max_show_count_per_day", "int", new JsonPrimitive(3));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.DmGuidanceMaxShowCountPerDaySetting", settingModel2);
        LiveSettingModel settingModel3 = new LiveSettingModel("dm_guidance_max_show_per_room", "int", new JsonPrimitive(2));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.DmGuidanceMaxShowPerRoomSetting", settingModel3);
        LiveSettingModel settingModel4 = new LiveSettingModel("dm_guidance_prediction_strategy_enable", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.DmGuidancePredictionStrategyEnableSetting", settingModel4);
        LiveSettingModel settingModel5 = new LiveSettingModel("ttlive_leads_entrance_ctr_improvement", "int", new JsonPrimitive(0));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveLeadsEntranceCtrImprovementSetting", settingModel5);
        // Some type strings are bare names that are not fully qualified, unlike java.lang.String
        // and java.lang.String[]: LivePcsAutoExpandBioConfig here, plus ClientAiEventDrivenConfig,
        // PreloadSceneMapConfig and LiveSubscriptionQueueUrlConfig below. Their defaults are also
        // empty-string primitives.
        LiveSettingModel settingModel6 = new LiveSettingModel("live_pcs_auto_expand_bio", "LivePcsAutoExpandBioConfig", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsAutoExpandBioSetting", settingModel6);
        LiveSettingModel settingModel7 = new LiveSettingModel("live_pcs_debug_boards_setting", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsBoardsDebugSetting", settingModel7);
        // Not every int default is zero: this one is 100, and the pin card settings below use 30
        // and 300. Changing a literal here changes the default the model carries.
        LiveSettingModel settingModel8 = new LiveSettingModel("live_pcs_boards_image_compress_setting", "int", new JsonPrimitive(100));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsBoardsImageCompressSetting", settingModel8);
        LiveSettingModel settingModel9 = new LiveSettingModel("live_pcs_boards_image_opt_setting", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsBoardsImageOptSetting", settingModel9);
        LiveSettingModel settingModel10 = new LiveSettingModel("live_pcs_clickable_bullet_setting", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsClickableBulletSetting", settingModel10);
        LiveSettingModel settingModel11 = new LiveSettingModel("live_pcs_client_ai_event_driven_config", "ClientAiEventDrivenConfig", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsClientAiEventDrivenConfigSetting", settingModel11);
        LiveSettingModel settingModel12 = new LiveSettingModel("live_client_ai_preload_config", "PreloadSceneMapConfig", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsClientAiPreloadConfigSetting", settingModel12);
        LiveSettingModel settingModel13 = new LiveSettingModel("live_client_ai_preload_enable", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsClientAiPreloadEnableSetting", settingModel13);
        LiveSettingModel settingModel14 = new LiveSettingModel("live_pcs_contract_create_error_code_mock", "int", new JsonPrimitive(0));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsContractCreateErrorCodeMockSetting", settingModel14);
        // One of only two boolean defaults that are true, the other being
        // smb_one_stop_shop_enable_entrance; every other boolean model in this map defaults to
        // false.
        LiveSettingModel settingModel15 = new LiveSettingModel("live_pcs_course_video_anti_screenshot_enable", "boolean", new JsonPrimitive(true));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsCourseVideoAntiScreenshotSetting", settingModel15);
        LiveSettingModel settingModel16 = new LiveSettingModel("live_psc_data_cache_allow_path_list", "java.lang.String[]", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsDataCacheAllowPathListSetting", settingModel16);
        LiveSettingModel settingModel17 = new LiveSettingModel("live_psc_data_cache_enable_gift_sub", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsDataCacheEnableGiftSubSetting", settingModel17);
        LiveSettingModel settingModel18 = new LiveSettingModel("live_psc_data_cache_enable_service_plus", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsDataCacheEnableServicePlusSetting", settingModel18);
        LiveSettingModel settingModel19 = new LiveSettingModel("live_pcs_dm_preload_layout_opt", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsDmPreloadLayoutOptSetting", settingModel19);
        LiveSettingModel settingModel20 = new LiveSettingModel("live_pcs_entrance_permission_rollback", "int", new JsonPrimitive(0));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsEntrancePermissionRollback", settingModel20);
        LiveSettingModel settingModel21 = new LiveSettingModel("live_pcs_font_download_on_demand", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsFontDownloadOnDemandSetting", settingModel21);
        LiveSettingModel settingModel22 = new LiveSettingModel("live_pcs_go_live_preview_opt", "int", new JsonPrimitive(0));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsGoLivePreviewOpt", settingModel22);
        LiveSettingModel settingModel23 = new LiveSettingModel("live_pcs_new_form_enable", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsNewFormEnableSetting", settingModel23);
        LiveSettingModel settingModel24 = new LiveSettingModel("live_pcs_form_autofill_enable", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsFormAutofillSetting", settingModel24);
        LiveSettingModel settingModel25 = new LiveSettingModel("live_pcs_new_leads_awareness_enable", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsNewLeadsAwarenessEnableSetting", settingModel25);
        LiveSettingModel settingModel26 = new LiveSettingModel("live_pcs_new_leads_barrage_scene_key", "java.lang.String[]", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsNewLeadsBarrageSceneKeySetting", settingModel26);
        LiveSettingModel settingModel27 = new LiveSettingModel("live_pcs_payment_detail_error_code_mock", "int", new JsonPrimitive(0));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPaymentDetailErrorCodeMockSetting", settingModel27);
        LiveSettingModel settingModel28 = new LiveSettingModel("live_pcs_payment_error_code_mock", "int", new JsonPrimitive(0));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPaymentErrorCodeMockSetting", settingModel28);
        // One of two java.lang.String models with non-empty default text, together with
        // one_stop_shop_go_live_scheme; the remaining java.lang.String models default to an
        // empty-string primitive.
        LiveSettingModel settingModel29 = new LiveSettingModel("live_pcs_payment_gp_helper_url", "java.lang.String", new JsonPrimitive("https://support.google.com/googleplay/answer/1267137?co=GENIE.Platform%3DAndroid"));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPaymentGpHelperUrlSetting", settingModel29);
        LiveSettingModel settingModel30 = new LiveSettingModel("live_pcs_pin_card_active_time_seconds", "int", new JsonPrimitive(30));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPinCardActiveTimeSecondsSetting", settingModel30);
        LiveSettingModel settingModel31 = new LiveSettingModel("live_pcs_pin_card_margin_test", "int", new JsonPrimitive(0));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPinCardMarginTestSetting", settingModel31);
        LiveSettingModel settingModel32 = new LiveSettingModel("ttlive_pcs_pin_card_migration_improvement", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPinCardMigrationImprovementSetting", settingModel32);
        LiveSettingModel settingModel33 = new LiveSettingModel("live_pcs_preload_framework_prefetch_course_detail", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPreloadFrameworkPrefetchCourseDetailSetting", settingModel33);
        LiveSettingModel settingModel34 = new LiveSettingModel("live_pcs_preload_framework_prefetch_service_bio_anchor", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPreloadFrameworkPrefetchServiceBioAnchorSetting", settingModel34);
        LiveSettingModel settingModel35 = new LiveSettingModel("live_pcs_preload_pin_card", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPreloadPinCardSetting", settingModel35);
        // Default 300, next to the 30 of live_pcs_pin_card_active_time_seconds above; both are
        // plain int primitives, and this code attaches no unit to either.
        LiveSettingModel settingModel36 = new LiveSettingModel("live_pcs_run_pin_card_check_time", "int", new JsonPrimitive(300));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsRunPinCardCheckTimeSetting", settingModel36);
        LiveSettingModel settingModel37 = new LiveSettingModel("live_pcs_run_pin_card_client_ai_strategy", "int", new JsonPrimitive(0));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsRunPinCardClientAiStrategySetting", settingModel37);
        LiveSettingModel settingModel38 = new LiveSettingModel("live_pcs_service_bio_form_preload", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsServiceBioFormPreloadSetting", settingModel38);
        LiveSettingModel settingModel39 = new LiveSettingModel("live_pcs_service_plus_single_sku_enable", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsServicePlusSingleSkuEnableSetting", settingModel39);
        LiveSettingModel settingModel40 = new LiveSettingModel("live_pcs_third_party_link_disclaimer_short_interval", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsThirdPartyLinkDisclaimerTestSetting", settingModel40);
        LiveSettingModel settingModel41 = new LiveSettingModel("live_smb_pin_card_opt", "int", new JsonPrimitive(0));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSMBPinCardOpt", settingModel41);
        LiveSettingModel settingModel42 = new LiveSettingModel("live_smb_service_bio_design_opt", "int", new JsonPrimitive(0));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting", settingModel42);
        LiveSettingModel settingModel43 = new LiveSettingModel("live_subscription_queue_url", "LiveSubscriptionQueueUrlConfig", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSubscriptionQueueUrl", settingModel43);
        // The only float model here; the F suffix makes the primitive hold a Float, which matches
        // the float type string.
        LiveSettingModel settingModel44 = new LiveSettingModel("livesdk_dm_guidance_prediction_strategy", "float", new JsonPrimitive(0.5F));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivesdkDmGuidancePredictionStrategySetting", settingModel44);
        LiveSettingModel settingModel45 = new LiveSettingModel("subscribe_monitor_enable_applog", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.PcsMonitorEnableApplogSetting", settingModel45);
        LiveSettingModel settingModel46 = new LiveSettingModel("subscribe_monitor_sample_config", "java.lang.String", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.PcsMonitorSampleConfigSetting", settingModel46);
        LiveSettingModel settingModel47 = new LiveSettingModel("schema_activity_black_list", "java.lang.String[]", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.SchemaActivityBlackListSetting", settingModel47);
        LiveSettingModel settingModel48 = new LiveSettingModel("smb_go_live_page_unify_enable", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.SmbGoLivePageUnifyEnable", settingModel48);
        LiveSettingModel settingModel49 = new LiveSettingModel("smb_kickstart_live_guide", "int", new JsonPrimitive(0));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.SmbLiveKickstarterSetting", settingModel49);
        LiveSettingModel settingModel50 = new LiveSettingModel("live_pcs_creator_revamp", "int", new JsonPrimitive(0));
        // From here on, the class name keys come from the onboarding, onestopshop, infra and ui
        // sub-packages, but all share this one flat map. Class name keys must stay distinct across
        // packages, because a put with a repeated class name would replace the earlier model
        // without any error.
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.onboarding.LivePcsCreatorRevampSetting", settingModel50);
        LiveSettingModel settingModel51 = new LiveSettingModel("live_pcs_optin_page_ui_style", "int", new JsonPrimitive(0));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.onboarding.LivePcsOptinPageUIStyleSetting", settingModel51);
        // The only long model here; the literal 0L boxes a Long, so the default matches the long
        // type string.
        LiveSettingModel settingModel52 = new LiveSettingModel("live_pcs_one_stop_shop_cache_duration", "long", new JsonPrimitive(0L));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.onestopshop.LivePcsOneStopShopCacheDurationSetting", settingModel52);
        LiveSettingModel settingModel53 = new LiveSettingModel("smb_one_stop_shop_enable_entrance", "boolean", new JsonPrimitive(true));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.onestopshop.OneStopShopEntranceSetting", settingModel53);
        // Like the payment helper default, this non-empty string is the value a fresh model
        // carries, unlike the empty-string defaults of the other java.lang.String models.
        LiveSettingModel settingModel54 = new LiveSettingModel("one_stop_shop_go_live_scheme", "java.lang.String", new JsonPrimitive("sslocal://openShoot?tab=live"));
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.data.setting.onestopshop.OneStopShopGoLiveSchemaSetting", settingModel54);
        LiveSettingModel settingModel55 = new LiveSettingModel("flash_component_setting", "java.lang.String", new JsonPrimitive(""));
        // Only the last four models set cacheNoUpdate to true, each right after construction and
        // before being stored. Every other model keeps whatever the LiveSettingModel constructor
        // leaves for that flag.
        settingModel55.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.infra.flashcomponent.setting.FlashComponentSetting", settingModel55);
        LiveSettingModel settingModel56 = new LiveSettingModel("live_decoration_intelligent_model_setting", "java.lang.String", new JsonPrimitive(""));
        settingModel56.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.LiveDecorationIntelligentModelSetting", settingModel56);
        LiveSettingModel settingModel57 = new LiveSettingModel("live_decoration_audience_hide_native_board", "boolean", new JsonPrimitive(false));
        settingModel57.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.setting.LiveDecorationAudienceHideNativeBoard", settingModel57);
        // The last model sets the flag too; as an int with default 0, it follows the same boxing
        // rule as the other int models.
        LiveSettingModel settingModel58 = new LiveSettingModel("live_decoration_native_version_setting", "int", new JsonPrimitive(0));
        settingModel58.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.setting.LiveDecorationNativeVersionSetting", settingModel58);
        // Returns the same map instance on every later call; after the fill it holds 58 models,
        // one for each key in getScopeValues.
        return settingModels;
    }
}
