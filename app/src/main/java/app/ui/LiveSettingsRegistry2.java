/*
 * Builds two lookup tables for live-room settings and hands them out on demand. settingModels maps
 * a dotted class-style name to a LiveSettingModel carrying a short setting key, a type name and a
 * JSON default. scopeValues maps that short key, such as "room_ping_interval", to a ScopeValue
 * category. Each table is filled the first time its getter finds it empty, and from then on the
 * getter returns the field itself, so callers share one mutable map. getSettingModels fills its
 * table in three stages and hands the middle stage to registerCoreSettings. The two tables are
 * linked only by key strings typed into both, so adding or renaming a setting means editing both.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

/**
 * Has no constructor and no static state, so each instance starts with two empty maps and fills
 * its own entries, and two instances never share entries. Both maps are public and final. The
 * reference cannot be swapped, but any holder can put, remove or clear entries. The getters react
 * to such changes, because each one decides whether to fill from the current size alone.
 */
public final class LiveSettingsRegistry2 {
    /**
     * Keyed by a dotted class-style name; the value holds the short setting key, a type name and a
     * default. Filled by up to 250 puts: 100 before registerCoreSettings, 100 inside it and 50
     * after it. The 250 passed here is an initial capacity, not a limit. With HashMap's default
     * 0.75 load factor the table starts at 256 buckets and doubles to 512 when the 193rd entry
     * goes in, so a full fill still resizes once.
     */
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(250);
    /**
     * Keyed by the short setting key, which is the first LiveSettingModel argument, not by the
     * class-style name used in settingModels. For example, "room_ping_interval" maps to
     * ScopeValue.BROADCAST here, while settingModels holds the same setting under a name ending in
     * RoomPingIntervalSetting. buildScopeValues makes 250 puts, so the capacity and single-resize
     * arithmetic of settingModels applies here too. A key that was never put gives null from
     * HashMap.get, not a default scope.
     */
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(250);

    /**
     * Puts 100 models into settingModels with no emptiness check. Each call builds fresh models
     * and overwrites entries with the same names, and a repeat call leaves the size unchanged
     * because HashMap.put replaces the value of an existing key. getSettingModels calls it partway
     * through its own fill. Calling it on its own first leaves the map non-empty, so a later
     * getSettingModels returns only these 100 entries and never adds its other 150.
     */
    public final void registerCoreSettings() {
        // Arguments run setting key, type name, JSON default. Every entry takes the same steps:
        // build the model, optionally set the cache flag, then put it under the class-style name.
        // This setting key is written in CamelCase, the same as the last segment of its map name,
        // unlike the snake_case keys around it. buildScopeValues repeats that exact spelling, and
        // lookups compare with String.equals, so it must be used letter for letter.
        LiveSettingModel pushParamsStoreInvalidOptSetting = new LiveSettingModel("PushParamsStoreInvalidOptSetting", "boolean", new JsonPrimitive(true));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.PushParamsStoreInvalidOptSetting", pushParamsStoreInvalidOptSetting);
        // The type name is a config class rather than a Java primitive, but the default is a
        // JsonPrimitive built from a String, not a JsonObject. JsonPrimitive remembers the kind it
        // was built from, so isString() is true for this default and isJsonObject() is false. The
        // config structure named by the type is not present in the default itself.
        LiveSettingModel roomPingIntervalSetting = new LiveSettingModel("room_ping_interval", "RoomPingIntervalConfig", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.RoomPingIntervalSetting", roomPingIntervalSetting);
        // For the "int" type the default comes from an int literal. It autoboxes to Integer and
        // goes through the JsonPrimitive(Number) constructor, so isNumber() is true and getAsInt()
        // returns 0. The next three int entries differ only in their literal: 1, 0 and 1.
        LiveSettingModel ttlhAnchorSurfaceSizeOpt = new LiveSettingModel("ttlh_anchor_surface_size_opt", "int", new JsonPrimitive(0));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.TTLHAnchorSurfaceSizeOpt", ttlhAnchorSurfaceSizeOpt);
        LiveSettingModel ttliveGameAnchorHeartbeatSetting = new LiveSettingModel("ttlive_game_anchor_heartbeat", "int", new JsonPrimitive(1));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.TtliveGameAnchorHeartbeatSetting", ttliveGameAnchorHeartbeatSetting);
        LiveSettingModel ttliveGamePingAnchorOptSetting = new LiveSettingModel("ttlive_game_ping_anchor_opt", "int", new JsonPrimitive(0));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.TtliveGamePingAnchorOptSetting", ttliveGamePingAnchorOptSetting);
        LiveSettingModel ttliveGameSpeedDetectorCacheManualSetting = new LiveSettingModel("ttlive_game_speed_detector_cache_manual", "int", new JsonPrimitive(1));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.TtliveGameSpeedDetectorCacheManualSetting", ttliveGameSpeedDetectorCacheManualSetting);
        // The map name carries an extra ".pcs." segment below ".broadcast.", but the name is only
        // a string key and nothing here splits it. The scope for "live_pcs_optin_saf" is set on
        // its own to ScopeValue.PCS in buildScopeValues, not taken from any package segment.
        LiveSettingModel livePcsOptinSafSetting = new LiveSettingModel("live_pcs_optin_saf", "int", new JsonPrimitive(0));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.pcs.LivePcsOptinSafSetting", livePcsOptinSafSetting);
        // The variable and map name say Debug, while the setting key says skip_frequency_control.
        // The two strings are independent, and only the setting key appears in scopeValues, where
        // it maps to PCS. Renaming either one needs the matching edit in the other method, or the
        // two maps stop lining up.
        LiveSettingModel liveSmbKycKybGuidanceDebugSetting = new LiveSettingModel("live_smb_kyc_kyb_guidance_skip_frequency_control", "int", new JsonPrimitive(0));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.subscription.LiveSmbKycKybGuidanceDebugSetting", liveSmbKycKybGuidanceDebugSetting);
        // Type names mix forms: primitives are written bare ("int", "boolean") and classes fully
        // qualified ("java.lang.String"). The constructor takes them only as strings, so the
        // compiler checks neither spelling nor existence, and a mistyped name compiles without
        // complaint.
        LiveSettingModel subscribeUpsellLynxUrlSetting = new LiveSettingModel("live_subscription_upsell_url", "java.lang.String", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting", subscribeUpsellLynxUrlSetting);
        // First entry under the .feed. segment; its key "live_bottom_tab_style" gets
        // ScopeValue.FEED in buildScopeValues. The declared type LiveBottomTabConfig gets the same
        // String-built JsonPrimitive default used for the other config types in this method.
        LiveSettingModel liveBottomTabStyleSetting = new LiveSettingModel("live_bottom_tab_style", "LiveBottomTabConfig", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.feed.LiveBottomTabStyleSetting", liveBottomTabStyleSetting);
        // An array type name, "java.lang.String[]", still pairs with a String-built JsonPrimitive
        // rather than a JsonArray. Across this method the default's JSON kind follows the declared
        // type only for the primitive names and java.lang.String. Arrays, lists, maps and config
        // classes all get a String-built default.
        LiveSettingModel liveHuaweiFoldScreenDeviceListSetting = new LiveSettingModel("live_huawei_fold_screen_device_list", "java.lang.String[]", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.feed.LiveHuaweiFoldScreenDeviceListSetting", liveHuaweiFoldScreenDeviceListSetting);
        LiveSettingModel liveSamsungFoldScreenDeviceListSetting = new LiveSettingModel("live_samsung_foldscreen_device_list", "java.lang.String[]", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.feed.LiveSamsungFoldScreenDeviceListSetting", liveSamsungFoldScreenDeviceListSetting);
        // Four entries in a row under the same package segment share one shape: a config-class
        // type name, a String-built default and no cache flag. buildScopeValues files all four
        // setting keys under ScopeValue.OTHER.
        LiveSettingModel geckoStorageOptSetting = new LiveSettingModel("ttlive_gecko_resource_storage_opt", "GeckoStorageOpt", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.gecko.GeckoStorageOptSetting", geckoStorageOptSetting);
        LiveSettingModel ttLiveGeckoBaseUrlSetting = new LiveSettingModel("tt_live_gecko_cdn_base_path", "GeckoSetting", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.gecko.TTLiveGeckoBaseUrlSetting", ttLiveGeckoBaseUrlSetting);
        LiveSettingModel ttLiveGeckoUnDeleteSetting = new LiveSettingModel("tt_live_gecko_resource_undelete_list", "GeckoUnDelete", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.gecko.TTLiveGeckoUnDeleteSetting", ttLiveGeckoUnDeleteSetting);
        LiveSettingModel ttLiveGeckoCdnBasePathOptSetting = new LiveSettingModel("tt_live_gecko_cdn_base_path_opt", "URLConfig", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.gecko.TtLiveGeckoCdnBasePathOptSetting", ttLiveGeckoCdnBasePathOptSetting);
        // Start of the .linkmic. entries. A boolean type pairs with a Boolean-built JsonPrimitive,
        // so getAsBoolean() returns the literal as stored: true here, and true again for
        // linkmic_report_opt further down.
        LiveSettingModel cameraModeFixSetting = new LiveSettingModel("camera_mode_fix_setting", "boolean", new JsonPrimitive(true));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.CameraModeFixSetting", cameraModeFixSetting);
        // v4 and v5 are separate settings, each with its own key and model and each defaulting to
        // int 1, and neither entry refers to the other. A further version would need its own put
        // here and its own pair in buildScopeValues, which gives both of these LINKMIC.
        LiveSettingModel linkMicPerformanceReportOptSettingV4 = new LiveSettingModel("linkmic_performance_report_opt_v4", "int", new JsonPrimitive(1));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPerformanceReportOptSettingV4", linkMicPerformanceReportOptSettingV4);
        LiveSettingModel linkMicPerformanceReportOptSettingV5 = new LiveSettingModel("linkmic_performance_report_opt_v5", "int", new JsonPrimitive(1));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPerformanceReportOptSettingV5", linkMicPerformanceReportOptSettingV5);
        LiveSettingModel linkMicReportOptSetting = new LiveSettingModel("linkmic_report_opt", "boolean", new JsonPrimitive(true));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicReportOptSetting", linkMicReportOptSetting);
        LiveSettingModel liveMatchForceNotUseCacheSetting = new LiveSettingModel("live_match_force_not_use_cache", "boolean", new JsonPrimitive(true));
        // First cache flag in this method. It is set after the model is built and before the put,
        // and the map stores a reference to this same object, so any reader of the entry sees the
        // flag. In this class the flag is the only per-entry option ever set, and every call sets
        // it to true. Entries without the call keep whatever the constructor leaves.
        liveMatchForceNotUseCacheSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LiveMatchForceNotUseCacheSetting", liveMatchForceNotUseCacheSetting);
        LiveSettingModel multiGuestReplayToGuestSetting = new LiveSettingModel("multi_guest_live_replay_to_guest", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestReplayToGuestSetting", multiGuestReplayToGuestSetting);
        LiveSettingModel multiGuestSdkRtcInitErrorLinkOptSetting = new LiveSettingModel("multi_guest_sdk_rtc_init_error_link_opt", "int", new JsonPrimitive(0));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSdkRtcInitErrorLinkOptSetting", multiGuestSdkRtcInitErrorLinkOptSetting);
        // This model is put under the .linkmic. segment, yet buildScopeValues gives its key
        // "ttlh_gles_version_report" BROADCAST. Scope is chosen key by key in that method and is
        // not derived from the package segment of the map name.
        LiveSettingModel ttlhglVersionReportSettings = new LiveSettingModel("ttlh_gles_version_report", "int", new JsonPrimitive(1));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.TTLHGLVersionReportSettings", ttlhglVersionReportSettings);
        // The .other. entries start here and run until the .pcs. monitor sampling entry. This
        // first one has a config type with a String-built default, and the one after it is a plain
        // boolean defaulting to false.
        LiveSettingModel appLogFlushOptSetting = new LiveSettingModel("ttlive_applog_flush_opt", "ApplogFlushOpt", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.AppLogFlushOptSetting", appLogFlushOptSetting);
        LiveSettingModel appLogFlushTeaThreadFixExp = new LiveSettingModel("live_applog_flush_tea_thread_fix", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.AppLogFlushTeaThreadFixExp", appLogFlushTeaThreadFixExp);
        LiveSettingModel dummyFastGiftInitConfig = new LiveSettingModel("dummy_fast_gift_init_config", "boolean", new JsonPrimitive(true));
        dummyFastGiftInitConfig.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.DummyFastGiftInitConfig", dummyFastGiftInitConfig);
        LiveSettingModel enableImageDefault565Setting = new LiveSettingModel("enable_image_default_565", "boolean", new JsonPrimitive(true));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.EnableImageDefault565Setting", enableImageDefault565Setting);
        LiveSettingModel enableParsePushSlimroomSetting = new LiveSettingModel("enable_parse_push_slimroom", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.EnableParsePushSlimroomSetting", enableParsePushSlimroomSetting);
        LiveSettingModel gameDualDeviceSeiRefreshSetting = new LiveSettingModel("game_dual_device_sei_refresh_setting", "int", new JsonPrimitive(1));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.GameDualDeviceSeiRefreshSetting", gameDualDeviceSeiRefreshSetting);
        LiveSettingModel gameDualDeviceVerticalFullVideoEnabled = new LiveSettingModel("game_dual_device_vertical_full_video_enable", "boolean", new JsonPrimitive(true));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.GameDualDeviceVerticalFullVideoEnabled", gameDualDeviceVerticalFullVideoEnabled);
        // Three config-typed entries in a row carry the cache flag (this one and the two toolbar
        // ones), so the flag is applied to config types as well as to booleans and ints.
        LiveSettingModel increaseSDKRegistrationOptimize = new LiveSettingModel("increase_sdk_registration_optimize", "IncreaseSDKRegistrationConfig", new JsonPrimitive(""));
        increaseSDKRegistrationOptimize.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.IncreaseSDKRegistrationOptimize", increaseSDKRegistrationOptimize);
        // The anchor and audience variants share one type name,
        // ToolbarTimeConsumingOptimizeConfig, but they have different setting keys and different
        // scopes: BROADCAST for the anchor key and WATCHLIVE for the audience key. Changing one
        // leaves the other untouched.
        LiveSettingModel liveAnchorToolbarTimeConsumingOptimizeSetting = new LiveSettingModel("live_anchor_toolbar_time_consuming_optimize", "ToolbarTimeConsumingOptimizeConfig", new JsonPrimitive(""));
        liveAnchorToolbarTimeConsumingOptimizeSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveAnchorToolbarTimeConsumingOptimizeSetting", liveAnchorToolbarTimeConsumingOptimizeSetting);
        LiveSettingModel liveAudienceToolbarTimeConsumingOptimizeSetting = new LiveSettingModel("live_audience_toolbar_time_consuming_optimize", "ToolbarTimeConsumingOptimizeConfig", new JsonPrimitive(""));
        liveAudienceToolbarTimeConsumingOptimizeSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveAudienceToolbarTimeConsumingOptimizeSetting", liveAudienceToolbarTimeConsumingOptimizeSetting);
        LiveSettingModel liveBarrageBackgroundCacheSetting = new LiveSettingModel("live_barrage_background_cache_config", "Config", new JsonPrimitive(""));
        liveBarrageBackgroundCacheSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveBarrageBackgroundCacheSetting", liveBarrageBackgroundCacheSetting);
        LiveSettingModel liveBottomSheetBehaviorScrollFixSetting = new LiveSettingModel("live_bottom_sheet_behavior_scroll_fix", "boolean", new JsonPrimitive(true));
        liveBottomSheetBehaviorScrollFixSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveBottomSheetBehaviorScrollFixSetting", liveBottomSheetBehaviorScrollFixSetting);
        LiveSettingModel liveBubbleColorOptSetting = new LiveSettingModel("live_bubble_color_opt", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveBubbleColorOptSetting", liveBubbleColorOptSetting);
        // An int with a non-zero default of 150, plus the cache flag. The value is held as an
        // Integer inside the JsonPrimitive, so getAsInt() yields 150 and getAsLong() yields 150L
        // without loss.
        LiveSettingModel liveCommentMuteRuleContentMaxLengthSetting = new LiveSettingModel("comment_mute_rule_content_max_length", "int", new JsonPrimitive(150));
        liveCommentMuteRuleContentMaxLengthSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveCommentMuteRuleContentMaxLengthSetting", liveCommentMuteRuleContentMaxLengthSetting);
        LiveSettingModel liveEnableCropPreviewSurfaceExp = new LiveSettingModel("live_enable_crop_preview_surface_exp", "boolean", new JsonPrimitive(false));
        liveEnableCropPreviewSurfaceExp.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveEnableCropPreviewSurfaceExp", liveEnableCropPreviewSurfaceExp);
        LiveSettingModel liveEnableCropSurfaceExp = new LiveSettingModel("live_enable_crop_surface_exp", "boolean", new JsonPrimitive(false));
        liveEnableCropSurfaceExp.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveEnableCropSurfaceExp", liveEnableCropSurfaceExp);
        LiveSettingModel liveEnableGpuOptExp = new LiveSettingModel("live_enable_gpu_opt_exp", "boolean", new JsonPrimitive(false));
        liveEnableGpuOptExp.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveEnableGpuOptExp", liveEnableGpuOptExp);
        // The setting key "live_quick_gift_zone_enable" shares no words with the variable or map
        // name, so a text search for one will not find the other. buildScopeValues files the key,
        // not the class name, under ScopeValue.GIFT.
        LiveSettingModel liveFoldScreenFastGiftsSettings = new LiveSettingModel("live_quick_gift_zone_enable", "boolean", new JsonPrimitive(false));
        liveFoldScreenFastGiftsSettings.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveFoldScreenFastGiftsSettings", liveFoldScreenFastGiftsSettings);
        LiveSettingModel liveGiftBubbleRemoteStyle = new LiveSettingModel("gift_bubble_remote_style", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveGiftBubbleRemoteStyle", liveGiftBubbleRemoteStyle);
        LiveSettingModel liveGiftMultiNameSetting = new LiveSettingModel("live_gift_multi_name", "boolean", new JsonPrimitive(true));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveGiftMultiNameSetting", liveGiftMultiNameSetting);
        LiveSettingModel liveImageLoaderModuleSetting = new LiveSettingModel("ttlive_live_image_loader_module", "boolean", new JsonPrimitive(false));
        liveImageLoaderModuleSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveImageLoaderModuleSetting", liveImageLoaderModuleSetting);
        LiveSettingModel liveMarkViewerOptimizationSetting = new LiveSettingModel("live_mark_viewer_optimization", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMarkViewerOptimizationSetting", liveMarkViewerOptimizationSetting);
        // Two string-plus-list pairs follow. The first is a "java.lang.String" preference setting
        // with a "List<String>" block list for bubbles, and the second is the same pair for red
        // dots. The generic type is written inside a string, so it is text rather than a Java type
        // token, and nothing here checks the element type.
        LiveSettingModel liveMessagePlatformCommonPreferenceBubbleSetting = new LiveSettingModel("live_message_platform_common_preference_bubble", "java.lang.String", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMessagePlatformCommonPreferenceBubbleSetting", liveMessagePlatformCommonPreferenceBubbleSetting);
        LiveSettingModel liveBubbleBlockListSetting = new LiveSettingModel("live_message_platform_bubble_block_list", "List<String>", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveBubbleBlockListSetting", liveBubbleBlockListSetting);
        LiveSettingModel liveMessagePlatformCommonPreferenceRedDotSetting = new LiveSettingModel("live_message_platform_common_preference_red_dot", "java.lang.String", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMessagePlatformCommonPreferenceRedDotSetting", liveMessagePlatformCommonPreferenceRedDotSetting);
        LiveSettingModel liveRedDotBlockListSetting = new LiveSettingModel("live_message_platform_red_dot_block_list", "List<String>", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveRedDotBlockListSetting", liveRedDotBlockListSetting);
        LiveSettingModel liveMsgNotifyReceiveTrackSetting = new LiveSettingModel("live_message_notify_receive_track", "boolean", new JsonPrimitive(false));
        liveMsgNotifyReceiveTrackSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMsgNotifyReceiveTrackSetting", liveMsgNotifyReceiveTrackSetting);
        LiveSettingModel liveMultiImageLoaderSetting = new LiveSettingModel("live_multi_image_loader", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMultiImageLoaderSetting", liveMultiImageLoaderSetting);
        LiveSettingModel liveMustBubbleOptimizeAndroidSetting = new LiveSettingModel("live_must_bubble_optimize_android", "int", new JsonPrimitive(0));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMustBubbleOptimizeAndroidSetting", liveMustBubbleOptimizeAndroidSetting);
        LiveSettingModel liveMuteGroupSetting = new LiveSettingModel("comment_mute_rule_group", "int", new JsonPrimitive(0));
        liveMuteGroupSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveMuteGroupSetting", liveMuteGroupSetting);
        LiveSettingModel liveOptInnerSurfaceRelease = new LiveSettingModel("live_opt_inner_surface_release", "boolean", new JsonPrimitive(false));
        liveOptInnerSurfaceRelease.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveOptInnerSurfaceRelease", liveOptInnerSurfaceRelease);
        LiveSettingModel liveOptSurfaceUse = new LiveSettingModel("live_opt_surface_use", "boolean", new JsonPrimitive(false));
        liveOptSurfaceUse.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveOptSurfaceUse", liveOptSurfaceUse);
        LiveSettingModel liveOptVideoSizeExp = new LiveSettingModel("live_opt_video_size_exp", "int", new JsonPrimitive(0));
        liveOptVideoSizeExp.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveOptVideoSizeExp", liveOptVideoSizeExp);
        // The one java.lang.String entry in this method whose default is a literal word,
        // "ShareGuideBubble". Because the JsonPrimitive is String-built, getAsString() returns
        // that word unchanged. The cache flag is set on it as well.
        LiveSettingModel liveShareGuideTooltipIdSetting = new LiveSettingModel("share_guide_tooltip_id", "java.lang.String", new JsonPrimitive("ShareGuideBubble"));
        liveShareGuideTooltipIdSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveShareGuideTooltipIdSetting", liveShareGuideTooltipIdSetting);
        LiveSettingModel liveSheetAnimationParamsOptSetting = new LiveSettingModel("live_sheet_animation_params_opt", "boolean", new JsonPrimitive(false));
        liveSheetAnimationParamsOptSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveSheetAnimationParamsOptSetting", liveSheetAnimationParamsOptSetting);
        LiveSettingModel liveSheetFixTitleMarginSetting = new LiveSettingModel("live_sheet_fix_title_margin_setting", "boolean", new JsonPrimitive(true));
        liveSheetFixTitleMarginSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveSheetFixTitleMarginSetting", liveSheetFixTitleMarginSetting);
        LiveSettingModel liveSheetRadiusOptSetting = new LiveSettingModel("live_panel_new_radius", "boolean", new JsonPrimitive(false));
        liveSheetRadiusOptSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveSheetRadiusOptSetting", liveSheetRadiusOptSetting);
        LiveSettingModel liveSurveyFeaturesSetting = new LiveSettingModel("collect_live_survey_features", "LiveSurveyFeaturesConfig", new JsonPrimitive(""));
        liveSurveyFeaturesSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveSurveyFeaturesSetting", liveSurveyFeaturesSetting);
        LiveSettingModel liveTipsMigrateStrategyFrameworkSetting = new LiveSettingModel("live_tips_migrate_strategy_framework", "boolean", new JsonPrimitive(false));
        liveTipsMigrateStrategyFrameworkSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveTipsMigrateStrategyFrameworkSetting", liveTipsMigrateStrategyFrameworkSetting);
        // Two flagged booleans, both true by default, whose keys differ only by the trailing
        // "_gify_icon". HashMap compares keys with String.equals, so any lookup, and the scope
        // entry in buildScopeValues, must carry that suffix exactly as written here.
        LiveSettingModel liveToolbarIconStyleOptimize = new LiveSettingModel("live_toolbar_icon_style_optimize", "boolean", new JsonPrimitive(true));
        liveToolbarIconStyleOptimize.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarIconStyleOptimize", liveToolbarIconStyleOptimize);
        LiveSettingModel liveToolbarIconStyleOptimizeGiftIcon = new LiveSettingModel("live_toolbar_icon_style_optimize_gify_icon", "boolean", new JsonPrimitive(true));
        liveToolbarIconStyleOptimizeGiftIcon.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarIconStyleOptimizeGiftIcon", liveToolbarIconStyleOptimizeGiftIcon);
        // From here the toolbar entries are mostly cache-flagged ints and booleans with WATCHLIVE
        // scope. The exceptions are the no-title share count, tips quota and short-interval keys,
        // which buildScopeValues puts under OTHER.
        LiveSettingModel liveToolbarIconStyleSetting = new LiveSettingModel("live_toolbar_icon_style", "int", new JsonPrimitive(0));
        liveToolbarIconStyleSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarIconStyleSetting", liveToolbarIconStyleSetting);
        // No cache flag here, unlike the toolbar entries on either side. The "_v1" suffix is part
        // of the setting key string, so lookups must include it.
        LiveSettingModel liveToolbarNoTitleShareCountEnable = new LiveSettingModel("live_toolbar_no_title_share_count_enable_v1", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarNoTitleShareCountEnable", liveToolbarNoTitleShareCountEnable);
        LiveSettingModel liveToolbarReuseOptimizeSetting = new LiveSettingModel("live_toolbar_reuse_optimize", "ToolbarReuseConfig", new JsonPrimitive(""));
        liveToolbarReuseOptimizeSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarReuseOptimizeSetting", liveToolbarReuseOptimizeSetting);
        LiveSettingModel liveToolbarTipsHandlerCheckQuotaSetting = new LiveSettingModel("live_toolbar_tips_check_quota", "boolean", new JsonPrimitive(true));
        liveToolbarTipsHandlerCheckQuotaSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarTipsHandlerCheckQuotaSetting", liveToolbarTipsHandlerCheckQuotaSetting);
        LiveSettingModel liveToolbarTipsHandlerCheckShortIntervalRequestSetting = new LiveSettingModel("live_toolbar_tips_check_short_interval", "boolean", new JsonPrimitive(false));
        liveToolbarTipsHandlerCheckShortIntervalRequestSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarTipsHandlerCheckShortIntervalRequestSetting", liveToolbarTipsHandlerCheckShortIntervalRequestSetting);
        LiveSettingModel liveToolbarUIConfig = new LiveSettingModel("live_toolbar_ui_config", "int", new JsonPrimitive(0));
        liveToolbarUIConfig.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarUIConfig", liveToolbarUIConfig);
        LiveSettingModel liveToolbarUIConfigOpt = new LiveSettingModel("live_toolbar_ui_config_opt", "int", new JsonPrimitive(0));
        liveToolbarUIConfigOpt.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveToolbarUIConfigOpt", liveToolbarUIConfigOpt);
        LiveSettingModel liveTooltipDebugSetting = new LiveSettingModel("live_tooltip_debug", "LiveTooltipDebugConfig", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveTooltipDebugSetting", liveTooltipDebugSetting);
        LiveSettingModel liveTooltipNudgeShareGuideSetting = new LiveSettingModel("live_tooltip_nudge_share_guide", "int", new JsonPrimitive(0));
        liveTooltipNudgeShareGuideSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveTooltipNudgeShareGuideSetting", liveTooltipNudgeShareGuideSetting);
        LiveSettingModel loginGuideConfigSetting = new LiveSettingModel("login_guide_config", "LoginGuideConfig", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.LoginGuideConfigSetting", loginGuideConfigSetting);
        // The variable calls it an experiment, but the setting key is "live_toolbar_with_title"
        // and its scope is WATCHLIVE. It defaults to false with no cache flag, while the two tips
        // entries after it are flagged.
        LiveSettingModel toolBarButtonWithTextExperiment = new LiveSettingModel("live_toolbar_with_title", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.ToolBarButtonWithTextExperiment", toolBarButtonWithTextExperiment);
        LiveSettingModel toolbarTipsClickableExperiment = new LiveSettingModel("live_toolbar_tips_clickable", "boolean", new JsonPrimitive(false));
        toolbarTipsClickableExperiment.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.ToolbarTipsClickableExperiment", toolbarTipsClickableExperiment);
        LiveSettingModel toolbarTipsExperiment = new LiveSettingModel("live_toolbar_tips_opt", "int", new JsonPrimitive(0));
        toolbarTipsExperiment.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.other.ToolbarTipsExperiment", toolbarTipsExperiment);
        // A map type written as "Map<String, Double>" with a String-built default; like the list
        // types, the generic text goes unchecked. Its scope is PCS, and its map name puts .pcs.
        // directly under .livesetting., whereas the earlier PCS model sits under .broadcast.pcs.
        LiveSettingModel livePcsGenericApiMonitorSamplingSetting = new LiveSettingModel("live_pcs_generic_api_monitor_sampling", "Map<String, Double>", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.pcs.LivePcsGenericApiMonitorSamplingSetting", livePcsGenericApiMonitorSamplingSetting);
        // Start of the .performance. entries, which run to the last put of this method. This key's
        // scope in buildScopeValues is PERFORMANCE.
        LiveSettingModel liveALogAndMonitorDegradeAllowListSetting = new LiveSettingModel("live_alog_and_monitor_allow_list", "LiveALogAndMonitorDegradeModel", new JsonPrimitive(""));
        liveALogAndMonitorDegradeAllowListSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveALogAndMonitorDegradeAllowListSetting", liveALogAndMonitorDegradeAllowListSetting);
        LiveSettingModel liveEnterRoomWithoutStreamFix = new LiveSettingModel("live_enter_room_without_stream_fix", "boolean", new JsonPrimitive(false));
        liveEnterRoomWithoutStreamFix.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveEnterRoomWithoutStreamFix", liveEnterRoomWithoutStreamFix);
        // Three "long" settings with defaults of 5000, 3000 and 5000. The L suffix makes each
        // literal a long, so the JsonPrimitive holds a Long that agrees with the declared type.
        // Without the suffix the literal would box to Integer: getAsLong() would still widen it,
        // but getAsNumber() would return an Integer instead.
        LiveSettingModel liveFluencyEnterDurationSetting = new LiveSettingModel("live_fluency_enter_duration", "long", new JsonPrimitive(5000L));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveFluencyEnterDurationSetting", liveFluencyEnterDurationSetting);
        LiveSettingModel liveFluencyPeriodDurationSetting = new LiveSettingModel("live_fluency_period_duration", "long", new JsonPrimitive(3000L));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveFluencyPeriodDurationSetting", liveFluencyPeriodDurationSetting);
        LiveSettingModel liveFluencyPeriodIntervalSetting = new LiveSettingModel("live_fluency_period_interval", "long", new JsonPrimitive(5000L));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveFluencyPeriodIntervalSetting", liveFluencyPeriodIntervalSetting);
        // LiveFluencySupportSample is a config type with a "_v1" key. That key is scoped
        // BROADCAST, while the three fluency durations just above are scoped PERFORMANCE.
        LiveSettingModel liveFluencySupportSampleSetting = new LiveSettingModel("live_fluency_support_sample_v1", "LiveFluencySupportSample", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveFluencySupportSampleSetting", liveFluencySupportSampleSetting);
        LiveSettingModel liveGradeInfoAndConfigApiOptSetting = new LiveSettingModel("live_grade_info_and_config_api_opt_config", "GradeInfoApiConfig", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveGradeInfoAndConfigApiOptSetting", liveGradeInfoAndConfigApiOptSetting);
        // The preload switch, its thread option and the thread priority below are three separately
        // flagged entries. None is derived from another, and the first two default to false.
        LiveSettingModel liveLayoutPreloadSetting = new LiveSettingModel("live_layout_preload", "boolean", new JsonPrimitive(false));
        liveLayoutPreloadSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveLayoutPreloadSetting", liveLayoutPreloadSetting);
        LiveSettingModel liveLayoutPreloadThreadOPTSetting = new LiveSettingModel("live_layout_preload_thread_opt", "boolean", new JsonPrimitive(false));
        liveLayoutPreloadThreadOPTSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveLayoutPreloadThreadOPTSetting", liveLayoutPreloadThreadOPTSetting);
        // The default is Integer.MIN_VALUE, the lowest int. In int arithmetic, subtracting 1 from
        // it wraps to Integer.MAX_VALUE, and negating it gives Integer.MIN_VALUE again. A reader
        // that does math on the value has to test for it first.
        LiveSettingModel liveLayoutPreloadThreadPriority = new LiveSettingModel("live_layout_preload_thread_priority", "int", new JsonPrimitive(Integer.MIN_VALUE));
        liveLayoutPreloadThreadPriority.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveLayoutPreloadThreadPriority", liveLayoutPreloadThreadPriority);
        LiveSettingModel liveLowMemoryMonitorSettings = new LiveSettingModel("live_host_low_mem_monitor", "boolean", new JsonPrimitive(false));
        liveLowMemoryMonitorSettings.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveLowMemoryMonitorSettings", liveLowMemoryMonitorSettings);
        LiveSettingModel liveMoyEffectRedDotSetting = new LiveSettingModel("live_moy_reward_effect", "boolean", new JsonPrimitive(false));
        liveMoyEffectRedDotSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveMoyEffectRedDotSetting", liveMoyEffectRedDotSetting);
        LiveSettingModel livePlayActivityLeaksOptSetting = new LiveSettingModel("live_play_activity_leaks_opt", "int", new JsonPrimitive(0));
        livePlayActivityLeaksOptSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePlayActivityLeaksOptSetting", livePlayActivityLeaksOptSetting);
        LiveSettingModel livePreloadRoomImageSetting = new LiveSettingModel("live_pre_load_image", "LivePreloadImageConfig", new JsonPrimitive(""));
        livePreloadRoomImageSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePreloadRoomImageSetting", livePreloadRoomImageSetting);
        // Two public screen visibility booleans, both false and unflagged. The preload and image
        // entries on either side of them are flagged.
        LiveSettingModel livePublicScreenVisibilityPerformanceSetting = new LiveSettingModel("live_public_screen_visibility_performance", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePublicScreenVisibilityPerformanceSetting", livePublicScreenVisibilityPerformanceSetting);
        LiveSettingModel livePublicScreenVisibleLogSetting = new LiveSettingModel("live_public_screen_visible_count_log_setting", "boolean", new JsonPrimitive(false));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePublicScreenVisibleLogSetting", livePublicScreenVisibleLogSetting);
        // The scope entry in buildScopeValues repeats this key character for character. Keys match
        // only through String.equals, so editing one copy of the spelling without the other leaves
        // this model with no scope.
        LiveSettingModel liveRecyclerviewPerformanceOptSwitchSetting = new LiveSettingModel("live_recyclerview_preformance_opt_switch", "LiveRecyclerviewPerformanceOptData", new JsonPrimitive(""));
        liveRecyclerviewPerformanceOptSwitchSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveRecyclerviewPerformanceOptSwitchSetting", liveRecyclerviewPerformanceOptSwitchSetting);
        LiveSettingModel liveRoomBackGroundImageOptSetting = new LiveSettingModel("live_background_image_opt", "LiveRoomBgImageOptConfig", new JsonPrimitive(""));
        liveRoomBackGroundImageOptSetting.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveRoomBackGroundImageOptSetting", liveRoomBackGroundImageOptSetting);
        // The setting key "watch_perf_opt_new_setting" uses different words from the map name
        // LiveRoomPerfOptSetting. It is typed PerfOptData and carries no cache flag.
        LiveSettingModel liveRoomPerfOptSetting = new LiveSettingModel("watch_perf_opt_new_setting", "PerfOptData", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveRoomPerfOptSetting", liveRoomPerfOptSetting);
        // The variable suffix 2 is the only link between these two entries. Their setting keys,
        // "setting_get_value_anr_opt" (int 0, no flag) and "setting_init_repo_opt" (boolean false,
        // flagged), are unrelated strings, and both get PERFORMANCE scope. These are the last puts
        // here; getSettingModels carries on with the hot-key option once this returns.
        LiveSettingModel liveSettingAnrOpt = new LiveSettingModel("setting_get_value_anr_opt", "int", new JsonPrimitive(0));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSettingAnrOpt", liveSettingAnrOpt);
        LiveSettingModel liveSettingAnrOpt2 = new LiveSettingModel("setting_init_repo_opt", "boolean", new JsonPrimitive(false));
        liveSettingAnrOpt2.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSettingAnrOpt2", liveSettingAnrOpt2);
    }

    /**
     * Fills scopeValues with 250 fixed key-to-scope pairs on the first call that finds it empty,
     * and returns the field itself on that call and every later one. Callers therefore share one
     * mutable map: a put or remove through the returned reference shows up in later calls. Because
     * the guard tests size only, a clear() makes the next call rebuild all 250 pairs.
     */
    public final HashMap<String, ScopeValue> buildScopeValues() {
        // Assigned only in the filling branch; the early return skips it. Both paths hand back the
        // same object, this.scopeValues.
        HashMap<String, ScopeValue> map;
        // Filled once; later calls return the already built map.
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        } else {
            // Keys from here on are short setting keys, listed in the same order in which
            // getSettingModels registers the matching models, starting with the keyboard observer
            // key. Each put stores an enum constant, and if a key were put twice only its last
            // scope would remain.
            this.scopeValues.put("livesdk_fix_floating_keyboard_observer", ScopeValue.OTHER);
            this.scopeValues.put("gecko_load_lottie_default_font", ScopeValue.OTHER);
            this.scopeValues.put("live_conflict_avoid_follow_capsule_position_opt", ScopeValue.OTHER);
            this.scopeValues.put("live_conflict_avoid_input_anim_opt", ScopeValue.OTHER);
            this.scopeValues.put("live_conflict_avoid_push_card_anim_opt", ScopeValue.OTHER);
            this.scopeValues.put("live_more_sheet_migration_enabled", ScopeValue.OTHER);
            this.scopeValues.put("live_notify_component_window_focus", ScopeValue.OTHER);
            this.scopeValues.put("live_panel_framework", ScopeValue.OTHER);
            // Scope is chosen key by key. This key gets ROOMFUNCTION even though the keys around
            // it, whose models share the same uikit package, get OTHER.
            this.scopeValues.put("red_dot_valid_default_value", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("panel_revenue_fans_group_guide_v2", ScopeValue.OTHER);
            this.scopeValues.put("mg_enable_audience_panel_service_v2", ScopeValue.OTHER);
            this.scopeValues.put("live_bubble_have_duration_config", ScopeValue.OTHER);
            this.scopeValues.put("live_tooltip_hotspot_opt_block_list", ScopeValue.OTHER);
            this.scopeValues.put("live_tooltip_hotspot_opt", ScopeValue.OTHER);
            this.scopeValues.put("live_tooltip_touch_outside_dismiss", ScopeValue.OTHER);
            // Four emoji keys get ScopeValue.COMMENT, and the panel fitsystem key a few lines down
            // joins them. Those five are the only COMMENT entries in this map.
            this.scopeValues.put("live_comment_default_emoji_info", ScopeValue.COMMENT);
            this.scopeValues.put("live_comment_emoji_switch_setting", ScopeValue.COMMENT);
            this.scopeValues.put("live_comment_panel_emoji_list", ScopeValue.COMMENT);
            this.scopeValues.put("live_small_emoji_res_cache_size", ScopeValue.COMMENT);
            this.scopeValues.put("live_fix_frequency_manager_concurrent_modification_exception", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_message_fluency_config", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_comment_panel_fitsystem_fix", ScopeValue.COMMENT);
            this.scopeValues.put("live_effect_notify_check_params", ScopeValue.PERFORMANCE);
            // The only RANK entry in the map. Its neighbours, whose models sit in the same
            // settings package, get PERFORMANCE or OTHER.
            this.scopeValues.put("live_effect_notify_delay", ScopeValue.RANK);
            this.scopeValues.put("live_interact_view_request_layout_opt_setting", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_notify_font_weight_opt", ScopeValue.OTHER);
            // Twenty-one public screen UI keys, ten audience/anchor pairs plus the adaptive line
            // height, all scoped PUBLICSCREEN. Each side of a pair is its own key, so the audience
            // and anchor entries are looked up separately.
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
            // The BROADCAST run begins here but is not uniform. Inside it, the bg service, mirror
            // and obs strategy keys get WATCHLIVE; the extended buffer and the three text keys get
            // PUBLICSCREEN; three gift keys get GIFT; the widget exit key gets PERFORMANCE; and
            // the inflater hook gets ROOMFUNCTION.
            this.scopeValues.put("live_room_function_update_interval", ScopeValue.BROADCAST);
            this.scopeValues.put("live_audience_mute_alert_show_toast", ScopeValue.BROADCAST);
            this.scopeValues.put("live_audience_mute_alert_show_toast_room_cache", ScopeValue.BROADCAST);
            this.scopeValues.put("live_widget_exit_room_check_params", ScopeValue.PERFORMANCE);
            this.scopeValues.put("anchor_fps_adapter_opt", ScopeValue.BROADCAST);
            this.scopeValues.put("live_game_dual_device_param_setting", ScopeValue.BROADCAST);
            this.scopeValues.put("live_cover_crop_bitmap_decode", ScopeValue.BROADCAST);
            this.scopeValues.put("live_upgrade_bgm", ScopeValue.BROADCAST);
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
            // Keys for the models that registerCoreSettings adds start here, beginning with the
            // one key written in CamelCase. It is matched exactly like every other key.
            this.scopeValues.put("PushParamsStoreInvalidOptSetting", ScopeValue.BROADCAST);
            this.scopeValues.put("room_ping_interval", ScopeValue.BROADCAST);
            this.scopeValues.put("ttlh_anchor_surface_size_opt", ScopeValue.BROADCAST);
            this.scopeValues.put("ttlive_game_anchor_heartbeat", ScopeValue.BROADCAST);
            this.scopeValues.put("ttlive_game_ping_anchor_opt", ScopeValue.BROADCAST);
            this.scopeValues.put("ttlive_game_speed_detector_cache_manual", ScopeValue.BROADCAST);
            // The two PCS keys of the core block. The third PCS key, the generic API monitor
            // sampling, appears further down, making three PCS entries in all.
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
            // Seven LINKMIC keys in a row, matching the first seven of the eight models that
            // registerCoreSettings puts under .linkmic. The gles version report key after them
            // gets BROADCAST.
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
            // The toolbar icon, reuse, UI config and tips keys of the core block get WATCHLIVE.
            // Interleaved with them, the no-title share count, quota, interval, tooltip debug,
            // nudge and login guide keys get OTHER.
            this.scopeValues.put("live_toolbar_icon_style_optimize", ScopeValue.WATCHLIVE);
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
            // The third and last PCS key. Its model is the one whose map name places .pcs.
            // directly under .livesetting.
            this.scopeValues.put("live_pcs_generic_api_monitor_sampling", ScopeValue.PCS);
            // A PERFORMANCE run for the core block's performance models, with three exceptions:
            // the enter-room-without-stream key gets WATCHLIVE, the fluency sample key gets
            // BROADCAST, and the grade info key gets REVENUE.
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
            this.scopeValues.put("setting_init_repo_opt", ScopeValue.PERFORMANCE);
            // From here on the keys belong to the models that getSettingModels puts after
            // registerCoreSettings returns, starting with the hot-key option.
            this.scopeValues.put("setting_init_hot_key_opt", ScopeValue.PERFORMANCE);
            this.scopeValues.put("setting_init_opt_enhance", ScopeValue.PERFORMANCE);
            this.scopeValues.put("remove_outdated_data", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_host_smooth_activity_arch_opt", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_host_smooth_activity_ui_bug_fix", ScopeValue.PERFORMANCE);
            // live_top_tab_switch is the only LINKMIC key inside this otherwise PERFORMANCE run of
            // eleven keys.
            this.scopeValues.put("live_top_tab_switch", ScopeValue.LINKMIC);
            this.scopeValues.put("live_ultimateinflate_switch", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_view_tree_opt_v2", ScopeValue.PERFORMANCE);
            this.scopeValues.put("live_sdk_panel_open_cost_times", ScopeValue.PERFORMANCE);
            this.scopeValues.put("widget_placeholder_opt_v1", ScopeValue.PERFORMANCE);
            this.scopeValues.put("widget_placeholder_opt_v2", ScopeValue.PERFORMANCE);
            // A ROOMFUNCTION run for the roomfunction models, from the bean emoji key through both
            // notify log keys. The rethink strategy key right after it goes to PUBLICSCREEN.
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
            // The only SUBSCRIPTION entry. The two fans club keys after it, whose models sit in
            // the same subscription package, get BROADCAST.
            this.scopeValues.put("subscription_all_api_monitor_sampling_dic", ScopeValue.SUBSCRIPTION);
            this.scopeValues.put("live_fans_club_customized_sticker_first", ScopeValue.BROADCAST);
            this.scopeValues.put("live_fans_club_stickers_parse", ScopeValue.BROADCAST);
            // WATCHLIVE for the watchlive package keys, with exceptions: the drawer load option
            // gets OTHER, and the feed load-more and recommend fallback keys get WALLET.
            this.scopeValues.put("first_screen_debounce_click_enabled", ScopeValue.WATCHLIVE);
            this.scopeValues.put("first_screen_debounce_click_interval", ScopeValue.WATCHLIVE);
            this.scopeValues.put("light_survey_submit_delay", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_avoid_twice_frist_frame_exp", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_drawer_arch_opt_2nd", ScopeValue.WATCHLIVE);
            this.scopeValues.put("tt_live_drawer_load_opt", ScopeValue.OTHER);
            this.scopeValues.put("live_drawer_new_arch", ScopeValue.WATCHLIVE);
            this.scopeValues.put("ttlive_webcast_feed_load_more_opt", ScopeValue.WALLET);
            this.scopeValues.put("live_public_screen_remove_extra_check", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_recommend_fallback", ScopeValue.WALLET);
            this.scopeValues.put("ttlive_watch_dual_player_optimize", ScopeValue.WATCHLIVE);
            this.scopeValues.put("live_notify_avoid_when_scroll", ScopeValue.OTHER);
            this.scopeValues.put("live_replay_video_size_change", ScopeValue.BROADCAST);
            this.scopeValues.put("opt_seekbar_change", ScopeValue.OTHER);
            // Avoidance keys: the handle framework config, the conflict block list and the
            // conflict default setting get ROOMFUNCTION. The three sample-rate keys after them get
            // OTHER.
            this.scopeValues.put("live_avoid_handle_framework_config", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_message_notify_conflict_avoid_block_list", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_conflict_control_default_setting", ScopeValue.ROOMFUNCTION);
            this.scopeValues.put("live_display_text_slardar_sample_rate", ScopeValue.OTHER);
            this.scopeValues.put("live_notify_component_slardar_sample_rate", ScopeValue.OTHER);
            this.scopeValues.put("live_tooltip_strategy_slardar_sample_rate", ScopeValue.OTHER);
            // Last of the 250 puts. It matches the last model that getSettingModels adds.
            this.scopeValues.put("layered_element_config", ScopeValue.PUBLICSCREEN);
            // Points the local at the now-filled field, so the single return below hands back the
            // same object as the early return above.
            map = this.scopeValues;
        }
        return map;
    }

    /**
     * Fills settingModels on the first call that finds it empty and returns the field itself from
     * then on. The fill runs in three stages: 100 entries put directly, 100 from
     * registerCoreSettings, and 50 more put directly, for up to 250 entries. If two stages ever
     * put the same name, the later stage's model replaces the earlier one and the size comes out
     * below 250.
     */
    public final HashMap<String, LiveSettingModel> getSettingModels() {
        HashMap<String, LiveSettingModel> map;
        // Filled once; later calls return the already built map.
        if (this.settingModels.size() > 0) {
            return this.settingModels;
        } else {
            // First model of the direct stage. Its map name sits under a live.common.keyboard
            // package rather than livesdk.livesetting; map names are free-form strings and need
            // not share a prefix.
            LiveSettingModel livesdkFixFloatingKeyboardObserverSetting = new LiveSettingModel("livesdk_fix_floating_keyboard_observer", "boolean", new JsonPrimitive(true));
            this.settingModels.put("com.bytedance.android.live.common.keyboard.LivesdkFixFloatingKeyboardObserverSetting", livesdkFixFloatingKeyboardObserverSetting);
            LiveSettingModel geckoLoadLottieDefaultFontSetting = new LiveSettingModel("gecko_load_lottie_default_font", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.live.core.utils.GeckoLoadLottieDefaultFontSetting", geckoLoadLottieDefaultFontSetting);
            // From here down to the touch-outside option, every uikit model carries the cache
            // flag, unlike the first two entries above.
            LiveSettingModel liveConflictAvoidFollowCapsulePositionOpt = new LiveSettingModel("live_conflict_avoid_follow_capsule_position_opt", "boolean", new JsonPrimitive(false));
            liveConflictAvoidFollowCapsulePositionOpt.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveConflictAvoidFollowCapsulePositionOpt", liveConflictAvoidFollowCapsulePositionOpt);
            LiveSettingModel liveConflictAvoidInputAnimOpt = new LiveSettingModel("live_conflict_avoid_input_anim_opt", "boolean", new JsonPrimitive(false));
            liveConflictAvoidInputAnimOpt.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveConflictAvoidInputAnimOpt", liveConflictAvoidInputAnimOpt);
            LiveSettingModel liveConflictAvoidPushCardAnimOpt = new LiveSettingModel("live_conflict_avoid_push_card_anim_opt", "boolean", new JsonPrimitive(false));
            liveConflictAvoidPushCardAnimOpt.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveConflictAvoidPushCardAnimOpt", liveConflictAvoidPushCardAnimOpt);
            LiveSettingModel liveMoreSheetMigrationSetting = new LiveSettingModel("live_more_sheet_migration_enabled", "boolean", new JsonPrimitive(false));
            liveMoreSheetMigrationSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveMoreSheetMigrationSetting", liveMoreSheetMigrationSetting);
            LiveSettingModel liveNotifyComponentWindowFocusOptimize = new LiveSettingModel("live_notify_component_window_focus", "boolean", new JsonPrimitive(false));
            liveNotifyComponentWindowFocusOptimize.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveNotifyComponentWindowFocusOptimize", liveNotifyComponentWindowFocusOptimize);
            LiveSettingModel livePanelFrameworkSetting = new LiveSettingModel("live_panel_framework", "PanelFrameworkConfig", new JsonPrimitive(""));
            livePanelFrameworkSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LivePanelFrameworkSetting", livePanelFrameworkSetting);
            LiveSettingModel liveRedDotValidDefaultValueSetting = new LiveSettingModel("red_dot_valid_default_value", "boolean", new JsonPrimitive(false));
            liveRedDotValidDefaultValueSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveRedDotValidDefaultValueSetting", liveRedDotValidDefaultValueSetting);
            // Two flagged ints defaulting to 0. The variable names speak of sheet migration, while
            // the keys name a fans group guide and an audience panel service.
            LiveSettingModel liveSheetMigrationFansGroupGuideV2Setting = new LiveSettingModel("panel_revenue_fans_group_guide_v2", "int", new JsonPrimitive(0));
            liveSheetMigrationFansGroupGuideV2Setting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveSheetMigrationFansGroupGuideV2Setting", liveSheetMigrationFansGroupGuideV2Setting);
            LiveSettingModel liveSheetMigrationMultiWatchLinkedMicSetting = new LiveSettingModel("mg_enable_audience_panel_service_v2", "int", new JsonPrimitive(0));
            liveSheetMigrationMultiWatchLinkedMicSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveSheetMigrationMultiWatchLinkedMicSetting", liveSheetMigrationMultiWatchLinkedMicSetting);
            // The one uikit boolean in this run that defaults to true; the other uikit booleans
            // here default to false.
            LiveSettingModel liveTooltipDurationSetting = new LiveSettingModel("live_bubble_have_duration_config", "boolean", new JsonPrimitive(true));
            liveTooltipDurationSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveTooltipDurationSetting", liveTooltipDurationSetting);
            // A flagged List<String> block list with a String-built default. The hotspot switch it
            // goes with follows as a separate flagged boolean.
            LiveSettingModel liveTooltipHotspotOptBlockListSetting = new LiveSettingModel("live_tooltip_hotspot_opt_block_list", "List<String>", new JsonPrimitive(""));
            liveTooltipHotspotOptBlockListSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveTooltipHotspotOptBlockListSetting", liveTooltipHotspotOptBlockListSetting);
            LiveSettingModel liveTooltipHotspotOptSetting = new LiveSettingModel("live_tooltip_hotspot_opt", "boolean", new JsonPrimitive(false));
            liveTooltipHotspotOptSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveTooltipHotspotOptSetting", liveTooltipHotspotOptSetting);
            LiveSettingModel liveTooltipTouchOutsideDismissSetting = new LiveSettingModel("live_tooltip_touch_outside_dismiss", "boolean", new JsonPrimitive(false));
            liveTooltipTouchOutsideDismissSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.live.uikit.setting.LiveTooltipTouchOutsideDismissSetting", liveTooltipTouchOutsideDismissSetting);
            // The four emoji entries carry no cache flag. The Map<String, String> and String[]
            // types get String-built defaults, while the cache size is an int 100 held as an
            // Integer.
            LiveSettingModel liveCommentDefaultEmojiInfoSetting = new LiveSettingModel("live_comment_default_emoji_info", "Map<String, String>", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.comment.emoji.LiveCommentDefaultEmojiInfoSetting", liveCommentDefaultEmojiInfoSetting);
            LiveSettingModel liveCommentEmojiSwitchSettingSetting = new LiveSettingModel("live_comment_emoji_switch_setting", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.comment.emoji.LiveCommentEmojiSwitchSettingSetting", liveCommentEmojiSwitchSettingSetting);
            LiveSettingModel liveCommentPanelEmojiListSetting = new LiveSettingModel("live_comment_panel_emoji_list", "java.lang.String[]", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.comment.emoji.LiveCommentPanelEmojiListSetting", liveCommentPanelEmojiListSetting);
            LiveSettingModel liveSmallEmojiResCacheSizeSetting = new LiveSettingModel("live_small_emoji_res_cache_size", "int", new JsonPrimitive(100));
            this.settingModels.put("com.bytedance.android.livesdk.comment.emoji.LiveSmallEmojiResCacheSizeSetting", liveSmallEmojiResCacheSizeSetting);
            // Two flagged frequency settings: a boolean defaulting to true and a config typed
            // LiveNotifyMessageFrequencyConfig. Their map names sit under a frequency.setting
            // package.
            LiveSettingModel liveFixFrequencyManagerConcurrentModificationExceptionSetting = new LiveSettingModel("live_fix_frequency_manager_concurrent_modification_exception", "boolean", new JsonPrimitive(true));
            liveFixFrequencyManagerConcurrentModificationExceptionSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.frequency.setting.LiveFixFrequencyManagerConcurrentModificationExceptionSetting", liveFixFrequencyManagerConcurrentModificationExceptionSetting);
            LiveSettingModel liveNotifyMessageFrequencySetting = new LiveSettingModel("live_message_fluency_config", "LiveNotifyMessageFrequencyConfig", new JsonPrimitive(""));
            liveNotifyMessageFrequencySetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.frequency.setting.LiveNotifyMessageFrequencySetting", liveNotifyMessageFrequencySetting);
            // Models named directly under the livesetting package start here and run through the
            // widget exit option. The fitsystem entry is true and unflagged, and the three after
            // it are flagged.
            LiveSettingModel liveCommentPanelFitsystemFixSetting = new LiveSettingModel("live_comment_panel_fitsystem_fix", "boolean", new JsonPrimitive(true));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LiveCommentPanelFitsystemFixSetting", liveCommentPanelFitsystemFixSetting);
            LiveSettingModel liveEffectNotifyCheckParamsSetting = new LiveSettingModel("live_effect_notify_check_params", "boolean", new JsonPrimitive(false));
            liveEffectNotifyCheckParamsSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LiveEffectNotifyCheckParamsSetting", liveEffectNotifyCheckParamsSetting);
            LiveSettingModel liveEffectNotifyDelaySetting = new LiveSettingModel("live_effect_notify_delay", "EffectNotifyDelayInfo", new JsonPrimitive(""));
            liveEffectNotifyDelaySetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LiveEffectNotifyDelaySetting", liveEffectNotifyDelaySetting);
            LiveSettingModel liveInteractViewRequestLayoutOptSetting = new LiveSettingModel("live_interact_view_request_layout_opt_setting", "boolean", new JsonPrimitive(false));
            liveInteractViewRequestLayoutOptSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LiveInteractViewRequestLayoutOptSetting", liveInteractViewRequestLayoutOptSetting);
            LiveSettingModel liveNotifyFontWeightOptSetting = new LiveSettingModel("live_notify_font_weight_opt", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LiveNotifyFontWeightOptSetting", liveNotifyFontWeightOptSetting);
            // Public screen UI settings come in audience/anchor pairs with equal defaults: 220 and
            // 220 for container height, 24 and 24 for fading edge, then 14, 12 and 0 for font
            // size, icon size and weight. Every model in this run of twenty-one carries the cache
            // flag. The numbers are plain ints, and nothing here names their unit.
            LiveSettingModel livePublicScreenUiConfigAudienceContainerHeightSetting = new LiveSettingModel("live_public_screen_ui_config_audience_container_height", "int", new JsonPrimitive(220));
            livePublicScreenUiConfigAudienceContainerHeightSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceContainerHeightSetting", livePublicScreenUiConfigAudienceContainerHeightSetting);
            LiveSettingModel livePublicScreenUiConfigAnchorContainerHeightSetting = new LiveSettingModel("live_public_screen_ui_config_anchor_container_height", "int", new JsonPrimitive(220));
            livePublicScreenUiConfigAnchorContainerHeightSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorContainerHeightSetting", livePublicScreenUiConfigAnchorContainerHeightSetting);
            LiveSettingModel livePublicScreenUiConfigAudienceFadingEdgeSetting = new LiveSettingModel("live_public_screen_ui_config_audience_fading_edge", "int", new JsonPrimitive(24));
            livePublicScreenUiConfigAudienceFadingEdgeSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceFadingEdgeSetting", livePublicScreenUiConfigAudienceFadingEdgeSetting);
            LiveSettingModel livePublicScreenUiConfigAnchorFadingEdgeSetting = new LiveSettingModel("live_public_screen_ui_config_anchor_fading_edge", "int", new JsonPrimitive(24));
            livePublicScreenUiConfigAnchorFadingEdgeSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorFadingEdgeSetting", livePublicScreenUiConfigAnchorFadingEdgeSetting);
            // The four shadow settings, covering name and content for both audience and anchor,
            // share the PublicScreenShadowConfig type. Each is a separate key with its own
            // String-built default.
            LiveSettingModel livePublicScreenUiConfigAudienceNameShadowSetting = new LiveSettingModel("live_public_screen_ui_config_audience_name_shadow", "PublicScreenShadowConfig", new JsonPrimitive(""));
            livePublicScreenUiConfigAudienceNameShadowSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceNameShadowSetting", livePublicScreenUiConfigAudienceNameShadowSetting);
            LiveSettingModel livePublicScreenUiConfigAudienceContentShadowSetting = new LiveSettingModel("live_public_screen_ui_config_audience_content_shadow", "PublicScreenShadowConfig", new JsonPrimitive(""));
            livePublicScreenUiConfigAudienceContentShadowSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceContentShadowSetting", livePublicScreenUiConfigAudienceContentShadowSetting);
            LiveSettingModel livePublicScreenUiConfigAnchorNameShadowSetting = new LiveSettingModel("live_public_screen_ui_config_anchor_name_shadow", "PublicScreenShadowConfig", new JsonPrimitive(""));
            livePublicScreenUiConfigAnchorNameShadowSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorNameShadowSetting", livePublicScreenUiConfigAnchorNameShadowSetting);
            LiveSettingModel livePublicScreenUiConfigAnchorContentShadowSetting = new LiveSettingModel("live_public_screen_ui_config_anchor_content_shadow", "PublicScreenShadowConfig", new JsonPrimitive(""));
            livePublicScreenUiConfigAnchorContentShadowSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorContentShadowSetting", livePublicScreenUiConfigAnchorContentShadowSetting);
            LiveSettingModel livePublicScreenUiConfigAudienceTextFontSizeSetting = new LiveSettingModel("live_public_screen_ui_config_audience_text_font_size", "int", new JsonPrimitive(14));
            livePublicScreenUiConfigAudienceTextFontSizeSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceTextFontSizeSetting", livePublicScreenUiConfigAudienceTextFontSizeSetting);
            LiveSettingModel livePublicScreenUiConfigAnchorTextFontSizeSetting = new LiveSettingModel("live_public_screen_ui_config_anchor_text_font_size", "int", new JsonPrimitive(14));
            livePublicScreenUiConfigAnchorTextFontSizeSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorTextFontSizeSetting", livePublicScreenUiConfigAnchorTextFontSizeSetting);
            // Font colours are typed java.lang.String, so their defaults are JSON strings stored
            // verbatim, not parsed colour ints. The user colour and the content colour have
            // different default strings, and each is shared by its audience and anchor keys.
            LiveSettingModel livePublicScreenUiConfigAudienceUserFontColorSetting = new LiveSettingModel("live_public_screen_ui_config_audience_user_font_color", "java.lang.String", new JsonPrimitive("#80FFFFFF"));
            livePublicScreenUiConfigAudienceUserFontColorSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceUserFontColorSetting", livePublicScreenUiConfigAudienceUserFontColorSetting);
            LiveSettingModel livePublicScreenUiConfigAnchorUserFontColorSetting = new LiveSettingModel("live_public_screen_ui_config_anchor_user_font_color", "java.lang.String", new JsonPrimitive("#80FFFFFF"));
            livePublicScreenUiConfigAnchorUserFontColorSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorUserFontColorSetting", livePublicScreenUiConfigAnchorUserFontColorSetting);
            LiveSettingModel livePublicScreenUiConfigAudienceContentFontColorSetting = new LiveSettingModel("live_public_screen_ui_config_audience_content_font_color", "java.lang.String", new JsonPrimitive("#E6FFFFFF"));
            livePublicScreenUiConfigAudienceContentFontColorSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceContentFontColorSetting", livePublicScreenUiConfigAudienceContentFontColorSetting);
            LiveSettingModel livePublicScreenUiConfigAnchorContentFontColorSetting = new LiveSettingModel("live_public_screen_ui_config_anchor_content_font_color", "java.lang.String", new JsonPrimitive("#E6FFFFFF"));
            livePublicScreenUiConfigAnchorContentFontColorSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorContentFontColorSetting", livePublicScreenUiConfigAnchorContentFontColorSetting);
            LiveSettingModel livePublicScreenUiConfigAudienceIconSizeSetting = new LiveSettingModel("live_public_screen_ui_config_audience_icon_size", "int", new JsonPrimitive(12));
            livePublicScreenUiConfigAudienceIconSizeSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceIconSizeSetting", livePublicScreenUiConfigAudienceIconSizeSetting);
            LiveSettingModel livePublicScreenUiConfigAnchorIconSizeSetting = new LiveSettingModel("live_public_screen_ui_config_anchor_icon_size", "int", new JsonPrimitive(12));
            livePublicScreenUiConfigAnchorIconSizeSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorIconSizeSetting", livePublicScreenUiConfigAnchorIconSizeSetting);
            LiveSettingModel livePublicScreenUiConfigAudienceBadgeSetting = new LiveSettingModel("live_public_screen_ui_config_audience_badge", "PublicScreenBadgeConfig", new JsonPrimitive(""));
            livePublicScreenUiConfigAudienceBadgeSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceBadgeSetting", livePublicScreenUiConfigAudienceBadgeSetting);
            LiveSettingModel livePublicScreenUiConfigAnchorBadgeSetting = new LiveSettingModel("live_public_screen_ui_config_anchor_badge", "PublicScreenBadgeConfig", new JsonPrimitive(""));
            livePublicScreenUiConfigAnchorBadgeSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorBadgeSetting", livePublicScreenUiConfigAnchorBadgeSetting);
            LiveSettingModel livePublicScreenUiConfigAudienceTextFontWeightSetting = new LiveSettingModel("live_public_screen_ui_config_audience_text_font_weight", "int", new JsonPrimitive(0));
            livePublicScreenUiConfigAudienceTextFontWeightSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceTextFontWeightSetting", livePublicScreenUiConfigAudienceTextFontWeightSetting);
            LiveSettingModel livePublicScreenUiConfigAnchorTextFontWeightSetting = new LiveSettingModel("live_public_screen_ui_config_anchor_text_font_weight", "int", new JsonPrimitive(0));
            livePublicScreenUiConfigAnchorTextFontWeightSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorTextFontWeightSetting", livePublicScreenUiConfigAnchorTextFontWeightSetting);
            // The adaptive line height switch ends the public screen UI run. It is the only
            // boolean in that run and defaults to false.
            LiveSettingModel livePublicScreenUiConfigAdaptiveLineHeightSetting = new LiveSettingModel("live_public_screen_ui_config_adaptive_line_height", "boolean", new JsonPrimitive(false));
            livePublicScreenUiConfigAdaptiveLineHeightSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAdaptiveLineHeightSetting", livePublicScreenUiConfigAdaptiveLineHeightSetting);
            // A long default of 60000L, written with the L suffix so the JsonPrimitive holds a
            // Long that matches the declared "long" type. No cache flag is set.
            LiveSettingModel liveRoomFunctionUpdateIntervalSetting = new LiveSettingModel("live_room_function_update_interval", "long", new JsonPrimitive(60000L));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LiveRoomFunctionUpdateIntervalSetting", liveRoomFunctionUpdateIntervalSetting);
            // The mute toast switch and its room cache size are separate flagged settings: a
            // boolean false and an int 20.
            LiveSettingModel liveUserInfoMuteUIAudienceToastOpt = new LiveSettingModel("live_audience_mute_alert_show_toast", "boolean", new JsonPrimitive(false));
            liveUserInfoMuteUIAudienceToastOpt.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LiveUserInfoMuteUIAudienceToastOpt", liveUserInfoMuteUIAudienceToastOpt);
            LiveSettingModel liveUserInfoMuteUIAudienceToastRoomCache = new LiveSettingModel("live_audience_mute_alert_show_toast_room_cache", "int", new JsonPrimitive(20));
            liveUserInfoMuteUIAudienceToastRoomCache.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LiveUserInfoMuteUIAudienceToastRoomCache", liveUserInfoMuteUIAudienceToastRoomCache);
            // A flagged boolean defaulting to true. Its key gets PERFORMANCE scope, while the two
            // mute toast keys before it get BROADCAST.
            LiveSettingModel liveWidgetExitRoomCheckParamsSetting = new LiveSettingModel("live_widget_exit_room_check_params", "boolean", new JsonPrimitive(true));
            liveWidgetExitRoomCheckParamsSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.LiveWidgetExitRoomCheckParamsSetting", liveWidgetExitRoomCheckParamsSetting);
            // The .broadcast. models put here run until the ping anchor report option, which is
            // the last entry before registerCoreSettings adds further .broadcast. models of its
            // own.
            LiveSettingModel anchorFpsAdapterOptABSetting = new LiveSettingModel("anchor_fps_adapter_opt", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.AnchorFpsAdapterOptABSetting", anchorFpsAdapterOptABSetting);
            LiveSettingModel gameDualDeviceParamsSetting = new LiveSettingModel("live_game_dual_device_param_setting", "DualDeviceParamSetting", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.GameDualDeviceParamsSetting", gameDualDeviceParamsSetting);
            LiveSettingModel liveAnchorCropBitmapDecodeSetting = new LiveSettingModel("live_cover_crop_bitmap_decode", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorCropBitmapDecodeSetting", liveAnchorCropBitmapDecodeSetting);
            LiveSettingModel liveBGMSetting = new LiveSettingModel("live_upgrade_bgm", "int", new JsonPrimitive(1));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBGMSetting", liveBGMSetting);
            // Two background-service strategy ints in this run have non-zero defaults: 29 here and
            // 34 for the other one further down. Both are stored as Integer and returned unchanged
            // by getAsInt().
            LiveSettingModel liveBgServiceStrategySetting = new LiveSettingModel("ttlive_bg_service_strategy_setting", "int", new JsonPrimitive(29));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBgServiceStrategySetting", liveBgServiceStrategySetting);
            // The only "float" entry. Float.valueOf(32.0f) boxes explicitly, and the JsonPrimitive
            // keeps the Float, so getAsFloat() returns 32.0 and getAsInt() gives 32 through
            // intValue().
            LiveSettingModel liveBoardUiConfigSetting = new LiveSettingModel("live_board_ui_config", "float", new JsonPrimitive(Float.valueOf(32.0f)));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBoardUiConfigSetting", liveBoardUiConfigSetting);
            LiveSettingModel liveBroadcastResizePreviewOpt = new LiveSettingModel("live_broadcast_resize_preview_opt", "boolean", new JsonPrimitive(true));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastResizePreviewOpt", liveBroadcastResizePreviewOpt);
            LiveSettingModel liveBroadcastWidgetBatchLoad = new LiveSettingModel("live_broadcast_widget_batch_load", "WidgetBatchLoadConfig", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastWidgetBatchLoad", liveBroadcastWidgetBatchLoad);
            // A long default of 2L; small as the value is, the L suffix keeps it a Long, matching
            // the declared type.
            LiveSettingModel liveCenterEntranceVerifySetting = new LiveSettingModel("live_center_entrance_verify", "long", new JsonPrimitive(2L));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterEntranceVerifySetting", liveCenterEntranceVerifySetting);
            LiveSettingModel liveCoverCameraSetting = new LiveSettingModel("live_cover_camera_compliance", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveCoverCameraSetting", liveCoverCameraSetting);
            LiveSettingModel liveDualDeviceQRCodeCacheSetting = new LiveSettingModel("live_game_dual_device_qr_code_cache_setting", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveDualDeviceQRCodeCacheSetting", liveDualDeviceQRCodeCacheSetting);
            // The variable says Coexist while the setting key says repel; the scope entry uses the
            // key. It is a flagged boolean defaulting to true.
            LiveSettingModel liveEffectBackgroundCoexistSetting = new LiveSettingModel("live_effect_background_repel", "boolean", new JsonPrimitive(true));
            liveEffectBackgroundCoexistSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectBackgroundCoexistSetting", liveEffectBackgroundCoexistSetting);
            LiveSettingModel liveEffectDynamicAdaptiveForbidApplyWhenLevelChangeSetting = new LiveSettingModel("live_effect_dynamic_adaptive_forbid_apply_when_level_change", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectDynamicAdaptiveForbidApplyWhenLevelChangeSetting", liveEffectDynamicAdaptiveForbidApplyWhenLevelChangeSetting);
            // This String[] grade prefix list is unflagged. The two String[] requirement-repel
            // lists below it, one for background and one for liveboards, are flagged.
            LiveSettingModel liveEffectDynamicAdaptiveGradeKeyPrefixList = new LiveSettingModel("live_effect_grade_prefix_list", "java.lang.String[]", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectDynamicAdaptiveGradeKeyPrefixList", liveEffectDynamicAdaptiveGradeKeyPrefixList);
            LiveSettingModel liveEffectDynamicAdaptiveSetting = new LiveSettingModel("live_effect_dynamic_adaptive_setting", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectDynamicAdaptiveSetting", liveEffectDynamicAdaptiveSetting);
            LiveSettingModel liveEffectErrorInfoReportSetting = new LiveSettingModel("enable_effect_errorinfo_report", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectErrorInfoReportSetting", liveEffectErrorInfoReportSetting);
            LiveSettingModel liveEffectRequirementExclusive = new LiveSettingModel("live_effect_requirement_repel_with_background", "java.lang.String[]", new JsonPrimitive(""));
            liveEffectRequirementExclusive.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectRequirementExclusive", liveEffectRequirementExclusive);
            LiveSettingModel liveEffectRequirementExclusiveForLiveBoards = new LiveSettingModel("live_effect_requirement_repel_with_liveboards", "java.lang.String[]", new JsonPrimitive(""));
            liveEffectRequirementExclusiveForLiveBoards.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectRequirementExclusiveForLiveBoards", liveEffectRequirementExclusiveForLiveBoards);
            // A flagged long of 300L whose setting key ends in _ms. The number is stored exactly
            // as given, with no unit conversion here.
            LiveSettingModel liveEffectSearchDelaySetting = new LiveSettingModel("live_effect_search_delay_ms", "long", new JsonPrimitive(300L));
            liveEffectSearchDelaySetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectSearchDelaySetting", liveEffectSearchDelaySetting);
            LiveSettingModel liveEndOptSetting = new LiveSettingModel("live_end_opt_setting", "LiveEndOptConfig", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEndOptSetting", liveEndOptSetting);
            // Declared "int" with 6000 rather than "long". The JsonPrimitive holds an Integer, and
            // getAsLong() widens it to 6000L without loss.
            LiveSettingModel liveExposureDarkGuideDelaySetting = new LiveSettingModel("live_exposure_dark_guide_delay", "int", new JsonPrimitive(6000));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveExposureDarkGuideDelaySetting", liveExposureDarkGuideDelaySetting);
            LiveSettingModel liveExposureOptSetting = new LiveSettingModel("live_exposure_opt", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveExposureOptSetting", liveExposureOptSetting);
            LiveSettingModel liveExtendedPublicScreenMaxMessageConfig = new LiveSettingModel("live_extended_public_screen_max_msg_config", "BufferConfig", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveExtendedPublicScreenMaxMessageConfig", liveExtendedPublicScreenMaxMessageConfig);
            LiveSettingModel liveForceRefreshRateSetting = new LiveSettingModel("live_force_refresh_rate_setting", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveForceRefreshRateSetting", liveForceRefreshRateSetting);
            LiveSettingModel liveGameLiveSupportDecoupling = new LiveSettingModel("live_game_live_support_decoupling", "boolean", new JsonPrimitive(true));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveGameLiveSupportDecoupling", liveGameLiveSupportDecoupling);
            // Two gift models under .broadcast.: a boolean false and an int 50 request limit.
            // buildScopeValues gives both keys GIFT.
            LiveSettingModel liveGiftComboSizeElevationSetting = new LiveSettingModel("live_gift_combo_size_elevation_enable", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveGiftComboSizeElevationSetting", liveGiftComboSizeElevationSetting);
            LiveSettingModel liveGiftCreatorPanelRecordSetting = new LiveSettingModel("live_creator_gift_panel_record_request_limit", "int", new JsonPrimitive(50));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveGiftCreatorPanelRecordSetting", liveGiftCreatorPanelRecordSetting);
            LiveSettingModel liveGiftDisplayCountFixSetting = new LiveSettingModel("live_gift_display_count_fix_setting", "boolean", new JsonPrimitive(false));
            liveGiftDisplayCountFixSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveGiftDisplayCountFixSetting", liveGiftDisplayCountFixSetting);
            LiveSettingModel liveHostLiveStreamInitSetting = new LiveSettingModel("live_host_live_stream_init", "boolean", new JsonPrimitive(true));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveHostLiveStreamInitSetting", liveHostLiveStreamInitSetting);
            LiveSettingModel liveInactiveGameplayForceInsertionSetting = new LiveSettingModel("live_inactive_gameplay_gift_force_insertion", "int", new JsonPrimitive(604800));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveInactiveGameplayForceInsertionSetting", liveInactiveGameplayForceInsertionSetting);
            // Three karaoke-related ints, all defaulting to 0 and none flagged. The coin variant's
            // variable says Forbid while its key says enable_coin.
            LiveSettingModel liveKaraokeDeepLinkSetting = new LiveSettingModel("live_karaoke_deeplink", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveKaraokeDeepLinkSetting", liveKaraokeDeepLinkSetting);
            LiveSettingModel liveKaraokeSetting = new LiveSettingModel("live_host_karaok_enable", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveKaraokeSetting", liveKaraokeSetting);
            LiveSettingModel coinForbidLiveKaraokeSetting = new LiveSettingModel("live_host_karaok_enable_coin", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.CoinForbidLiveKaraokeSetting", coinForbidLiveKaraokeSetting);
            LiveSettingModel liveMakeupEntrySetting = new LiveSettingModel("live_makeup_entry_enable", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveMakeupEntrySetting", liveMakeupEntrySetting);
            LiveSettingModel liveMirrorServiceStrategySetting = new LiveSettingModel("ttlive_mirror_service_strategy_setting", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveMirrorServiceStrategySetting", liveMirrorServiceStrategySetting);
            LiveSettingModel liveObsBgServiceStrategySetting = new LiveSettingModel("ttlive_obs_bg_service_strategy_setting", "int", new JsonPrimitive(34));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveObsBgServiceStrategySetting", liveObsBgServiceStrategySetting);
            LiveSettingModel livePauseTimeSetting = new LiveSettingModel("live_anchor_pause_times", "int", new JsonPrimitive(3));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LivePauseTimeSetting", livePauseTimeSetting);
            LiveSettingModel livePushStreamIntervalSetting = new LiveSettingModel("live_push_stream_interval", "long", new JsonPrimitive(3000L));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LivePushStreamIntervalSetting", livePushStreamIntervalSetting);
            LiveSettingModel liveRecyclerViewImageOptSetting = new LiveSettingModel("live_load_image_when_scroll_rv", "LiveRecyclerViewOptData", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveRecyclerViewImageOptSetting", liveRecyclerViewImageOptSetting);
            LiveSettingModel liveReplayTranscodeSetting = new LiveSettingModel("live_replay_transcode_on_demand", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveReplayTranscodeSetting", liveReplayTranscodeSetting);
            LiveSettingModel liveRetryPushCountSetting = new LiveSettingModel("live_retry_push_count_setting", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveRetryPushCountSetting", liveRetryPushCountSetting);
            LiveSettingModel liveStickerDataSourceOptSetting = new LiveSettingModel("live_sticker_data_source_opt", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveStickerDataSourceOptSetting", liveStickerDataSourceOptSetting);
            // Three text settings, all flagged: the state parser defaults to true, and the view
            // option and warm-up option default to false. buildScopeValues puts all three under
            // PUBLICSCREEN.
            LiveSettingModel liveTextOperationStateParserSetting = new LiveSettingModel("live_text_operation_state_parse_enable", "boolean", new JsonPrimitive(true));
            liveTextOperationStateParserSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveTextOperationStateParserSetting", liveTextOperationStateParserSetting);
            LiveSettingModel liveTextViewOptSetting = new LiveSettingModel("live_text_view_opt", "boolean", new JsonPrimitive(false));
            liveTextViewOptSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveTextViewOptSetting", liveTextViewOptSetting);
            LiveSettingModel liveTextViewViewInitWarmUpOpt = new LiveSettingModel("live_text_view_init_warmup_opt", "boolean", new JsonPrimitive(false));
            liveTextViewViewInitWarmUpOpt.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveTextViewViewInitWarmUpOpt", liveTextViewViewInitWarmUpOpt);
            LiveSettingModel liveInflaterHookSetting = new LiveSettingModel("live_inflater_hook", "boolean", new JsonPrimitive(true));
            liveInflaterHookSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveInflaterHookSetting", liveInflaterHookSetting);
            LiveSettingModel micDonationStickerShowEnable = new LiveSettingModel("ttlive_mic_shield_donation_sticker", "boolean", new JsonPrimitive(true));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.MicDonationStickerShowEnable", micDonationStickerShowEnable);
            LiveSettingModel pingAnchorPauseOptSetting = new LiveSettingModel("ping_anchor_pause_opt", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.PingAnchorPauseOptSetting", pingAnchorPauseOptSetting);
            // Last direct put before the middle stage: a flagged int 0. By this point the map
            // holds 100 entries, so registerCoreSettings begins on a non-empty map.
            LiveSettingModel pingAnchorReportStreamInfoSettings = new LiveSettingModel("ping_anchor_report_stream_info", "int", new JsonPrimitive(0));
            pingAnchorReportStreamInfoSettings.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.PingAnchorReportStreamInfoSettings", pingAnchorReportStreamInfoSettings);
            // The next block of settings is registered by a separate method.
            registerCoreSettings();
            // Third stage: 50 more entries put after registerCoreSettings returns, starting with
            // the remaining .performance. options. With distinct names, the first two stages plus
            // this one bring the map to 250 entries.
            LiveSettingModel liveSettingHotKeyOpt = new LiveSettingModel("setting_init_hot_key_opt", "boolean", new JsonPrimitive(false));
            liveSettingHotKeyOpt.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSettingHotKeyOpt", liveSettingHotKeyOpt);
            LiveSettingModel liveSettingInitOptEnhance = new LiveSettingModel("setting_init_opt_enhance", "boolean", new JsonPrimitive(false));
            liveSettingInitOptEnhance.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSettingInitOptEnhance", liveSettingInitOptEnhance);
            LiveSettingModel liveSettingRemoveOutdatedData = new LiveSettingModel("remove_outdated_data", "boolean", new JsonPrimitive(true));
            liveSettingRemoveOutdatedData.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSettingRemoveOutdatedData", liveSettingRemoveOutdatedData);
            // The two smooth activity switches default to true and are both flagged. The topTab
            // config after them is flagged too, while the ultimate inflate switch is not.
            LiveSettingModel liveSmoothActivityArchOpt = new LiveSettingModel("live_host_smooth_activity_arch_opt", "boolean", new JsonPrimitive(true));
            liveSmoothActivityArchOpt.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSmoothActivityArchOpt", liveSmoothActivityArchOpt);
            LiveSettingModel liveSmoothActivityUIBugFix = new LiveSettingModel("live_host_smooth_activity_ui_bug_fix", "boolean", new JsonPrimitive(true));
            liveSmoothActivityUIBugFix.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSmoothActivityUIBugFix", liveSmoothActivityUIBugFix);
            LiveSettingModel liveTopTabSwitch = new LiveSettingModel("live_top_tab_switch", "LiveTopTabData", new JsonPrimitive(""));
            liveTopTabSwitch.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveTopTabSwitch", liveTopTabSwitch);
            LiveSettingModel liveUltimateInflateSwitchSetting = new LiveSettingModel("live_ultimateinflate_switch", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveUltimateInflateSwitchSetting", liveUltimateInflateSwitchSetting);
            LiveSettingModel liveViewTreeOptSetting = new LiveSettingModel("live_view_tree_opt_v2", "int", new JsonPrimitive(0));
            liveViewTreeOptSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveViewTreeOptSetting", liveViewTreeOptSetting);
            // A config typed LivePanelCostTimeModel, with the flag set. The two widget placeholder
            // ints after it, v1 and v2, are separate keys that both default to 0 and carry no
            // flag.
            LiveSettingModel panelOpenCostTimesSetting = new LiveSettingModel("live_sdk_panel_open_cost_times", "LivePanelCostTimeModel", new JsonPrimitive(""));
            panelOpenCostTimesSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.PanelOpenCostTimesSetting", panelOpenCostTimesSetting);
            LiveSettingModel widgetPlaceholderOptSetting = new LiveSettingModel("widget_placeholder_opt_v1", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptSetting", widgetPlaceholderOptSetting);
            LiveSettingModel widgetPlaceholderOptV2Setting = new LiveSettingModel("widget_placeholder_opt_v2", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptV2Setting", widgetPlaceholderOptV2Setting);
            // Room function models: the first two are unflagged, and from the notify avoid config
            // through the rethink strategy option each carries the flag. The tooltip log setting
            // after them is unflagged.
            LiveSettingModel liveCommentDrawableEmojiSetting = new LiveSettingModel("livesdk_comment_bean_emoji", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentDrawableEmojiSetting", liveCommentDrawableEmojiSetting);
            LiveSettingModel liveCommentPublicScreenBgOptSetting = new LiveSettingModel("live_comment_public_screen_bg_opt", "BgSettingConfig", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentPublicScreenBgOptSetting", liveCommentPublicScreenBgOptSetting);
            LiveSettingModel liveEffectNotifyAvoidConfigSetting = new LiveSettingModel("live_effect_notify_avoid_config", "NotifyAvoidConfig", new JsonPrimitive(""));
            liveEffectNotifyAvoidConfigSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyAvoidConfigSetting", liveEffectNotifyAvoidConfigSetting);
            LiveSettingModel liveEffectNotifyAvoidControlSetting = new LiveSettingModel("live_effect_notify_avoid_control_enabled", "boolean", new JsonPrimitive(false));
            liveEffectNotifyAvoidControlSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyAvoidControlSetting", liveEffectNotifyAvoidControlSetting);
            // Cleanup durations are longs: 2000L to add, 10000L by default and -1L as the maximum.
            // The maximum is the only negative default among these three, and all three are
            // flagged.
            LiveSettingModel liveEffectNotifyCleanupAddDurationSetting = new LiveSettingModel("live_effect_notify_cleanup_add_duration", "long", new JsonPrimitive(2000L));
            liveEffectNotifyCleanupAddDurationSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyCleanupAddDurationSetting", liveEffectNotifyCleanupAddDurationSetting);
            LiveSettingModel liveEffectNotifyCleanupDefaultDurationSetting = new LiveSettingModel("live_effect_notify_cleanup_default_duration", "long", new JsonPrimitive(10000L));
            liveEffectNotifyCleanupDefaultDurationSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyCleanupDefaultDurationSetting", liveEffectNotifyCleanupDefaultDurationSetting);
            LiveSettingModel liveEffectNotifyCleanupMaxDurationSetting = new LiveSettingModel("live_effect_notify_cleanup_max_duration", "long", new JsonPrimitive(-1L));
            liveEffectNotifyCleanupMaxDurationSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyCleanupMaxDurationSetting", liveEffectNotifyCleanupMaxDurationSetting);
            LiveSettingModel liveEffectNotifyFrequencyControlSetting = new LiveSettingModel("live_effect_notify_frequency_control_enabled", "boolean", new JsonPrimitive(false));
            liveEffectNotifyFrequencyControlSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyFrequencyControlSetting", liveEffectNotifyFrequencyControlSetting);
            LiveSettingModel liveEffectNotifyMockEnabledSetting = new LiveSettingModel("live_effect_notify_mock_enabled", "boolean", new JsonPrimitive(false));
            liveEffectNotifyMockEnabledSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyMockEnabledSetting", liveEffectNotifyMockEnabledSetting);
            LiveSettingModel liveEffectNotifyTypeNameMappingSetting = new LiveSettingModel("live_effect_notify_type_name_mapping", "EffectNotifyTypeNameMapping", new JsonPrimitive(""));
            liveEffectNotifyTypeNameMappingSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyTypeNameMappingSetting", liveEffectNotifyTypeNameMappingSetting);
            LiveSettingModel liveNotifyLogRemoveAutoTerminateSetting = new LiveSettingModel("live_notify_log_remove_auto_terminate", "boolean", new JsonPrimitive(true));
            liveNotifyLogRemoveAutoTerminateSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveNotifyLogRemoveAutoTerminateSetting", liveNotifyLogRemoveAutoTerminateSetting);
            LiveSettingModel liveNotifyLogRemoveReceiveSetting = new LiveSettingModel("live_notify_log_remove_receive", "boolean", new JsonPrimitive(true));
            liveNotifyLogRemoveReceiveSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveNotifyLogRemoveReceiveSetting", liveNotifyLogRemoveReceiveSetting);
            LiveSettingModel livePublicScreenChatRethinkSetting = new LiveSettingModel("live_update_rethink_strategy_for_comments", "int", new JsonPrimitive(0));
            livePublicScreenChatRethinkSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LivePublicScreenChatRethinkSetting", livePublicScreenChatRethinkSetting);
            LiveSettingModel liveTooltipAlogSetting = new LiveSettingModel("live_tooltip_alog_setting", "LiveTooltip", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveTooltipAlogSetting", liveTooltipAlogSetting);
            // Uses the generic type name "Config", the same string as the barrage background cache
            // setting in registerCoreSettings. The type name alone does not tell these two apart;
            // their keys do.
            LiveSettingModel liveSkylightStyleSetting = new LiveSettingModel("live_skylight_style", "Config", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.skylight.LiveSkylightStyleSetting", liveSkylightStyleSetting);
            // Typed java.lang.String even though the key names a sampling dictionary. The default
            // is a JSON string, and nothing here parses any structure inside it.
            LiveSettingModel apiMonitorSamplingRateDic = new LiveSettingModel("subscription_all_api_monitor_sampling_dic", "java.lang.String", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.subscription.ApiMonitorSamplingRateDic", apiMonitorSamplingRateDic);
            LiveSettingModel liveFansClubCustomizedStickerFirstSetting = new LiveSettingModel("live_fans_club_customized_sticker_first", "boolean", new JsonPrimitive(true));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.subscription.LiveFansClubCustomizedStickerFirstSetting", liveFansClubCustomizedStickerFirstSetting);
            LiveSettingModel liveFansClubStickerParseSetting = new LiveSettingModel("live_fans_club_stickers_parse", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.subscription.LiveFansClubStickerParseSetting", liveFansClubStickerParseSetting);
            // The debounce switch and its interval are separate entries: a boolean false and an
            // int 300, neither flagged.
            LiveSettingModel firstScreenDebounceClickEnabledSetting = new LiveSettingModel("first_screen_debounce_click_enabled", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.FirstScreenDebounceClickEnabledSetting", firstScreenDebounceClickEnabledSetting);
            LiveSettingModel firstScreenDebounceClickIntervalSetting = new LiveSettingModel("first_screen_debounce_click_interval", "int", new JsonPrimitive(300));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.FirstScreenDebounceClickIntervalSetting", firstScreenDebounceClickIntervalSetting);
            LiveSettingModel lightSurveyDelayConfig = new LiveSettingModel("light_survey_submit_delay", "long", new JsonPrimitive(800L));
            lightSurveyDelayConfig.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LightSurveyDelayConfig", lightSurveyDelayConfig);
            LiveSettingModel liveAvoidTwiceFristFrameExp = new LiveSettingModel("live_avoid_twice_frist_frame_exp", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveAvoidTwiceFristFrameExp", liveAvoidTwiceFristFrameExp);
            LiveSettingModel liveDrawerArchOpt2ndSetting = new LiveSettingModel("live_drawer_arch_opt_2nd", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveDrawerArchOpt2ndSetting", liveDrawerArchOpt2ndSetting);
            // A DrawerLoadOpt config followed by a String[] entry. The variable
            // LiveDrawerNewArchSetting holds a String[] type, not a boolean.
            LiveSettingModel liveDrawerLoadOptSetting = new LiveSettingModel("tt_live_drawer_load_opt", "DrawerLoadOpt", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveDrawerLoadOptSetting", liveDrawerLoadOptSetting);
            LiveSettingModel liveDrawerNewArchSetting = new LiveSettingModel("live_drawer_new_arch", "java.lang.String[]", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveDrawerNewArchSetting", liveDrawerNewArchSetting);
            LiveSettingModel liveLoadMoreOptSetting = new LiveSettingModel("ttlive_webcast_feed_load_more_opt", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveLoadMoreOptSetting", liveLoadMoreOptSetting);
            LiveSettingModel livePublicScreenRemoveExtraCheckSetting = new LiveSettingModel("live_public_screen_remove_extra_check", "boolean", new JsonPrimitive(false));
            livePublicScreenRemoveExtraCheckSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LivePublicScreenRemoveExtraCheckSetting", livePublicScreenRemoveExtraCheckSetting);
            LiveSettingModel liveRecommendFallbackSetting = new LiveSettingModel("live_recommend_fallback", "LiveRecommendFallbackConfig", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveRecommendFallbackSetting", liveRecommendFallbackSetting);
            LiveSettingModel liveWatchDualPlayerOptimize = new LiveSettingModel("ttlive_watch_dual_player_optimize", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveWatchDualPlayerOptimize", liveWatchDualPlayerOptimize);
            // Map names leave the livesetting package from here. The notify, replay and widget
            // packages each hold one entry, none of them flagged.
            LiveSettingModel liveNotifyAvoidWhenScrollSetting = new LiveSettingModel("live_notify_avoid_when_scroll", "int", new JsonPrimitive(0));
            this.settingModels.put("com.bytedance.android.livesdk.notify.LiveNotifyAvoidWhenScrollSetting", liveNotifyAvoidWhenScrollSetting);
            LiveSettingModel liveReplayVideoSizeChangeSetting = new LiveSettingModel("live_replay_video_size_change", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.replay.LiveReplayVideoSizeChangeSetting", liveReplayVideoSizeChangeSetting);
            LiveSettingModel optSeekbarChangeSetting = new LiveSettingModel("opt_seekbar_change", "boolean", new JsonPrimitive(false));
            this.settingModels.put("com.bytedance.android.livesdk.widget.OptSeekbarChangeSetting", optSeekbarChangeSetting);
            // Avoidance models under a livesdkapi package, all flagged, through the last
            // sample-rate setting.
            LiveSettingModel avoidanceBusinessConfigSetting = new LiveSettingModel("live_avoid_handle_framework_config", "MsgNotifyAvoidConfig", new JsonPrimitive(""));
            avoidanceBusinessConfigSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdkapi.avoidance.setting.AvoidanceBusinessConfigSetting", avoidanceBusinessConfigSetting);
            // The type name is written "List<Int>", with Int rather than Integer. As a plain
            // string it is passed through unchanged, and the compiler does not check it.
            LiveSettingModel liveConflictControlAdaptionBlockListSetting = new LiveSettingModel("live_message_notify_conflict_avoid_block_list", "List<Int>", new JsonPrimitive(""));
            liveConflictControlAdaptionBlockListSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdkapi.avoidance.setting.LiveConflictControlAdaptionBlockListSetting", liveConflictControlAdaptionBlockListSetting);
            LiveSettingModel liveConflictControlDefaultSetting = new LiveSettingModel("live_conflict_control_default_setting", "MsgNotifyComAvoidConfig", new JsonPrimitive(""));
            liveConflictControlDefaultSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdkapi.avoidance.setting.LiveConflictControlDefaultSetting", liveConflictControlDefaultSetting);
            // Three "double" defaults boxed with Double.valueOf: 0.0001, 0.01 and 0.0. The
            // JsonPrimitive keeps each one as a Double, so getAsDouble() returns the nearest
            // double to the literal, since 0.0001 and 0.01 have no exact binary form.
            LiveSettingModel liveDisplayTextSlardarSampleRateSetting = new LiveSettingModel("live_display_text_slardar_sample_rate", "double", new JsonPrimitive(Double.valueOf(0.0001d)));
            liveDisplayTextSlardarSampleRateSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdkapi.avoidance.setting.LiveDisplayTextSlardarSampleRateSetting", liveDisplayTextSlardarSampleRateSetting);
            LiveSettingModel liveNotifySlardarSampleRateSetting = new LiveSettingModel("live_notify_component_slardar_sample_rate", "double", new JsonPrimitive(Double.valueOf(0.01d)));
            liveNotifySlardarSampleRateSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdkapi.avoidance.setting.LiveNotifySlardarSampleRateSetting", liveNotifySlardarSampleRateSetting);
            LiveSettingModel liveTooltipStrategySlardarSampleRateSetting = new LiveSettingModel("live_tooltip_strategy_slardar_sample_rate", "double", new JsonPrimitive(Double.valueOf(0.0d)));
            liveTooltipStrategySlardarSampleRateSetting.setCacheNoUpdate(true);
            this.settingModels.put("com.bytedance.android.livesdkapi.avoidance.setting.LiveTooltipStrategySlardarSampleRateSetting", liveTooltipStrategySlardarSampleRateSetting);
            // Last put of the fill. Its map name is under a widgets package, its default, like the
            // other config types, is String-built, and it carries no cache flag.
            LiveSettingModel layeredElementConfigSetting = new LiveSettingModel("layered_element_config", "LayeredElementConfig", new JsonPrimitive(""));
            this.settingModels.put("com.bytedance.ies.sdk.widgets.LayeredElementConfigSetting", layeredElementConfigSetting);
            // The same object as on the early-return path, so every caller receives the one shared
            // field.
            map = this.settingModels;
        }
        return map;
    }
}
