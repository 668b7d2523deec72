package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

/**
 * Holds two tables for the same 250 live settings, linked only by the setting key string.
 * settingModels maps a setting's fully qualified class name to its LiveSettingModel, built from
 * the setting key, a declared type string and a default. scopeValues maps the setting key itself
 * to its ScopeValue. Adding a setting means two edits: a model in one of the fill methods and a
 * put with the identical key in buildScopeValues. If the scope put is missing, a get on
 * scopeValues for that key returns null.
 */
public final class LiveSettingsRegistry2 {
    /**
     * Capacity 250 equals the number of models a full fill adds: 150 in getSettingModels plus 100
     * from registerCoreSettings. java.util.HashMap rounds 250 up to a 256-slot table with a 0.75
     * load factor, which gives a threshold of 192. The 193rd put therefore doubles the table to
     * 512 slots, and the fill ends with 250 entries in 512 slots. The reference is final but the
     * map is open to writes. Any put made before the first getSettingModels call makes the size
     * check there skip the whole fill.
     */
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(250);
    /**
     * Same capacity and the same single resize at the 193rd put, because buildScopeValues also
     * adds exactly 250 entries. Keys here are setting keys, the first LiveSettingModel constructor
     * argument, never class names. A lookup with a class name from settingModels finds nothing.
     */
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(250);

    /**
     * Puts the middle 100 of the 250 models into settingModels. In this class it is called only
     * from inside the fill branch of getSettingModels, after that method's first 100 puts. It has
     * no empty check of its own. If run before getSettingModels, it leaves the map non-empty, and
     * the size check there then returns these 100 without ever adding the other 150. If run a
     * second time, it builds new model objects and puts them over the same 100 class-name keys,
     * replacing the earlier objects and leaving the size unchanged.
     */
    public final void registerCoreSettings() {
        // This key is written in CamelCase rather than snake_case. scopeValues stores it with the
        // same spelling, so any lookup must use this exact string. The scope entries for this
        // method run from this key to "setting_init_repo_opt" in buildScopeValues, in the same
        // order as the puts here.
        LiveSettingModel liveSettingModel = new LiveSettingModel("PushParamsStoreInvalidOptSetting", "boolean", new JsonPrimitive(true));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.PushParamsStoreInvalidOptSetting", liveSettingModel);
        // A type given as a bare class name, RoomPingIntervalConfig here, still gets a string
        // primitive as its default, not a JSON object. The default's JSON kind therefore does not
        // match the declared type. The type string is the only place the intended shape is
        // recorded.
        LiveSettingModel liveSettingModel2 = new LiveSettingModel("room_ping_interval", "RoomPingIntervalConfig", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.RoomPingIntervalSetting", liveSettingModel2);
        LiveSettingModel liveSettingModel3 = new LiveSettingModel("ttlh_anchor_surface_size_opt", "int", new JsonPrimitive(0));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.TTLHAnchorSurfaceSizeOpt", liveSettingModel3);
        LiveSettingModel liveSettingModel4 = new LiveSettingModel("ttlive_game_anchor_heartbeat", "int", new JsonPrimitive(1));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.TtliveGameAnchorHeartbeatSetting", liveSettingModel4);
        LiveSettingModel liveSettingModel5 = new LiveSettingModel("ttlive_game_ping_anchor_opt", "int", new JsonPrimitive(0));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.TtliveGamePingAnchorOptSetting", liveSettingModel5);
        LiveSettingModel liveSettingModel6 = new LiveSettingModel("ttlive_game_speed_detector_cache_manual", "int", new JsonPrimitive(1));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.TtliveGameSpeedDetectorCacheManualSetting", liveSettingModel6);
        LiveSettingModel liveSettingModel7 = new LiveSettingModel("live_pcs_optin_saf", "int", new JsonPrimitive(0));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.pcs.LivePcsOptinSafSetting", liveSettingModel7);
        LiveSettingModel liveSettingModel8 = new LiveSettingModel("live_smb_kyc_kyb_guidance_skip_frequency_control", "int", new JsonPrimitive(0));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.subscription.LiveSmbKycKybGuidanceDebugSetting", liveSettingModel8);
        // Here the declared type really is java.lang.String, so the string default matches its
        // type. Structured types reuse the same kind of string default without matching.
        LiveSettingModel liveSettingModel9 = new LiveSettingModel("live_subscription_upsell_url", "java.lang.String", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting", liveSettingModel9);
        LiveSettingModel liveSettingModel10 = new LiveSettingModel("live_bottom_tab_style", "LiveBottomTabConfig", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.feed.LiveBottomTabStyleSetting", liveSettingModel10);
        // Array types are written as "java.lang.String[]" and also get a string primitive default,
        // not a JSON array. Nothing in this class converts between the two.
        LiveSettingModel liveSettingModel11 = new LiveSettingModel("live_huawei_fold_screen_device_list", "java.lang.String[]", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.feed.LiveHuaweiFoldScreenDeviceListSetting", liveSettingModel11);
        LiveSettingModel liveSettingModel12 = new LiveSettingModel("live_samsung_foldscreen_device_list", "java.lang.String[]", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.feed.LiveSamsungFoldScreenDeviceListSetting", liveSettingModel12);
        LiveSettingModel liveSettingModel13 = new LiveSettingModel("ttlive_gecko_resource_storage_opt", "GeckoStorageOpt", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.gecko.GeckoStorageOptSetting", liveSettingModel13);
        LiveSettingModel liveSettingModel14 = new LiveSettingModel("tt_live_gecko_cdn_base_path", "GeckoSetting", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.gecko.TTLiveGeckoBaseUrlSetting", liveSettingModel14);
        LiveSettingModel liveSettingModel15 = new LiveSettingModel("tt_live_gecko_resource_undelete_list", "GeckoUnDelete", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.gecko.TTLiveGeckoUnDeleteSetting", liveSettingModel15);
        LiveSettingModel liveSettingModel16 = new LiveSettingModel("tt_live_gecko_cdn_base_path_opt", "URLConfig", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.gecko.TtLiveGeckoCdnBasePathOptSetting", liveSettingModel16);
        // Boolean defaults are passed as Java booleans, so the primitive holds a Boolean that
        // matches the declared "boolean".
        LiveSettingModel liveSettingModel17 = new LiveSettingModel("camera_mode_fix_setting", "boolean", new JsonPrimitive(true));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.CameraModeFixSetting", liveSettingModel17);
        LiveSettingModel liveSettingModel18 = new LiveSettingModel("linkmic_performance_report_opt_v4", "int", new JsonPrimitive(1));
        // The V4 and V5 classes have separate keys, both defaulting to 1, and separate scope
        // entries. They share no value, and changing one leaves the other as it is.
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPerformanceReportOptSettingV4", liveSettingModel18);
        LiveSettingModel liveSettingModel19 = new LiveSettingModel("linkmic_performance_report_opt_v5", "int", new JsonPrimitive(1));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPerformanceReportOptSettingV5", liveSettingModel19);
        LiveSettingModel liveSettingModel20 = new LiveSettingModel("linkmic_report_opt", "boolean", new JsonPrimitive(true));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicReportOptSetting", liveSettingModel20);
        LiveSettingModel liveSettingModel21 = new LiveSettingModel("live_match_force_not_use_cache", "boolean", new JsonPrimitive(true));
        // The cache flag is set on the model before the put, and only on entries that call it.
        // Every other entry keeps whatever LiveSettingModel starts with. Whether an entry is
        // flagged is a per-setting choice and does not follow package, type or scope.
        liveSettingModel21.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LiveMatchForceNotUseCacheSetting", liveSettingModel21);
        LiveSettingModel liveSettingModel22 = new LiveSettingModel("multi_guest_live_replay_to_guest", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestReplayToGuestSetting", liveSettingModel22);
        LiveSettingModel liveSettingModel23 = new LiveSettingModel("multi_guest_sdk_rtc_init_error_link_opt", "int", new JsonPrimitive(0));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSdkRtcInitErrorLinkOptSetting", liveSettingModel23);
        LiveSettingModel liveSettingModel24 = new LiveSettingModel("ttlh_gles_version_report", "int", new JsonPrimitive(1));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.TTLHGLVersionReportSettings", liveSettingModel24);
        LiveSettingModel liveSettingModel25 = new LiveSettingModel("ttlive_applog_flush_opt", "ApplogFlushOpt", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.AppLogFlushOptSetting", liveSettingModel25);
        LiveSettingModel liveSettingModel26 = new LiveSettingModel("live_applog_flush_tea_thread_fix", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.AppLogFlushTeaThreadFixExp", liveSettingModel26);
        LiveSettingModel liveSettingModel27 = new LiveSettingModel("dummy_fast_gift_init_config", "boolean", new JsonPrimitive(true));
        liveSettingModel27.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.DummyFastGiftInitConfig", liveSettingModel27);
        LiveSettingModel liveSettingModel28 = new LiveSettingModel("enable_image_default_565", "boolean", new JsonPrimitive(true));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.EnableImageDefault565Setting", liveSettingModel28);
        LiveSettingModel liveSettingModel29 = new LiveSettingModel("enable_parse_push_slimroom", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.EnableParsePushSlimroomSetting", liveSettingModel29);
        LiveSettingModel liveSettingModel30 = new LiveSettingModel("game_dual_device_sei_refresh_setting", "int", new JsonPrimitive(1));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.GameDualDeviceSeiRefreshSetting", liveSettingModel30);
        LiveSettingModel liveSettingModel31 = new LiveSettingModel("game_dual_device_vertical_full_video_enable", "boolean", new JsonPrimitive(true));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.GameDualDeviceVerticalFullVideoEnabled", liveSettingModel31);
        LiveSettingModel liveSettingModel32 = new LiveSettingModel("increase_sdk_registration_optimize", "IncreaseSDKRegistrationConfig", new JsonPrimitive(""));
        liveSettingModel32.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.IncreaseSDKRegistrationOptimize", liveSettingModel32);
        LiveSettingModel liveSettingModel33 = new LiveSettingModel("live_anchor_toolbar_time_consuming_optimize", "ToolbarTimeConsumingOptimizeConfig", new JsonPrimitive(""));
        liveSettingModel33.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveAnchorToolbarTimeConsumingOptimizeSetting", liveSettingModel33);
        LiveSettingModel liveSettingModel34 = new LiveSettingModel("live_audience_toolbar_time_consuming_optimize", "ToolbarTimeConsumingOptimizeConfig", new JsonPrimitive(""));
        liveSettingModel34.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveAudienceToolbarTimeConsumingOptimizeSetting", liveSettingModel34);
        // The type string is a bare simple name. "Config" is also the type of live_skylight_style
        // in getSettingModels, and the two settings sit in different packages. The type string
        // alone cannot tell them apart; only the class-name key does.
        LiveSettingModel liveSettingModel35 = new LiveSettingModel("live_barrage_background_cache_config", "Config", new JsonPrimitive(""));
        liveSettingModel35.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveBarrageBackgroundCacheSetting", liveSettingModel35);
        LiveSettingModel liveSettingModel36 = new LiveSettingModel("live_bottom_sheet_behavior_scroll_fix", "boolean", new JsonPrimitive(true));
        liveSettingModel36.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveBottomSheetBehaviorScrollFixSetting", liveSettingModel36);
        LiveSettingModel liveSettingModel37 = new LiveSettingModel("live_bubble_color_opt", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveBubbleColorOptSetting", liveSettingModel37);
        // comment_mute_rule_content_max_length and comment_mute_rule_group get ROOMFUNCTION in
        // buildScopeValues, although their classes are in the other package. Scope is chosen per
        // key and is never derived from the package.
        LiveSettingModel liveSettingModel38 = new LiveSettingModel("comment_mute_rule_content_max_length", "int", new JsonPrimitive(150));
        liveSettingModel38.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveCommentMuteRuleContentMaxLengthSetting", liveSettingModel38);
        LiveSettingModel liveSettingModel39 = new LiveSettingModel("live_enable_crop_preview_surface_exp", "boolean", new JsonPrimitive(false));
        liveSettingModel39.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveEnableCropPreviewSurfaceExp", liveSettingModel39);
        LiveSettingModel liveSettingModel40 = new LiveSettingModel("live_enable_crop_surface_exp", "boolean", new JsonPrimitive(false));
        liveSettingModel40.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveEnableCropSurfaceExp", liveSettingModel40);
        LiveSettingModel liveSettingModel41 = new LiveSettingModel("live_enable_gpu_opt_exp", "boolean", new JsonPrimitive(false));
        liveSettingModel41.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveEnableGpuOptExp", liveSettingModel41);
        LiveSettingModel liveSettingModel42 = new LiveSettingModel("live_quick_gift_zone_enable", "boolean", new JsonPrimitive(false));
        liveSettingModel42.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveFoldScreenFastGiftsSettings", liveSettingModel42);
        LiveSettingModel liveSettingModel43 = new LiveSettingModel("gift_bubble_remote_style", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveGiftBubbleRemoteStyle", liveSettingModel43);
        LiveSettingModel liveSettingModel44 = new LiveSettingModel("live_gift_multi_name", "boolean", new JsonPrimitive(true));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveGiftMultiNameSetting", liveSettingModel44);
        LiveSettingModel liveSettingModel45 = new LiveSettingModel("ttlive_live_image_loader_module", "boolean", new JsonPrimitive(false));
        liveSettingModel45.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveImageLoaderModuleSetting", liveSettingModel45);
        LiveSettingModel liveSettingModel46 = new LiveSettingModel("live_mark_viewer_optimization", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMarkViewerOptimizationSetting", liveSettingModel46);
        LiveSettingModel liveSettingModel47 = new LiveSettingModel("live_message_platform_common_preference_bubble", "java.lang.String", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMessagePlatformCommonPreferenceBubbleSetting", liveSettingModel47);
        // Type strings are stored exactly as written. Generic forms appear as "List<String>",
        // "List<Int>", "Map<String, String>" and "Map<String, Double>", and nothing in this class
        // parses or normalizes them.
        LiveSettingModel liveSettingModel48 = new LiveSettingModel("live_message_platform_bubble_block_list", "List<String>", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveBubbleBlockListSetting", liveSettingModel48);
        LiveSettingModel liveSettingModel49 = new LiveSettingModel("live_message_platform_common_preference_red_dot", "java.lang.String", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMessagePlatformCommonPreferenceRedDotSetting", liveSettingModel49);
        LiveSettingModel liveSettingModel50 = new LiveSettingModel("live_message_platform_red_dot_block_list", "List<String>", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveRedDotBlockListSetting", liveSettingModel50);
        LiveSettingModel liveSettingModel51 = new LiveSettingModel("live_message_notify_receive_track", "boolean", new JsonPrimitive(false));
        liveSettingModel51.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMsgNotifyReceiveTrackSetting", liveSettingModel51);
        LiveSettingModel liveSettingModel52 = new LiveSettingModel("live_multi_image_loader", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMultiImageLoaderSetting", liveSettingModel52);
        LiveSettingModel liveSettingModel53 = new LiveSettingModel("live_must_bubble_optimize_android", "int", new JsonPrimitive(0));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMustBubbleOptimizeAndroidSetting", liveSettingModel53);
        LiveSettingModel liveSettingModel54 = new LiveSettingModel("comment_mute_rule_group", "int", new JsonPrimitive(0));
        liveSettingModel54.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMuteGroupSetting", liveSettingModel54);
        LiveSettingModel liveSettingModel55 = new LiveSettingModel("live_opt_inner_surface_release", "boolean", new JsonPrimitive(false));
        liveSettingModel55.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveOptInnerSurfaceRelease", liveSettingModel55);
        LiveSettingModel liveSettingModel56 = new LiveSettingModel("live_opt_surface_use", "boolean", new JsonPrimitive(false));
        liveSettingModel56.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveOptSurfaceUse", liveSettingModel56);
        LiveSettingModel liveSettingModel57 = new LiveSettingModel("live_opt_video_size_exp", "int", new JsonPrimitive(0));
        liveSettingModel57.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveOptVideoSizeExp", liveSettingModel57);
        // One of the few string settings with a non-empty default. The text is stored as given,
        // including its letter case.
        LiveSettingModel liveSettingModel58 = new LiveSettingModel("share_guide_tooltip_id", "java.lang.String", new JsonPrimitive("ShareGuideBubble"));
        liveSettingModel58.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveShareGuideTooltipIdSetting", liveSettingModel58);
        LiveSettingModel liveSettingModel59 = new LiveSettingModel("live_sheet_animation_params_opt", "boolean", new JsonPrimitive(false));
        liveSettingModel59.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveSheetAnimationParamsOptSetting", liveSettingModel59);
        LiveSettingModel liveSettingModel60 = new LiveSettingModel("live_sheet_fix_title_margin_setting", "boolean", new JsonPrimitive(true));
        liveSettingModel60.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveSheetFixTitleMarginSetting", liveSettingModel60);
        LiveSettingModel liveSettingModel61 = new LiveSettingModel("live_panel_new_radius", "boolean", new JsonPrimitive(false));
        liveSettingModel61.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveSheetRadiusOptSetting", liveSettingModel61);
        LiveSettingModel liveSettingModel62 = new LiveSettingModel("collect_live_survey_features", "LiveSurveyFeaturesConfig", new JsonPrimitive(""));
        liveSettingModel62.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveSurveyFeaturesSetting", liveSettingModel62);
        LiveSettingModel liveSettingModel63 = new LiveSettingModel("live_tips_migrate_strategy_framework", "boolean", new JsonPrimitive(false));
        liveSettingModel63.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveTipsMigrateStrategyFrameworkSetting", liveSettingModel63);
        LiveSettingModel liveSettingModel64 = new LiveSettingModel("live_toolbar_icon_style_optimize", "boolean", new JsonPrimitive(true));
        liveSettingModel64.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarIconStyleOptimize", liveSettingModel64);
        // The key spells "gify" while the class name says GiftIcon. The scope put repeats "gify",
        // and the two strings must stay identical for the scope lookup to find this setting.
        LiveSettingModel liveSettingModel65 = new LiveSettingModel("live_toolbar_icon_style_optimize_gify_icon", "boolean", new JsonPrimitive(true));
        liveSettingModel65.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarIconStyleOptimizeGiftIcon", liveSettingModel65);
        LiveSettingModel liveSettingModel66 = new LiveSettingModel("live_toolbar_icon_style", "int", new JsonPrimitive(0));
        liveSettingModel66.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarIconStyleSetting", liveSettingModel66);
        LiveSettingModel liveSettingModel67 = new LiveSettingModel("live_toolbar_no_title_share_count_enable_v1", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarNoTitleShareCountEnable", liveSettingModel67);
        LiveSettingModel liveSettingModel68 = new LiveSettingModel("live_toolbar_reuse_optimize", "ToolbarReuseConfig", new JsonPrimitive(""));
        liveSettingModel68.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarReuseOptimizeSetting", liveSettingModel68);
        LiveSettingModel liveSettingModel69 = new LiveSettingModel("live_toolbar_tips_check_quota", "boolean", new JsonPrimitive(true));
        liveSettingModel69.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarTipsHandlerCheckQuotaSetting", liveSettingModel69);
        LiveSettingModel liveSettingModel70 = new LiveSettingModel("live_toolbar_tips_check_short_interval", "boolean", new JsonPrimitive(false));
        liveSettingModel70.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarTipsHandlerCheckShortIntervalRequestSetting", liveSettingModel70);
        LiveSettingModel liveSettingModel71 = new LiveSettingModel("live_toolbar_ui_config", "int", new JsonPrimitive(0));
        liveSettingModel71.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarUIConfig", liveSettingModel71);
        LiveSettingModel liveSettingModel72 = new LiveSettingModel("live_toolbar_ui_config_opt", "int", new JsonPrimitive(0));
        liveSettingModel72.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarUIConfigOpt", liveSettingModel72);
        LiveSettingModel liveSettingModel73 = new LiveSettingModel("live_tooltip_debug", "LiveTooltipDebugConfig", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveTooltipDebugSetting", liveSettingModel73);
        LiveSettingModel liveSettingModel74 = new LiveSettingModel("live_tooltip_nudge_share_guide", "int", new JsonPrimitive(0));
        liveSettingModel74.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveTooltipNudgeShareGuideSetting", liveSettingModel74);
        LiveSettingModel liveSettingModel75 = new LiveSettingModel("login_guide_config", "LoginGuideConfig", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LoginGuideConfigSetting", liveSettingModel75);
        LiveSettingModel liveSettingModel76 = new LiveSettingModel("live_toolbar_with_title", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.ToolBarButtonWithTextExperiment", liveSettingModel76);
        LiveSettingModel liveSettingModel77 = new LiveSettingModel("live_toolbar_tips_clickable", "boolean", new JsonPrimitive(false));
        liveSettingModel77.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.ToolbarTipsClickableExperiment", liveSettingModel77);
        LiveSettingModel liveSettingModel78 = new LiveSettingModel("live_toolbar_tips_opt", "int", new JsonPrimitive(0));
        liveSettingModel78.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.ToolbarTipsExperiment", liveSettingModel78);
        // The map type is only text in the type string. The default is still a string primitive,
        // not a JSON object of string-to-number pairs.
        LiveSettingModel liveSettingModel79 = new LiveSettingModel("live_pcs_generic_api_monitor_sampling", "Map<String, Double>", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.pcs.LivePcsGenericApiMonitorSamplingSetting", liveSettingModel79);
        LiveSettingModel liveSettingModel80 = new LiveSettingModel("live_alog_and_monitor_allow_list", "LiveALogAndMonitorDegradeModel", new JsonPrimitive(""));
        liveSettingModel80.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveALogAndMonitorDegradeAllowListSetting", liveSettingModel80);
        LiveSettingModel liveSettingModel81 = new LiveSettingModel("live_enter_room_without_stream_fix", "boolean", new JsonPrimitive(false));
        liveSettingModel81.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveEnterRoomWithoutStreamFix", liveSettingModel81);
        // Long settings are given long literals, so the primitive holds a Long that matches
        // "long". The three fluency defaults are 5000, 3000 and 5000.
        LiveSettingModel liveSettingModel82 = new LiveSettingModel("live_fluency_enter_duration", "long", new JsonPrimitive(5000L));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveFluencyEnterDurationSetting", liveSettingModel82);
        LiveSettingModel liveSettingModel83 = new LiveSettingModel("live_fluency_period_duration", "long", new JsonPrimitive(3000L));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveFluencyPeriodDurationSetting", liveSettingModel83);
        LiveSettingModel liveSettingModel84 = new LiveSettingModel("live_fluency_period_interval", "long", new JsonPrimitive(5000L));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveFluencyPeriodIntervalSetting", liveSettingModel84);
        LiveSettingModel liveSettingModel85 = new LiveSettingModel("live_fluency_support_sample_v1", "LiveFluencySupportSample", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveFluencySupportSampleSetting", liveSettingModel85);
        LiveSettingModel liveSettingModel86 = new LiveSettingModel("live_grade_info_and_config_api_opt_config", "GradeInfoApiConfig", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveGradeInfoAndConfigApiOptSetting", liveSettingModel86);
        LiveSettingModel liveSettingModel87 = new LiveSettingModel("live_layout_preload", "boolean", new JsonPrimitive(false));
        liveSettingModel87.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveLayoutPreloadSetting", liveSettingModel87);
        LiveSettingModel liveSettingModel88 = new LiveSettingModel("live_layout_preload_thread_opt", "boolean", new JsonPrimitive(false));
        liveSettingModel88.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveLayoutPreloadThreadOPTSetting", liveSettingModel88);
        // The default is Integer.MIN_VALUE, which is -2147483648, the lowest int. In int
        // arithmetic, subtracting 1 from it wraps to 2147483647, and negating it gives -2147483648
        // again. A reader that does math on the value has to test for it first.
        LiveSettingModel liveSettingModel89 = new LiveSettingModel("live_layout_preload_thread_priority", "int", new JsonPrimitive(Integer.MIN_VALUE));
        liveSettingModel89.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveLayoutPreloadThreadPriority", liveSettingModel89);
        LiveSettingModel liveSettingModel90 = new LiveSettingModel("live_host_low_mem_monitor", "boolean", new JsonPrimitive(false));
        liveSettingModel90.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveLowMemoryMonitorSettings", liveSettingModel90);
        LiveSettingModel liveSettingModel91 = new LiveSettingModel("live_moy_reward_effect", "boolean", new JsonPrimitive(false));
        liveSettingModel91.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveMoyEffectRedDotSetting", liveSettingModel91);
        LiveSettingModel liveSettingModel92 = new LiveSettingModel("live_play_activity_leaks_opt", "int", new JsonPrimitive(0));
        liveSettingModel92.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePlayActivityLeaksOptSetting", liveSettingModel92);
        LiveSettingModel liveSettingModel93 = new LiveSettingModel("live_pre_load_image", "LivePreloadImageConfig", new JsonPrimitive(""));
        liveSettingModel93.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePreloadRoomImageSetting", liveSettingModel93);
        LiveSettingModel liveSettingModel94 = new LiveSettingModel("live_public_screen_visibility_performance", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePublicScreenVisibilityPerformanceSetting", liveSettingModel94);
        LiveSettingModel liveSettingModel95 = new LiveSettingModel("live_public_screen_visible_count_log_setting", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePublicScreenVisibleLogSetting", liveSettingModel95);
        LiveSettingModel liveSettingModel96 = new LiveSettingModel("live_recyclerview_preformance_opt_switch", "LiveRecyclerviewPerformanceOptData", new JsonPrimitive(""));
        liveSettingModel96.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveRecyclerviewPerformanceOptSwitchSetting", liveSettingModel96);
        LiveSettingModel liveSettingModel97 = new LiveSettingModel("live_background_image_opt", "LiveRoomBgImageOptConfig", new JsonPrimitive(""));
        liveSettingModel97.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveRoomBackGroundImageOptSetting", liveSettingModel97);
        LiveSettingModel liveSettingModel98 = new LiveSettingModel("watch_perf_opt_new_setting", "PerfOptData", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveRoomPerfOptSetting", liveSettingModel98);
        // The two classes here differ only by a trailing 2, but their setting keys share nothing.
        // The map key is the class name and the scope key is the setting key, so neither name can
        // be inferred from the other.
        LiveSettingModel liveSettingModel99 = new LiveSettingModel("setting_get_value_anr_opt", "int", new JsonPrimitive(0));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSettingAnrOpt", liveSettingModel99);
        LiveSettingModel liveSettingModel100 = new LiveSettingModel("setting_init_repo_opt", "boolean", new JsonPrimitive(false));
        liveSettingModel100.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSettingAnrOpt2", liveSettingModel100);
    }

    /**
     * Fills scopeValues on the first call with one ScopeValue per setting key, and returns the
     * field itself rather than a copy. The 250 puts mirror the registration order of
     * getSettingModels: the first 100 match the models put before registerCoreSettings, the next
     * 100 match registerCoreSettings, and the last 50 match the remaining models. It never reads
     * settingModels. The two fill methods can run in either order, and a key present in one map
     * but missing from the other goes undetected.
     */
    public final HashMap<String, ScopeValue> buildScopeValues() {
        HashMap<String, ScopeValue> map;
        // Filled once; later calls return the already built map.
        if (this.scopeValues.size() > 0) {
            // The check looks only at size, not at a count of 250. A single outside put before the
            // first call makes every later call return that map without any of the 250 built-in
            // scopes. A clear() empties the map, and the next call repeats all 250 puts.
            return this.scopeValues;
        } else {
            // Scope is chosen per key, not from the class's package. This key's class is in
            // live.common.keyboard and gets OTHER. red_dot_valid_default_value, whose class sits
            // with its uikit.setting neighbours, gets ROOMFUNCTION while they get OTHER.
            this.scopeValues.put("livesdk_fix_floating_keyboard_observer", ScopeValue.OTHER);
            this.scopeValues.put("gecko_load_lottie_default_font", ScopeValue.OTHER);
            this.scopeValues.put("live_conflict_avoid_follow_capsule_position_opt", ScopeValue.OTHER);
            this.scopeValues.put("live_conflict_avoid_input_anim_opt", ScopeValue.OTHER);
            this.scopeValues.put("live_conflict_avoid_push_card_anim_opt", ScopeValue.OTHER);
            this.scopeValues.put("live_more_sheet_migration_enabled", ScopeValue.OTHER);
            this.scopeValues.put("live_notify_component_window_focus", ScopeValue.OTHER);
            this.scopeValues.put("live_panel_framework", ScopeValue.OTHER);
            this.scopeValues.put("red_dot_valid_default_value", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("panel_revenue_fans_group_guide_v2", ScopeValue.OTHER);
            this.scopeValues.put("mg_enable_audience_panel_service_v2", ScopeValue.OTHER);
            this.scopeValues.put("live_bubble_have_duration_config", ScopeValue.OTHER);
            this.scopeValues.put("live_tooltip_hotspot_opt_block_list", ScopeValue.OTHER);
            this.scopeValues.put("live_tooltip_hotspot_opt", ScopeValue.OTHER);
            this.scopeValues.put("live_tooltip_touch_outside_dismiss", ScopeValue.OTHER);
            // COMMENT is used by exactly five keys: the four comment emoji settings that start
            // here and live_comment_panel_fitsystem_fix further down.
            this.scopeValues.put("live_comment_default_emoji_info", ScopeValue.COMMENT);
            this.scopeValues.put("live_comment_emoji_switch_setting", ScopeValue.COMMENT);
            this.scopeValues.put("live_comment_panel_emoji_list", ScopeValue.COMMENT);
            this.scopeValues.put("live_small_emoji_res_cache_size", ScopeValue.COMMENT);
            this.scopeValues.put("live_fix_frequency_manager_concurrent_modification_exception", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_message_fluency_config", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_comment_panel_fitsystem_fix", ScopeValue.COMMENT);
            this.scopeValues.put("live_effect_notify_check_params", ScopeValue.PERFORMANCE);
            // This is the only key scoped RANK.
            this.scopeValues.put("live_effect_notify_delay", ScopeValue.RANK);
            this.scopeValues.put("live_interact_view_request_layout_opt_setting", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_notify_font_weight_opt", ScopeValue.OTHER);
            // All 21 public screen UI keys get PUBLICSCREEN. They are the ten audience and anchor
            // pairs plus adaptive_line_height, at one put each.
            this.scopeValues.put("live_public_screen_ui_config_audience_container_height", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_anchor_container_height", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_audience_fading_edge", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_anchor_fading_edge", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_audience_name_shadow", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_audience_content_shadow", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_anchor_name_shadow", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_anchor_content_shadow", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_audience_text_font_size", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_anchor_text_font_size", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_audience_user_font_color", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_anchor_user_font_color", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_audience_content_font_color", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_anchor_content_font_color", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_audience_icon_size", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_anchor_icon_size", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_audience_badge", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_anchor_badge", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_audience_text_font_weight", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_anchor_text_font_weight", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_public_screen_ui_config_adaptive_line_height", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_room_function_update_interval", ScopeValue.BROADCAST);
            this.scopeValues.put("live_audience_mute_alert_show_toast", ScopeValue.BROADCAST);
            this.scopeValues.put("live_audience_mute_alert_show_toast_room_cache", ScopeValue.BROADCAST);
            this.scopeValues.put("live_widget_exit_room_check_params", ScopeValue.PERFORMANCE);
            this.scopeValues.put("anchor_fps_adapter_opt", ScopeValue.BROADCAST);
            this.scopeValues.put("live_game_dual_device_param_setting", ScopeValue.BROADCAST);
            this.scopeValues.put("live_cover_crop_bitmap_decode", ScopeValue.BROADCAST);
            this.scopeValues.put("live_upgrade_bgm", ScopeValue.BROADCAST);
            // The three service strategy keys, this one plus the mirror and obs ones below, get
            // WATCHLIVE although their classes are in the broadcast package. Scope follows the key
            // here too.
            this.scopeValues.put("ttlive_bg_service_strategy_setting", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_board_ui_config", ScopeValue.BROADCAST);
            this.scopeValues.put("live_broadcast_resize_preview_opt", ScopeValue.BROADCAST);
            this.scopeValues.put("live_broadcast_widget_batch_load", ScopeValue.BROADCAST);
            this.scopeValues.put("live_center_entrance_verify", ScopeValue.BROADCAST);
            this.scopeValues.put("live_cover_camera_compliance", ScopeValue.BROADCAST);
            this.scopeValues.put("live_game_dual_device_qr_code_cache_setting", ScopeValue.BROADCAST);
            this.scopeValues.put("live_effect_background_repel", ScopeValue.BROADCAST);
            this.scopeValues.put("live_effect_dynamic_adaptive_forbid_apply_when_level_change", ScopeValue.BROADCAST);
            this.scopeValues.put("live_effect_grade_prefix_list", ScopeValue.BROADCAST);
            this.scopeValues.put("live_effect_dynamic_adaptive_setting", ScopeValue.BROADCAST);
            this.scopeValues.put("enable_effect_errorinfo_report", ScopeValue.BROADCAST);
            this.scopeValues.put("live_effect_requirement_repel_with_background", ScopeValue.BROADCAST);
            this.scopeValues.put("live_effect_requirement_repel_with_liveboards", ScopeValue.BROADCAST);
            this.scopeValues.put("live_effect_search_delay_ms", ScopeValue.BROADCAST);
            this.scopeValues.put("live_end_opt_setting", ScopeValue.BROADCAST);
            this.scopeValues.put("live_exposure_dark_guide_delay", ScopeValue.BROADCAST);
            this.scopeValues.put("live_exposure_opt", ScopeValue.BROADCAST);
            this.scopeValues.put("live_extended_public_screen_max_msg_config", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_force_refresh_rate_setting", ScopeValue.BROADCAST);
            this.scopeValues.put("live_game_live_support_decoupling", ScopeValue.BROADCAST);
            this.scopeValues.put("live_gift_combo_size_elevation_enable", ScopeValue.GIFT);
            this.scopeValues.put("live_creator_gift_panel_record_request_limit", ScopeValue.GIFT);
            this.scopeValues.put("live_gift_display_count_fix_setting", ScopeValue.BROADCAST);
            this.scopeValues.put("live_host_live_stream_init", ScopeValue.BROADCAST);
            this.scopeValues.put("live_inactive_gameplay_gift_force_insertion", ScopeValue.GIFT);
            this.scopeValues.put("live_karaoke_deeplink", ScopeValue.BROADCAST);
            this.scopeValues.put("live_host_karaok_enable", ScopeValue.BROADCAST);
            this.scopeValues.put("live_host_karaok_enable_coin", ScopeValue.BROADCAST);
            this.scopeValues.put("live_makeup_entry_enable", ScopeValue.BROADCAST);
            this.scopeValues.put("ttlive_mirror_service_strategy_setting", ScopeValue.WATCHLIVE);
            this.scopeValues.put("ttlive_obs_bg_service_strategy_setting", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_anchor_pause_times", ScopeValue.BROADCAST);
            this.scopeValues.put("live_push_stream_interval", ScopeValue.BROADCAST);
            this.scopeValues.put("live_load_image_when_scroll_rv", ScopeValue.BROADCAST);
            this.scopeValues.put("live_replay_transcode_on_demand", ScopeValue.BROADCAST);
            this.scopeValues.put("live_retry_push_count_setting", ScopeValue.BROADCAST);
            this.scopeValues.put("live_sticker_data_source_opt", ScopeValue.BROADCAST);
            this.scopeValues.put("live_text_operation_state_parse_enable", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_text_view_opt", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_text_view_init_warmup_opt", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_inflater_hook", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("ttlive_mic_shield_donation_sticker", ScopeValue.BROADCAST);
            this.scopeValues.put("ping_anchor_pause_opt", ScopeValue.BROADCAST);
            this.scopeValues.put("ping_anchor_report_stream_info", ScopeValue.BROADCAST);
            // Start of the 100 puts that match registerCoreSettings. This CamelCase key must keep
            // exactly the spelling used by its model.
            this.scopeValues.put("PushParamsStoreInvalidOptSetting", ScopeValue.BROADCAST);
            this.scopeValues.put("room_ping_interval", ScopeValue.BROADCAST);
            this.scopeValues.put("ttlh_anchor_surface_size_opt", ScopeValue.BROADCAST);
            this.scopeValues.put("ttlive_game_anchor_heartbeat", ScopeValue.BROADCAST);
            this.scopeValues.put("ttlive_game_ping_anchor_opt", ScopeValue.BROADCAST);
            this.scopeValues.put("ttlive_game_speed_detector_cache_manual", ScopeValue.BROADCAST);
            // PCS is used by exactly three keys: the two here and
            // live_pcs_generic_api_monitor_sampling.
            this.scopeValues.put("live_pcs_optin_saf", ScopeValue.PCS);
            this.scopeValues.put("live_smb_kyc_kyb_guidance_skip_frequency_control", ScopeValue.PCS);
            this.scopeValues.put("live_subscription_upsell_url", ScopeValue.OTHER);
            this.scopeValues.put("live_bottom_tab_style", ScopeValue.FEED);
            this.scopeValues.put("live_huawei_fold_screen_device_list", ScopeValue.FEED);
            this.scopeValues.put("live_samsung_foldscreen_device_list", ScopeValue.LINKMIC);
            this.scopeValues.put("ttlive_gecko_resource_storage_opt", ScopeValue.OTHER);
            this.scopeValues.put("tt_live_gecko_cdn_base_path", ScopeValue.OTHER);
            this.scopeValues.put("tt_live_gecko_resource_undelete_list", ScopeValue.OTHER);
            this.scopeValues.put("tt_live_gecko_cdn_base_path_opt", ScopeValue.OTHER);
            this.scopeValues.put("camera_mode_fix_setting", ScopeValue.LINKMIC);
            this.scopeValues.put("linkmic_performance_report_opt_v4", ScopeValue.LINKMIC);
            this.scopeValues.put("linkmic_performance_report_opt_v5", ScopeValue.LINKMIC);
            this.scopeValues.put("linkmic_report_opt", ScopeValue.LINKMIC);
            this.scopeValues.put("live_match_force_not_use_cache", ScopeValue.LINKMIC);
            this.scopeValues.put("multi_guest_live_replay_to_guest", ScopeValue.LINKMIC);
            this.scopeValues.put("multi_guest_sdk_rtc_init_error_link_opt", ScopeValue.LINKMIC);
            this.scopeValues.put("ttlh_gles_version_report", ScopeValue.BROADCAST);
            this.scopeValues.put("ttlive_applog_flush_opt", ScopeValue.OTHER);
            this.scopeValues.put("live_applog_flush_tea_thread_fix", ScopeValue.OTHER);
            this.scopeValues.put("dummy_fast_gift_init_config", ScopeValue.WATCHLIVE);
            this.scopeValues.put("enable_image_default_565", ScopeValue.OTHER);
            this.scopeValues.put("enable_parse_push_slimroom", ScopeValue.OTHER);
            this.scopeValues.put("game_dual_device_sei_refresh_setting", ScopeValue.BROADCAST);
            this.scopeValues.put("game_dual_device_vertical_full_video_enable", ScopeValue.BROADCAST);
            this.scopeValues.put("increase_sdk_registration_optimize", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_anchor_toolbar_time_consuming_optimize", ScopeValue.BROADCAST);
            this.scopeValues.put("live_audience_toolbar_time_consuming_optimize", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_barrage_background_cache_config", ScopeValue.OTHER);
            this.scopeValues.put("live_bottom_sheet_behavior_scroll_fix", ScopeValue.OTHER);
            this.scopeValues.put("live_bubble_color_opt", ScopeValue.OTHER);
            this.scopeValues.put("comment_mute_rule_content_max_length", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_enable_crop_preview_surface_exp", ScopeValue.OTHER);
            this.scopeValues.put("live_enable_crop_surface_exp", ScopeValue.OTHER);
            this.scopeValues.put("live_enable_gpu_opt_exp", ScopeValue.OTHER);
            this.scopeValues.put("live_quick_gift_zone_enable", ScopeValue.GIFT);
            this.scopeValues.put("gift_bubble_remote_style", ScopeValue.GIFT);
            this.scopeValues.put("live_gift_multi_name", ScopeValue.GIFT);
            this.scopeValues.put("ttlive_live_image_loader_module", ScopeValue.OTHER);
            this.scopeValues.put("live_mark_viewer_optimization", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_message_platform_common_preference_bubble", ScopeValue.OTHER);
            this.scopeValues.put("live_message_platform_bubble_block_list", ScopeValue.OTHER);
            this.scopeValues.put("live_message_platform_common_preference_red_dot", ScopeValue.OTHER);
            this.scopeValues.put("live_message_platform_red_dot_block_list", ScopeValue.OTHER);
            this.scopeValues.put("live_message_notify_receive_track", ScopeValue.OTHER);
            // REVENUE is used by exactly two keys: this one and
            // live_grade_info_and_config_api_opt_config.
            this.scopeValues.put("live_multi_image_loader", ScopeValue.REVENUE);
            this.scopeValues.put("live_must_bubble_optimize_android", ScopeValue.OTHER);
            this.scopeValues.put("comment_mute_rule_group", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_opt_inner_surface_release", ScopeValue.OTHER);
            this.scopeValues.put("live_opt_surface_use", ScopeValue.OTHER);
            this.scopeValues.put("live_opt_video_size_exp", ScopeValue.OTHER);
            this.scopeValues.put("share_guide_tooltip_id", ScopeValue.OTHER);
            this.scopeValues.put("live_sheet_animation_params_opt", ScopeValue.OTHER);
            this.scopeValues.put("live_sheet_fix_title_margin_setting", ScopeValue.OTHER);
            this.scopeValues.put("live_panel_new_radius", ScopeValue.OTHER);
            this.scopeValues.put("collect_live_survey_features", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_tips_migrate_strategy_framework", ScopeValue.OTHER);
            this.scopeValues.put("live_toolbar_icon_style_optimize", ScopeValue.WATCHLIVE);
            // Keeps the "gify" spelling of the model key. Writing "gift" here would leave that
            // setting without a scope.
            this.scopeValues.put("live_toolbar_icon_style_optimize_gify_icon", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_toolbar_icon_style", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_toolbar_no_title_share_count_enable_v1", ScopeValue.OTHER);
            this.scopeValues.put("live_toolbar_reuse_optimize", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_toolbar_tips_check_quota", ScopeValue.OTHER);
            this.scopeValues.put("live_toolbar_tips_check_short_interval", ScopeValue.OTHER);
            this.scopeValues.put("live_toolbar_ui_config", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_toolbar_ui_config_opt", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_tooltip_debug", ScopeValue.OTHER);
            this.scopeValues.put("live_tooltip_nudge_share_guide", ScopeValue.OTHER);
            this.scopeValues.put("login_guide_config", ScopeValue.OTHER);
            this.scopeValues.put("live_toolbar_with_title", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_toolbar_tips_clickable", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_toolbar_tips_opt", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_pcs_generic_api_monitor_sampling", ScopeValue.PCS);
            this.scopeValues.put("live_alog_and_monitor_allow_list", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_enter_room_without_stream_fix", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_fluency_enter_duration", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_fluency_period_duration", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_fluency_period_interval", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_fluency_support_sample_v1", ScopeValue.BROADCAST);
            this.scopeValues.put("live_grade_info_and_config_api_opt_config", ScopeValue.REVENUE);
            this.scopeValues.put("live_layout_preload", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_layout_preload_thread_opt", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_layout_preload_thread_priority", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_host_low_mem_monitor", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_moy_reward_effect", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_play_activity_leaks_opt", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_pre_load_image", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_public_screen_visibility_performance", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_public_screen_visible_count_log_setting", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_recyclerview_preformance_opt_switch", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_background_image_opt", ScopeValue.PERFORMANCE);
            this.scopeValues.put("watch_perf_opt_new_setting", ScopeValue.PERFORMANCE);
            this.scopeValues.put("setting_get_value_anr_opt", ScopeValue.PERFORMANCE);
            // Last put of the registerCoreSettings block. The puts that follow match the 50 models
            // added after that call in getSettingModels.
            this.scopeValues.put("setting_init_repo_opt", ScopeValue.PERFORMANCE);
            this.scopeValues.put("setting_init_hot_key_opt", ScopeValue.PERFORMANCE);
            this.scopeValues.put("setting_init_opt_enhance", ScopeValue.PERFORMANCE);
            this.scopeValues.put("remove_outdated_data", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_host_smooth_activity_arch_opt", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_host_smooth_activity_ui_bug_fix", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_top_tab_switch", ScopeValue.LINKMIC);
            this.scopeValues.put("live_ultimateinflate_switch", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_view_tree_opt_v2", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_sdk_panel_open_cost_times", ScopeValue.PERFORMANCE);
            this.scopeValues.put("widget_placeholder_opt_v1", ScopeValue.PERFORMANCE);
            this.scopeValues.put("widget_placeholder_opt_v2", ScopeValue.PERFORMANCE);
            this.scopeValues.put("livesdk_comment_bean_emoji", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_comment_public_screen_bg_opt", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_effect_notify_avoid_config", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_effect_notify_avoid_control_enabled", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_effect_notify_cleanup_add_duration", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_effect_notify_cleanup_default_duration", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_effect_notify_cleanup_max_duration", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_effect_notify_frequency_control_enabled", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_effect_notify_mock_enabled", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_effect_notify_type_name_mapping", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_notify_log_remove_auto_terminate", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_notify_log_remove_receive", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_update_rethink_strategy_for_comments", ScopeValue.PUBLICSCREEN);
            this.scopeValues.put("live_tooltip_alog_setting", ScopeValue.OTHER);
            this.scopeValues.put("live_skylight_style", ScopeValue.OTHER);
            // The only key scoped SUBSCRIPTION.
            this.scopeValues.put("subscription_all_api_monitor_sampling_dic", ScopeValue.SUBSCRIPTION);
            this.scopeValues.put("live_fans_club_customized_sticker_first", ScopeValue.BROADCAST);
            this.scopeValues.put("live_fans_club_stickers_parse", ScopeValue.BROADCAST);
            this.scopeValues.put("first_screen_debounce_click_enabled", ScopeValue.WATCHLIVE);
            this.scopeValues.put("first_screen_debounce_click_interval", ScopeValue.WATCHLIVE);
            this.scopeValues.put("light_survey_submit_delay", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_avoid_twice_frist_frame_exp", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_drawer_arch_opt_2nd", ScopeValue.WATCHLIVE);
            this.scopeValues.put("tt_live_drawer_load_opt", ScopeValue.OTHER);
            this.scopeValues.put("live_drawer_new_arch", ScopeValue.WATCHLIVE);
            // WALLET is used by exactly two keys: this one and live_recommend_fallback.
            this.scopeValues.put("ttlive_webcast_feed_load_more_opt", ScopeValue.WALLET);
            this.scopeValues.put("live_public_screen_remove_extra_check", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_recommend_fallback", ScopeValue.WALLET);
            this.scopeValues.put("ttlive_watch_dual_player_optimize", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_notify_avoid_when_scroll", ScopeValue.OTHER);
            this.scopeValues.put("live_replay_video_size_change", ScopeValue.BROADCAST);
            this.scopeValues.put("opt_seekbar_change", ScopeValue.OTHER);
            this.scopeValues.put("live_avoid_handle_framework_config", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_message_notify_conflict_avoid_block_list", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_conflict_control_default_setting", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_display_text_slardar_sample_rate", ScopeValue.OTHER);
            this.scopeValues.put("live_notify_component_slardar_sample_rate", ScopeValue.OTHER);
            this.scopeValues.put("live_tooltip_strategy_slardar_sample_rate", ScopeValue.OTHER);
            // This is the 250th put, matching the size of settingModels after a full fill. The
            // table already grew from 256 to 512 slots at the 193rd put.
            this.scopeValues.put("layered_element_config", ScopeValue.PUBLICSCREEN);
            map = this.scopeValues;
        }
        return map;
    }

    /**
     * Returns the registry's own settingModels map, filled on first use with 250 models: 100 here,
     * 100 from registerCoreSettings, then 50 more. The returned object is the field itself, so a
     * caller's put or remove changes what every later call sees. After a clear(), the next call
     * runs the whole fill again and builds new model objects. A single put from anywhere before
     * the first call leaves the map non-empty and blocks the fill entirely.
     */
    public final HashMap<String, LiveSettingModel> getSettingModels() {
        HashMap<String, LiveSettingModel> map;
        // Filled once; later calls return the already built map.
        if (this.settingModels.size() > 0) {
            // Returning early keeps the 250 model objects from being rebuilt on every call. The
            // test is on size alone, so a partly filled map is returned as it stands.
            return this.settingModels;
        } else {
            // Map keys are fully qualified class names spread over several packages, including
            // live.common, live.core, live.uikit, livesdk.comment, livesdk.frequency and
            // livesdk.livesetting. The package is part of the key, so two settings with the same
            // simple class name in different packages stay distinct.
            LiveSettingModel liveSettingModel = new LiveSettingModel("livesdk_fix_floating_keyboard_observer", "boolean", new JsonPrimitive(true));
            this.settingModels.put("com.bytedance.android.live.common.keyboard.LivesdkFixFloatingKeyboardObserverSetting", liveSettingModel);
            LiveSettingModel liveSettingModel2 = new LiveSettingModel("gecko_load_lottie_default_font", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.live.core.utils.GeckoLoadLottieDefaultFontSetting", liveSettingModel2);
            LiveSettingModel liveSettingModel3 = new LiveSettingModel("live_conflict_avoid_follow_capsule_position_opt", "boolean", new JsonPrimitive(false));
            liveSettingModel3.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveConflictAvoidFollowCapsulePositionOpt", liveSettingModel3);
            LiveSettingModel liveSettingModel4 = new LiveSettingModel("live_conflict_avoid_input_anim_opt", "boolean", new JsonPrimitive(false));
            liveSettingModel4.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveConflictAvoidInputAnimOpt", liveSettingModel4);
            LiveSettingModel liveSettingModel5 = new LiveSettingModel("live_conflict_avoid_push_card_anim_opt", "boolean", new JsonPrimitive(false));
            liveSettingModel5.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveConflictAvoidPushCardAnimOpt", liveSettingModel5);
            LiveSettingModel liveSettingModel6 = new LiveSettingModel("live_more_sheet_migration_enabled", "boolean", new JsonPrimitive(false));
            liveSettingModel6.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveMoreSheetMigrationSetting", liveSettingModel6);
            LiveSettingModel liveSettingModel7 = new LiveSettingModel("live_notify_component_window_focus", "boolean", new JsonPrimitive(false));
            liveSettingModel7.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveNotifyComponentWindowFocusOptimize", liveSettingModel7);
            LiveSettingModel liveSettingModel8 = new LiveSettingModel("live_panel_framework", "PanelFrameworkConfig", new JsonPrimitive(""));
            liveSettingModel8.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LivePanelFrameworkSetting", liveSettingModel8);
            LiveSettingModel liveSettingModel9 = new LiveSettingModel("red_dot_valid_default_value", "boolean", new JsonPrimitive(false));
            liveSettingModel9.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveRedDotValidDefaultValueSetting", liveSettingModel9);
            LiveSettingModel liveSettingModel10 = new LiveSettingModel("panel_revenue_fans_group_guide_v2", "int", new JsonPrimitive(0));
            liveSettingModel10.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveSheetMigrationFansGroupGuideV2Setting", liveSettingModel10);
            LiveSettingModel liveSettingModel11 = new LiveSettingModel("mg_enable_audience_panel_service_v2", "int", new JsonPrimitive(0));
            liveSettingModel11.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveSheetMigrationMultiWatchLinkedMicSetting", liveSettingModel11);
            LiveSettingModel liveSettingModel12 = new LiveSettingModel("live_bubble_have_duration_config", "boolean", new JsonPrimitive(true));
            liveSettingModel12.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveTooltipDurationSetting", liveSettingModel12);
            LiveSettingModel liveSettingModel13 = new LiveSettingModel("live_tooltip_hotspot_opt_block_list", "List<String>", new JsonPrimitive(""));
            liveSettingModel13.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveTooltipHotspotOptBlockListSetting", liveSettingModel13);
            LiveSettingModel liveSettingModel14 = new LiveSettingModel("live_tooltip_hotspot_opt", "boolean", new JsonPrimitive(false));
            liveSettingModel14.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveTooltipHotspotOptSetting", liveSettingModel14);
            LiveSettingModel liveSettingModel15 = new LiveSettingModel("live_tooltip_touch_outside_dismiss", "boolean", new JsonPrimitive(false));
            liveSettingModel15.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveTooltipTouchOutsideDismissSetting", liveSettingModel15);
            // The declared type is a string-to-string map, but the default is a string primitive,
            // like every other structured type in this registry.
            LiveSettingModel liveSettingModel16 = new LiveSettingModel("live_comment_default_emoji_info", "Map<String, String>", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.comment.emoji.LiveCommentDefaultEmojiInfoSetting", liveSettingModel16);
            LiveSettingModel liveSettingModel17 = new LiveSettingModel("live_comment_emoji_switch_setting", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.comment.emoji.LiveCommentEmojiSwitchSettingSetting", liveSettingModel17);
            LiveSettingModel liveSettingModel18 = new LiveSettingModel("live_comment_panel_emoji_list", "java.lang.String[]", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.comment.emoji.LiveCommentPanelEmojiListSetting", liveSettingModel18);
            // The default is the int 100. The comment emoji settings above it are scoped COMMENT,
            // which does not follow from their package.
            LiveSettingModel liveSettingModel19 = new LiveSettingModel("live_small_emoji_res_cache_size", "int", new JsonPrimitive(100));
            this.settingModels.put("com.bytedance.android.livesdk.comment.emoji.LiveSmallEmojiResCacheSizeSetting", liveSettingModel19);
            LiveSettingModel liveSettingModel20 = new LiveSettingModel("live_fix_frequency_manager_concurrent_modification_exception", "boolean", new JsonPrimitive(true));
            liveSettingModel20.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.frequency.setting.LiveFixFrequencyManagerConcurrentModificationExceptionSetting", liveSettingModel20);
            LiveSettingModel liveSettingModel21 = new LiveSettingModel("live_message_fluency_config", "LiveNotifyMessageFrequencyConfig", new JsonPrimitive(""));
            liveSettingModel21.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.frequency.setting.LiveNotifyMessageFrequencySetting", liveSettingModel21);
            LiveSettingModel liveSettingModel22 = new LiveSettingModel("live_comment_panel_fitsystem_fix", "boolean", new JsonPrimitive(true));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LiveCommentPanelFitsystemFixSetting", liveSettingModel22);
            LiveSettingModel liveSettingModel23 = new LiveSettingModel("live_effect_notify_check_params", "boolean", new JsonPrimitive(false));
            liveSettingModel23.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LiveEffectNotifyCheckParamsSetting", liveSettingModel23);
            LiveSettingModel liveSettingModel24 = new LiveSettingModel("live_effect_notify_delay", "EffectNotifyDelayInfo", new JsonPrimitive(""));
            liveSettingModel24.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LiveEffectNotifyDelaySetting", liveSettingModel24);
            LiveSettingModel liveSettingModel25 = new LiveSettingModel("live_interact_view_request_layout_opt_setting", "boolean", new JsonPrimitive(false));
            liveSettingModel25.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LiveInteractViewRequestLayoutOptSetting", liveSettingModel25);
            LiveSettingModel liveSettingModel26 = new LiveSettingModel("live_notify_font_weight_opt", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LiveNotifyFontWeightOptSetting", liveSettingModel26);
            // From here to the adaptive line height entry, the public screen UI settings come in
            // audience and anchor pairs with identical defaults: 220, 24, 14, 12 and 0, plus the
            // two colors. Each half is its own key with its own scope entry, so changing one
            // default leaves its partner as it was.
            LiveSettingModel liveSettingModel27 = new LiveSettingModel("live_public_screen_ui_config_audience_container_height", "int", new JsonPrimitive(220));
            liveSettingModel27.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceContainerHeightSetting", liveSettingModel27);
            LiveSettingModel liveSettingModel28 = new LiveSettingModel("live_public_screen_ui_config_anchor_container_height", "int", new JsonPrimitive(220));
            liveSettingModel28.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorContainerHeightSetting", liveSettingModel28);
            LiveSettingModel liveSettingModel29 = new LiveSettingModel("live_public_screen_ui_config_audience_fading_edge", "int", new JsonPrimitive(24));
            liveSettingModel29.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceFadingEdgeSetting", liveSettingModel29);
            LiveSettingModel liveSettingModel30 = new LiveSettingModel("live_public_screen_ui_config_anchor_fading_edge", "int", new JsonPrimitive(24));
            liveSettingModel30.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorFadingEdgeSetting", liveSettingModel30);
            LiveSettingModel liveSettingModel31 = new LiveSettingModel("live_public_screen_ui_config_audience_name_shadow", "PublicScreenShadowConfig", new JsonPrimitive(""));
            liveSettingModel31.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceNameShadowSetting", liveSettingModel31);
            LiveSettingModel liveSettingModel32 = new LiveSettingModel("live_public_screen_ui_config_audience_content_shadow", "PublicScreenShadowConfig", new JsonPrimitive(""));
            liveSettingModel32.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceContentShadowSetting", liveSettingModel32);
            LiveSettingModel liveSettingModel33 = new LiveSettingModel("live_public_screen_ui_config_anchor_name_shadow", "PublicScreenShadowConfig", new JsonPrimitive(""));
            liveSettingModel33.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorNameShadowSetting", liveSettingModel33);
            LiveSettingModel liveSettingModel34 = new LiveSettingModel("live_public_screen_ui_config_anchor_content_shadow", "PublicScreenShadowConfig", new JsonPrimitive(""));
            liveSettingModel34.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorContentShadowSetting", liveSettingModel34);
            LiveSettingModel liveSettingModel35 = new LiveSettingModel("live_public_screen_ui_config_audience_text_font_size", "int", new JsonPrimitive(14));
            liveSettingModel35.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceTextFontSizeSetting", liveSettingModel35);
            LiveSettingModel liveSettingModel36 = new LiveSettingModel("live_public_screen_ui_config_anchor_text_font_size", "int", new JsonPrimitive(14));
            liveSettingModel36.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorTextFontSizeSetting", liveSettingModel36);
            // Colors are java.lang.String settings with eight hex digits after the '#'. The user
            // keys default to "#80FFFFFF" and the content keys to "#E6FFFFFF". The two differ only
            // in their first pair, hex 80 = 128 against hex E6 = 230. Nothing here checks the
            // format.
            LiveSettingModel liveSettingModel37 = new LiveSettingModel("live_public_screen_ui_config_audience_user_font_color", "java.lang.String", new JsonPrimitive("#80FFFFFF"));
            liveSettingModel37.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceUserFontColorSetting", liveSettingModel37);
            LiveSettingModel liveSettingModel38 = new LiveSettingModel("live_public_screen_ui_config_anchor_user_font_color", "java.lang.String", new JsonPrimitive("#80FFFFFF"));
            liveSettingModel38.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorUserFontColorSetting", liveSettingModel38);
            LiveSettingModel liveSettingModel39 = new LiveSettingModel("live_public_screen_ui_config_audience_content_font_color", "java.lang.String", new JsonPrimitive("#E6FFFFFF"));
            liveSettingModel39.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceContentFontColorSetting", liveSettingModel39);
            LiveSettingModel liveSettingModel40 = new LiveSettingModel("live_public_screen_ui_config_anchor_content_font_color", "java.lang.String", new JsonPrimitive("#E6FFFFFF"));
            liveSettingModel40.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorContentFontColorSetting", liveSettingModel40);
            LiveSettingModel liveSettingModel41 = new LiveSettingModel("live_public_screen_ui_config_audience_icon_size", "int", new JsonPrimitive(12));
            liveSettingModel41.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceIconSizeSetting", liveSettingModel41);
            LiveSettingModel liveSettingModel42 = new LiveSettingModel("live_public_screen_ui_config_anchor_icon_size", "int", new JsonPrimitive(12));
            liveSettingModel42.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorIconSizeSetting", liveSettingModel42);
            LiveSettingModel liveSettingModel43 = new LiveSettingModel("live_public_screen_ui_config_audience_badge", "PublicScreenBadgeConfig", new JsonPrimitive(""));
            liveSettingModel43.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceBadgeSetting", liveSettingModel43);
            LiveSettingModel liveSettingModel44 = new LiveSettingModel("live_public_screen_ui_config_anchor_badge", "PublicScreenBadgeConfig", new JsonPrimitive(""));
            liveSettingModel44.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorBadgeSetting", liveSettingModel44);
            LiveSettingModel liveSettingModel45 = new LiveSettingModel("live_public_screen_ui_config_audience_text_font_weight", "int", new JsonPrimitive(0));
            liveSettingModel45.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceTextFontWeightSetting", liveSettingModel45);
            LiveSettingModel liveSettingModel46 = new LiveSettingModel("live_public_screen_ui_config_anchor_text_font_weight", "int", new JsonPrimitive(0));
            liveSettingModel46.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorTextFontWeightSetting", liveSettingModel46);
            LiveSettingModel liveSettingModel47 = new LiveSettingModel("live_public_screen_ui_config_adaptive_line_height", "boolean", new JsonPrimitive(false));
            liveSettingModel47.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAdaptiveLineHeightSetting", liveSettingModel47);
            // 60000L is the largest long default in the registry.
            LiveSettingModel liveSettingModel48 = new LiveSettingModel("live_room_function_update_interval", "long", new JsonPrimitive(60000L));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LiveRoomFunctionUpdateIntervalSetting", liveSettingModel48);
            LiveSettingModel liveSettingModel49 = new LiveSettingModel("live_audience_mute_alert_show_toast", "boolean", new JsonPrimitive(false));
            liveSettingModel49.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LiveUserInfoMuteUIAudienceToastOpt", liveSettingModel49);
            LiveSettingModel liveSettingModel50 = new LiveSettingModel("live_audience_mute_alert_show_toast_room_cache", "int", new JsonPrimitive(20));
            liveSettingModel50.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LiveUserInfoMuteUIAudienceToastRoomCache", liveSettingModel50);
            LiveSettingModel liveSettingModel51 = new LiveSettingModel("live_widget_exit_room_check_params", "boolean", new JsonPrimitive(true));
            liveSettingModel51.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LiveWidgetExitRoomCheckParamsSetting", liveSettingModel51);
            LiveSettingModel liveSettingModel52 = new LiveSettingModel("anchor_fps_adapter_opt", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.AnchorFpsAdapterOptABSetting", liveSettingModel52);
            LiveSettingModel liveSettingModel53 = new LiveSettingModel("live_game_dual_device_param_setting", "DualDeviceParamSetting", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.GameDualDeviceParamsSetting", liveSettingModel53);
            LiveSettingModel liveSettingModel54 = new LiveSettingModel("live_cover_crop_bitmap_decode", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorCropBitmapDecodeSetting", liveSettingModel54);
            LiveSettingModel liveSettingModel55 = new LiveSettingModel("live_upgrade_bgm", "int", new JsonPrimitive(1));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBGMSetting", liveSettingModel55);
            LiveSettingModel liveSettingModel56 = new LiveSettingModel("ttlive_bg_service_strategy_setting", "int", new JsonPrimitive(29));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBgServiceStrategySetting", liveSettingModel56);
            // This is the only float setting. Float.valueOf boxes 32.0f so JsonPrimitive stores a
            // Float, matching the declared "float".
            LiveSettingModel liveSettingModel57 = new LiveSettingModel("live_board_ui_config", "float", new JsonPrimitive(Float.valueOf(32.0f)));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBoardUiConfigSetting", liveSettingModel57);
            LiveSettingModel liveSettingModel58 = new LiveSettingModel("live_broadcast_resize_preview_opt", "boolean", new JsonPrimitive(true));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastResizePreviewOpt", liveSettingModel58);
            LiveSettingModel liveSettingModel59 = new LiveSettingModel("live_broadcast_widget_batch_load", "WidgetBatchLoadConfig", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastWidgetBatchLoad", liveSettingModel59);
            // A long setting with the small default 2. The long literal keeps the stored primitive
            // a Long rather than an Integer.
            LiveSettingModel liveSettingModel60 = new LiveSettingModel("live_center_entrance_verify", "long", new JsonPrimitive(2L));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterEntranceVerifySetting", liveSettingModel60);
            LiveSettingModel liveSettingModel61 = new LiveSettingModel("live_cover_camera_compliance", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveCoverCameraSetting", liveSettingModel61);
            LiveSettingModel liveSettingModel62 = new LiveSettingModel("live_game_dual_device_qr_code_cache_setting", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveDualDeviceQRCodeCacheSetting", liveSettingModel62);
            LiveSettingModel liveSettingModel63 = new LiveSettingModel("live_effect_background_repel", "boolean", new JsonPrimitive(true));
            liveSettingModel63.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectBackgroundCoexistSetting", liveSettingModel63);
            LiveSettingModel liveSettingModel64 = new LiveSettingModel("live_effect_dynamic_adaptive_forbid_apply_when_level_change", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectDynamicAdaptiveForbidApplyWhenLevelChangeSetting", liveSettingModel64);
            // Another array type with a string primitive default. Because it uses the array form,
            // "java.lang.String[]", its type string differs from the "List<String>" used by other
            // list-like settings.
            LiveSettingModel liveSettingModel65 = new LiveSettingModel("live_effect_grade_prefix_list", "java.lang.String[]", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectDynamicAdaptiveGradeKeyPrefixList", liveSettingModel65);
            LiveSettingModel liveSettingModel66 = new LiveSettingModel("live_effect_dynamic_adaptive_setting", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectDynamicAdaptiveSetting", liveSettingModel66);
            LiveSettingModel liveSettingModel67 = new LiveSettingModel("enable_effect_errorinfo_report", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectErrorInfoReportSetting", liveSettingModel67);
            LiveSettingModel liveSettingModel68 = new LiveSettingModel("live_effect_requirement_repel_with_background", "java.lang.String[]", new JsonPrimitive(""));
            liveSettingModel68.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectRequirementExclusive", liveSettingModel68);
            LiveSettingModel liveSettingModel69 = new LiveSettingModel("live_effect_requirement_repel_with_liveboards", "java.lang.String[]", new JsonPrimitive(""));
            liveSettingModel69.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectRequirementExclusiveForLiveBoards", liveSettingModel69);
            LiveSettingModel liveSettingModel70 = new LiveSettingModel("live_effect_search_delay_ms", "long", new JsonPrimitive(300L));
            liveSettingModel70.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectSearchDelaySetting", liveSettingModel70);
            LiveSettingModel liveSettingModel71 = new LiveSettingModel("live_end_opt_setting", "LiveEndOptConfig", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEndOptSetting", liveSettingModel71);
            LiveSettingModel liveSettingModel72 = new LiveSettingModel("live_exposure_dark_guide_delay", "int", new JsonPrimitive(6000));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveExposureDarkGuideDelaySetting", liveSettingModel72);
            LiveSettingModel liveSettingModel73 = new LiveSettingModel("live_exposure_opt", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveExposureOptSetting", liveSettingModel73);
            LiveSettingModel liveSettingModel74 = new LiveSettingModel("live_extended_public_screen_max_msg_config", "BufferConfig", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveExtendedPublicScreenMaxMessageConfig", liveSettingModel74);
            LiveSettingModel liveSettingModel75 = new LiveSettingModel("live_force_refresh_rate_setting", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveForceRefreshRateSetting", liveSettingModel75);
            LiveSettingModel liveSettingModel76 = new LiveSettingModel("live_game_live_support_decoupling", "boolean", new JsonPrimitive(true));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveGameLiveSupportDecoupling", liveSettingModel76);
            LiveSettingModel liveSettingModel77 = new LiveSettingModel("live_gift_combo_size_elevation_enable", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveGiftComboSizeElevationSetting", liveSettingModel77);
            LiveSettingModel liveSettingModel78 = new LiveSettingModel("live_creator_gift_panel_record_request_limit", "int", new JsonPrimitive(50));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveGiftCreatorPanelRecordSetting", liveSettingModel78);
            LiveSettingModel liveSettingModel79 = new LiveSettingModel("live_gift_display_count_fix_setting", "boolean", new JsonPrimitive(false));
            liveSettingModel79.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveGiftDisplayCountFixSetting", liveSettingModel79);
            LiveSettingModel liveSettingModel80 = new LiveSettingModel("live_host_live_stream_init", "boolean", new JsonPrimitive(true));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveHostLiveStreamInitSetting", liveSettingModel80);
            // The declared type is int, and 604800 is well within the int range, whose maximum is
            // 2147483647.
            LiveSettingModel liveSettingModel81 = new LiveSettingModel("live_inactive_gameplay_gift_force_insertion", "int", new JsonPrimitive(604800));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveInactiveGameplayForceInsertionSetting", liveSettingModel81);
            LiveSettingModel liveSettingModel82 = new LiveSettingModel("live_karaoke_deeplink", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveKaraokeDeepLinkSetting", liveSettingModel82);
            LiveSettingModel liveSettingModel83 = new LiveSettingModel("live_host_karaok_enable", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveKaraokeSetting", liveSettingModel83);
            LiveSettingModel liveSettingModel84 = new LiveSettingModel("live_host_karaok_enable_coin", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.CoinForbidLiveKaraokeSetting", liveSettingModel84);
            LiveSettingModel liveSettingModel85 = new LiveSettingModel("live_makeup_entry_enable", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveMakeupEntrySetting", liveSettingModel85);
            LiveSettingModel liveSettingModel86 = new LiveSettingModel("ttlive_mirror_service_strategy_setting", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveMirrorServiceStrategySetting", liveSettingModel86);
            LiveSettingModel liveSettingModel87 = new LiveSettingModel("ttlive_obs_bg_service_strategy_setting", "int", new JsonPrimitive(34));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveObsBgServiceStrategySetting", liveSettingModel87);
            LiveSettingModel liveSettingModel88 = new LiveSettingModel("live_anchor_pause_times", "int", new JsonPrimitive(3));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LivePauseTimeSetting", liveSettingModel88);
            LiveSettingModel liveSettingModel89 = new LiveSettingModel("live_push_stream_interval", "long", new JsonPrimitive(3000L));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LivePushStreamIntervalSetting", liveSettingModel89);
            LiveSettingModel liveSettingModel90 = new LiveSettingModel("live_load_image_when_scroll_rv", "LiveRecyclerViewOptData", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveRecyclerViewImageOptSetting", liveSettingModel90);
            LiveSettingModel liveSettingModel91 = new LiveSettingModel("live_replay_transcode_on_demand", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveReplayTranscodeSetting", liveSettingModel91);
            LiveSettingModel liveSettingModel92 = new LiveSettingModel("live_retry_push_count_setting", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveRetryPushCountSetting", liveSettingModel92);
            LiveSettingModel liveSettingModel93 = new LiveSettingModel("live_sticker_data_source_opt", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveStickerDataSourceOptSetting", liveSettingModel93);
            LiveSettingModel liveSettingModel94 = new LiveSettingModel("live_text_operation_state_parse_enable", "boolean", new JsonPrimitive(true));
            liveSettingModel94.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveTextOperationStateParserSetting", liveSettingModel94);
            LiveSettingModel liveSettingModel95 = new LiveSettingModel("live_text_view_opt", "boolean", new JsonPrimitive(false));
            liveSettingModel95.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveTextViewOptSetting", liveSettingModel95);
            LiveSettingModel liveSettingModel96 = new LiveSettingModel("live_text_view_init_warmup_opt", "boolean", new JsonPrimitive(false));
            liveSettingModel96.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveTextViewViewInitWarmUpOpt", liveSettingModel96);
            LiveSettingModel liveSettingModel97 = new LiveSettingModel("live_inflater_hook", "boolean", new JsonPrimitive(true));
            liveSettingModel97.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveInflaterHookSetting", liveSettingModel97);
            LiveSettingModel liveSettingModel98 = new LiveSettingModel("ttlive_mic_shield_donation_sticker", "boolean", new JsonPrimitive(true));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.MicDonationStickerShowEnable", liveSettingModel98);
            LiveSettingModel liveSettingModel99 = new LiveSettingModel("ping_anchor_pause_opt", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.PingAnchorPauseOptSetting", liveSettingModel99);
            LiveSettingModel liveSettingModel100 = new LiveSettingModel("ping_anchor_report_stream_info", "int", new JsonPrimitive(0));
            liveSettingModel100.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.PingAnchorReportStreamInfoSettings", liveSettingModel100);
            // The next block of settings is registered by a separate method.
            registerCoreSettings();
            // The last 50 models begin here. Their scope entries start at
            // "setting_init_hot_key_opt" in buildScopeValues.
            LiveSettingModel liveSettingModel101 = new LiveSettingModel("setting_init_hot_key_opt", "boolean", new JsonPrimitive(false));
            liveSettingModel101.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSettingHotKeyOpt", liveSettingModel101);
            LiveSettingModel liveSettingModel102 = new LiveSettingModel("setting_init_opt_enhance", "boolean", new JsonPrimitive(false));
            liveSettingModel102.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSettingInitOptEnhance", liveSettingModel102);
            LiveSettingModel liveSettingModel103 = new LiveSettingModel("remove_outdated_data", "boolean", new JsonPrimitive(true));
            liveSettingModel103.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSettingRemoveOutdatedData", liveSettingModel103);
            LiveSettingModel liveSettingModel104 = new LiveSettingModel("live_host_smooth_activity_arch_opt", "boolean", new JsonPrimitive(true));
            liveSettingModel104.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSmoothActivityArchOpt", liveSettingModel104);
            LiveSettingModel liveSettingModel105 = new LiveSettingModel("live_host_smooth_activity_ui_bug_fix", "boolean", new JsonPrimitive(true));
            liveSettingModel105.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSmoothActivityUIBugFix", liveSettingModel105);
            LiveSettingModel liveSettingModel106 = new LiveSettingModel("live_top_tab_switch", "LiveTopTabData", new JsonPrimitive(""));
            liveSettingModel106.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveTopTabSwitch", liveSettingModel106);
            LiveSettingModel liveSettingModel107 = new LiveSettingModel("live_ultimateinflate_switch", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveUltimateInflateSwitchSetting", liveSettingModel107);
            LiveSettingModel liveSettingModel108 = new LiveSettingModel("live_view_tree_opt_v2", "int", new JsonPrimitive(0));
            liveSettingModel108.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveViewTreeOptSetting", liveSettingModel108);
            LiveSettingModel liveSettingModel109 = new LiveSettingModel("live_sdk_panel_open_cost_times", "LivePanelCostTimeModel", new JsonPrimitive(""));
            liveSettingModel109.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.PanelOpenCostTimesSetting", liveSettingModel109);
            LiveSettingModel liveSettingModel110 = new LiveSettingModel("widget_placeholder_opt_v1", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptSetting", liveSettingModel110);
            LiveSettingModel liveSettingModel111 = new LiveSettingModel("widget_placeholder_opt_v2", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptV2Setting", liveSettingModel111);
            LiveSettingModel liveSettingModel112 = new LiveSettingModel("livesdk_comment_bean_emoji", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentDrawableEmojiSetting", liveSettingModel112);
            LiveSettingModel liveSettingModel113 = new LiveSettingModel("live_comment_public_screen_bg_opt", "BgSettingConfig", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentPublicScreenBgOptSetting", liveSettingModel113);
            LiveSettingModel liveSettingModel114 = new LiveSettingModel("live_effect_notify_avoid_config", "NotifyAvoidConfig", new JsonPrimitive(""));
            liveSettingModel114.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyAvoidConfigSetting", liveSettingModel114);
            LiveSettingModel liveSettingModel115 = new LiveSettingModel("live_effect_notify_avoid_control_enabled", "boolean", new JsonPrimitive(false));
            liveSettingModel115.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyAvoidControlSetting", liveSettingModel115);
            LiveSettingModel liveSettingModel116 = new LiveSettingModel("live_effect_notify_cleanup_add_duration", "long", new JsonPrimitive(2000L));
            liveSettingModel116.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyCleanupAddDurationSetting", liveSettingModel116);
            LiveSettingModel liveSettingModel117 = new LiveSettingModel("live_effect_notify_cleanup_default_duration", "long", new JsonPrimitive(10000L));
            liveSettingModel117.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyCleanupDefaultDurationSetting", liveSettingModel117);
            // -1L is the only negative default among the 250 models. Every other numeric default
            // here is zero or above.
            LiveSettingModel liveSettingModel118 = new LiveSettingModel("live_effect_notify_cleanup_max_duration", "long", new JsonPrimitive(-1L));
            liveSettingModel118.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyCleanupMaxDurationSetting", liveSettingModel118);
            LiveSettingModel liveSettingModel119 = new LiveSettingModel("live_effect_notify_frequency_control_enabled", "boolean", new JsonPrimitive(false));
            liveSettingModel119.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyFrequencyControlSetting", liveSettingModel119);
            LiveSettingModel liveSettingModel120 = new LiveSettingModel("live_effect_notify_mock_enabled", "boolean", new JsonPrimitive(false));
            liveSettingModel120.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyMockEnabledSetting", liveSettingModel120);
            LiveSettingModel liveSettingModel121 = new LiveSettingModel("live_effect_notify_type_name_mapping", "EffectNotifyTypeNameMapping", new JsonPrimitive(""));
            liveSettingModel121.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyTypeNameMappingSetting", liveSettingModel121);
            LiveSettingModel liveSettingModel122 = new LiveSettingModel("live_notify_log_remove_auto_terminate", "boolean", new JsonPrimitive(true));
            liveSettingModel122.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveNotifyLogRemoveAutoTerminateSetting", liveSettingModel122);
            LiveSettingModel liveSettingModel123 = new LiveSettingModel("live_notify_log_remove_receive", "boolean", new JsonPrimitive(true));
            liveSettingModel123.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveNotifyLogRemoveReceiveSetting", liveSettingModel123);
            LiveSettingModel liveSettingModel124 = new LiveSettingModel("live_update_rethink_strategy_for_comments", "int", new JsonPrimitive(0));
            liveSettingModel124.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LivePublicScreenChatRethinkSetting", liveSettingModel124);
            LiveSettingModel liveSettingModel125 = new LiveSettingModel("live_tooltip_alog_setting", "LiveTooltip", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveTooltipAlogSetting", liveSettingModel125);
            LiveSettingModel liveSettingModel126 = new LiveSettingModel("live_skylight_style", "Config", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.skylight.LiveSkylightStyleSetting", liveSettingModel126);
            LiveSettingModel liveSettingModel127 = new LiveSettingModel("subscription_all_api_monitor_sampling_dic", "java.lang.String", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.subscription.ApiMonitorSamplingRateDic", liveSettingModel127);
            LiveSettingModel liveSettingModel128 = new LiveSettingModel("live_fans_club_customized_sticker_first", "boolean", new JsonPrimitive(true));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.subscription.LiveFansClubCustomizedStickerFirstSetting", liveSettingModel128);
            LiveSettingModel liveSettingModel129 = new LiveSettingModel("live_fans_club_stickers_parse", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.subscription.LiveFansClubStickerParseSetting", liveSettingModel129);
            LiveSettingModel liveSettingModel130 = new LiveSettingModel("first_screen_debounce_click_enabled", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.FirstScreenDebounceClickEnabledSetting", liveSettingModel130);
            LiveSettingModel liveSettingModel131 = new LiveSettingModel("first_screen_debounce_click_interval", "int", new JsonPrimitive(300));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.FirstScreenDebounceClickIntervalSetting", liveSettingModel131);
            LiveSettingModel liveSettingModel132 = new LiveSettingModel("light_survey_submit_delay", "long", new JsonPrimitive(800L));
            liveSettingModel132.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LightSurveyDelayConfig", liveSettingModel132);
            LiveSettingModel liveSettingModel133 = new LiveSettingModel("live_avoid_twice_frist_frame_exp", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveAvoidTwiceFristFrameExp", liveSettingModel133);
            LiveSettingModel liveSettingModel134 = new LiveSettingModel("live_drawer_arch_opt_2nd", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveDrawerArchOpt2ndSetting", liveSettingModel134);
            LiveSettingModel liveSettingModel135 = new LiveSettingModel("tt_live_drawer_load_opt", "DrawerLoadOpt", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveDrawerLoadOptSetting", liveSettingModel135);
            LiveSettingModel liveSettingModel136 = new LiveSettingModel("live_drawer_new_arch", "java.lang.String[]", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveDrawerNewArchSetting", liveSettingModel136);
            LiveSettingModel liveSettingModel137 = new LiveSettingModel("ttlive_webcast_feed_load_more_opt", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveLoadMoreOptSetting", liveSettingModel137);
            LiveSettingModel liveSettingModel138 = new LiveSettingModel("live_public_screen_remove_extra_check", "boolean", new JsonPrimitive(false));
            liveSettingModel138.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LivePublicScreenRemoveExtraCheckSetting", liveSettingModel138);
            LiveSettingModel liveSettingModel139 = new LiveSettingModel("live_recommend_fallback", "LiveRecommendFallbackConfig", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveRecommendFallbackSetting", liveSettingModel139);
            LiveSettingModel liveSettingModel140 = new LiveSettingModel("ttlive_watch_dual_player_optimize", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveWatchDualPlayerOptimize", liveSettingModel140);
            LiveSettingModel liveSettingModel141 = new LiveSettingModel("live_notify_avoid_when_scroll", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.notify.LiveNotifyAvoidWhenScrollSetting", liveSettingModel141);
            LiveSettingModel liveSettingModel142 = new LiveSettingModel("live_replay_video_size_change", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.replay.LiveReplayVideoSizeChangeSetting", liveSettingModel142);
            LiveSettingModel liveSettingModel143 = new LiveSettingModel("opt_seekbar_change", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.widget.OptSeekbarChangeSetting", liveSettingModel143);
            LiveSettingModel liveSettingModel144 = new LiveSettingModel("live_avoid_handle_framework_config", "MsgNotifyAvoidConfig", new JsonPrimitive(""));
            liveSettingModel144.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdkapi.avoidance.setting.AvoidanceBusinessConfigSetting", liveSettingModel144);
            // The element type is written "Int", while the other list setting types say "String".
            // The string is stored as given and is not normalized.
            LiveSettingModel liveSettingModel145 = new LiveSettingModel("live_message_notify_conflict_avoid_block_list", "List<Int>", new JsonPrimitive(""));
            liveSettingModel145.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdkapi.avoidance.setting.LiveConflictControlAdaptionBlockListSetting", liveSettingModel145);
            LiveSettingModel liveSettingModel146 = new LiveSettingModel("live_conflict_control_default_setting", "MsgNotifyComAvoidConfig", new JsonPrimitive(""));
            liveSettingModel146.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdkapi.avoidance.setting.LiveConflictControlDefaultSetting", liveSettingModel146);
            // The three sample-rate settings are doubles boxed with Double.valueOf. Their defaults
            // are 0.0001 (1 in 10,000), 0.01 (1 in 100) and 0.0 for the third.
            LiveSettingModel liveSettingModel147 = new LiveSettingModel("live_display_text_slardar_sample_rate", "double", new JsonPrimitive(Double.valueOf(0.0001d)));
            liveSettingModel147.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdkapi.avoidance.setting.LiveDisplayTextSlardarSampleRateSetting", liveSettingModel147);
            LiveSettingModel liveSettingModel148 = new LiveSettingModel("live_notify_component_slardar_sample_rate", "double", new JsonPrimitive(Double.valueOf(0.01d)));
            liveSettingModel148.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdkapi.avoidance.setting.LiveNotifySlardarSampleRateSetting", liveSettingModel148);
            LiveSettingModel liveSettingModel149 = new LiveSettingModel("live_tooltip_strategy_slardar_sample_rate", "double", new JsonPrimitive(Double.valueOf(0.0d)));
            liveSettingModel149.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdkapi.avoidance.setting.LiveTooltipStrategySlardarSampleRateSetting", liveSettingModel149);
            // This is the 250th and last model, and its class sits outside the livesdk packages,
            // under ies.sdk.widgets. Its scope entry is the last put in buildScopeValues.
            LiveSettingModel liveSettingModel150 = new LiveSettingModel("layered_element_config", "LayeredElementConfig", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.ies.sdk.widgets.LayeredElementConfigSetting", liveSettingModel150);
            map = this.settingModels;
        }
        return map;
    }
}
