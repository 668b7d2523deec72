/*
 * Builds two lazily filled lookup tables for a set of live-broadcast settings. getScopeValues maps
 * each short setting key to the ScopeValue it belongs to. getSettingModels maps a fully qualified
 * setting class name to a LiveSettingModel that holds that short key, a value type name and a
 * default. Each table lives in a public final field, is filled by the first call that finds it
 * empty, and is returned as the same instance afterwards. The two getters do not depend on each
 * other, so either may run first, and every key put into scopeValues is also the first constructor
 * argument of exactly one model.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

/**
 * Holds no state beyond the two maps. Because both maps are public fields, anything another caller
 * puts into them also makes the matching getter treat that map as already filled.
 */
public final class BroadcastSettingRegistry {

  /**
   * Keyed by setting class name, not by short key. An initial capacity of 43 gives a 64-slot table
   * with a resize threshold of 48 (64 × 0.75), so the 43 models put by getSettingModels fit
   * without rehashing.
   */
  public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(43);
  /**
   * Keyed by the short setting key. The capacity works the same way: 43 entries stay under the
   * threshold of 48.
   */
  public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(43);

  /**
   * Returns the cached map when it has any entry; otherwise puts all 43 key-to-scope pairs and
   * returns it. The emptiness check is the only guard, so a map that already holds even one entry
   * comes back as is, without the rest being added.
   */
  public final HashMap<String, ScopeValue> getScopeValues() {
    if (scopeValues.size() > 0) {
      return scopeValues;
    }

    // Keys are put in the same order as the models in getSettingModels, so the two tables can be
    // compared line by line when a setting is added or removed.
    scopeValues.put(
        "livesdk_mock_background_white",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "try_mode_fix_ab",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "fix_flash_card_ui_padding",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "green_screen_null_npe_fix_ab",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "private_account_disable_gift",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "preview_animation_config",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "gbl_ec_live_console_schema",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "go_live_opt_verify_schema",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "live_try_mode_use_ttlh_split",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "broadcast_e2e_protect",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "broadcast_noise_suppression_setting",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "broadcast_overall_score_level",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "live_stream_linkmic_video_e2e_frame_interval",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "ttkec_billboard_limit_drag",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "live_campaign_schema",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "live_center_horizontal_spacing",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "live_center_vertical_spacing",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "live_center_manual_refresh_enable",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "live_center_native_page_renew",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "live_center_state_remove_on_click",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "live_extend_screen_offline",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "live_fest_schema",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "live_manager_coexist_live_studio",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "live_perf_mock_setting",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "live_show_campaign_guide_in_room",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "live_speed_test_leak_fix_switch",
        ScopeValue.BROADCAST);
    // The only entry in this map scoped to WATCHLIVE; every other key here is BROADCAST, even
    // though this one's model sits in the same broadcast.setting package as its neighbours.
    scopeValues.put(
        "live_undisclosed_market_scheme",
        ScopeValue.WATCHLIVE);
    scopeValues.put(
        "live_violations_detailed_appeal_scheme",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "mock_link_mic_aab_download_fail",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "live_stream_fix_resolution_override_enable",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "live_stream_linkmic_remote_video_frozen",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "show_live_manager_entrance",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "ttlh_enable_native_log",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "ttlh_event_driven_log_enable",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "ttlh_linkmic_log_switch",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "ttlh_live_log_switch",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "ttlh_perf_adaptive_log_enable",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "ttlh_linkmic_portrait_settings",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "ttls_push_event_opt",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "live_tns_signal_report_setting",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "fix_green_screen_resume",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "fix_task_init_by_start_push",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "test_ttlh_split_update_params",
        ScopeValue.BROADCAST);
    // Returns the field itself, so changes a caller makes to the map are seen by every later call.
    return scopeValues;
  }

  /**
   * Lazily builds one LiveSettingModel per setting and stores it under a fully qualified class
   * name. Each model takes the short key, a type name given as a string, and a JsonPrimitive
   * default; 13 of them are then marked with setCacheNoUpdate(true). As in getScopeValues, a
   * non-empty map is returned unchanged.
   */
  public final HashMap<String, LiveSettingModel> getSettingModels() {
    if (settingModels.size() > 0) {
      return settingModels;
    }

    // Type names are plain strings. Primitives appear as boolean or int, text as java.lang.String,
    // and structured values use a simple class name or java.lang.String[]. This means the JSON
    // kind of the default does not always match the declared type.
    LiveSettingModel livesdkMockBackgroundWhiteSetting = new LiveSettingModel("livesdk_mock_background_white", "boolean", new JsonPrimitive(false));
    // This map cannot be looked up by the short key; that key is reachable only through the
    // model's first constructor argument or through scopeValues.
    settingModels.put("com.bytedance.android.livesdk.LivesdkMockBackgroundWhiteSetting", livesdkMockBackgroundWhiteSetting);
    LiveSettingModel tryModeFixAbSetting = new LiveSettingModel("try_mode_fix_ab", "boolean", new JsonPrimitive(true));
    settingModels.put("com.bytedance.android.livesdk.broadcast.TryModeFixAbSetting", tryModeFixAbSetting);
    LiveSettingModel fixFlashCardUiPaddingSetting = new LiveSettingModel("fix_flash_card_ui_padding", "boolean", new JsonPrimitive(true));
    settingModels.put("com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.realtime.FixFlashCardUiPaddingSetting", fixFlashCardUiPaddingSetting);
    LiveSettingModel greenScreenNullNpeFixAbSetting = new LiveSettingModel("green_screen_null_npe_fix_ab", "boolean", new JsonPrimitive(true));
    settingModels.put("com.bytedance.android.livesdk.broadcast.preview.GreenScreenNullNpeFixAbSetting", greenScreenNullNpeFixAbSetting);
    LiveSettingModel privateAccountDisableGiftSetting = new LiveSettingModel("private_account_disable_gift", "boolean", new JsonPrimitive(true));
    settingModels.put("com.bytedance.android.livesdk.broadcast.preview.PrivateAccountDisableGiftSetting", privateAccountDisableGiftSetting);
    LiveSettingModel previewAnimationConfigSetting = new LiveSettingModel("preview_animation_config", "java.lang.String", new JsonPrimitive(""));
    settingModels.put("com.bytedance.android.livesdk.broadcast.preview.animation.manager.PreviewAnimationConfigSetting", previewAnimationConfigSetting);
    // The short key gbl_ec_live_console_schema does not echo the class name. Its default is a long
    // URL-encoded scheme kept as one literal, so any edit has to keep the percent-escapes as they
    // are.
    LiveSettingModel previewShoppingManageLiveSchemaSetting = new LiveSettingModel("gbl_ec_live_console_schema", "java.lang.String", new JsonPrimitive("aweme://lynxview_popup/?disable_tea_intercept=1&radius=10&hide_nav_bar=1&use_forest=1&target_handler=ecom&container_bgcolor=app_theme&close_by_mask=1&need_out_animation=bottom&channel=reactlynx_talent_live_showcase&self_sale=0&use_bdx=1&close_by_gesture=0&ec_inject_data_spark_router_redirect=1&use_gecko_first=1&dynamic=1&show_mask=1&live_status=before_live&drag_by_gesture=0&height_percent=73&bundle=app%2Ftemplate.js&keyboard_adjust=0&trans_status_bar=0&tea_init_time=1724309360505&popup_enter_type=bottom&surl=https%3A%2F%2Flf16-gecko-source.tiktokcdn.com%2Fobj%2Fbyte-gurd-source-sg%2Fteu%2Fclient-t%2Flynx%2Freactlynx_talent_live_showcase%2Fapp%2Ftemplate.js&toggle=0"));
    settingModels.put("com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewShoppingManageLiveSchemaSetting", previewShoppingManageLiveSchemaSetting);
    // GoLiveOptVerifySchemaSettingAdapter is passed as the type name, yet the default is still a
    // string primitive rather than a JSON object.
    LiveSettingModel goLiveOptVerifySchemaSetting = new LiveSettingModel("go_live_opt_verify_schema", "GoLiveOptVerifySchemaSettingAdapter", new JsonPrimitive(""));
    settingModels.put("com.bytedance.android.livesdk.broadcast.preview.widget.startlive.GoLiveOptVerifySchemaSetting", goLiveOptVerifySchemaSetting);
    LiveSettingModel liveTryModeUseTTLHSplitSetting = new LiveSettingModel("live_try_mode_use_ttlh_split", "boolean", new JsonPrimitive(false));
    settingModels.put("com.bytedance.android.livesdk.broadcast.preview.widget.startlive.LiveTryModeUseTTLHSplitSetting", liveTryModeUseTTLHSplitSetting);
    LiveSettingModel liveBroadcastE2EProtectSetting = new LiveSettingModel("broadcast_e2e_protect", "boolean", new JsonPrimitive(true));
    // The first of 13 models flagged with setCacheNoUpdate(true). The flag is set on the same
    // instance that put then stores, so the map holds the flagged object.
    liveBroadcastE2EProtectSetting.setCacheNoUpdate(true);
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.BroadcastE2EProtectSetting", liveBroadcastE2EProtectSetting);
    // A structured setting: the type is NoiseSuppressionConfig, but the default is a string
    // primitive. The overall-score mapping below follows the same pattern.
    LiveSettingModel noiseSuppressionSetting = new LiveSettingModel("broadcast_noise_suppression_setting", "NoiseSuppressionConfig", new JsonPrimitive(""));
    noiseSuppressionSetting.setCacheNoUpdate(true);
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.BroadcastNoiseSuppressionSetting", noiseSuppressionSetting);
    LiveSettingModel overallScoreLevelSetting = new LiveSettingModel("broadcast_overall_score_level", "BroadcastOverallScoreLevelMapping", new JsonPrimitive(""));
    overallScoreLevelSetting.setCacheNoUpdate(true);
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.BroadcastOverallScoreLevelSetting", overallScoreLevelSetting);
    // Integer default of 50. The class name BroadcastVideoE2EDelaySampleSetting shares no wording
    // with the key live_stream_linkmic_video_e2e_frame_interval, so trace this setting by its
    // string rather than by its name.
    LiveSettingModel broadcastVideoE2EDelaySampleSetting = new LiveSettingModel("live_stream_linkmic_video_e2e_frame_interval", "int", new JsonPrimitive(50));
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.BroadcastVideoE2EDelaySampleSetting", broadcastVideoE2EDelaySampleSetting);
    LiveSettingModel liveBillboardLimitSetting = new LiveSettingModel("ttkec_billboard_limit_drag", "boolean", new JsonPrimitive(false));
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.LiveBillboardLimitSetting", liveBillboardLimitSetting);
    LiveSettingModel liveCampaignSchemaSetting = new LiveSettingModel("live_campaign_schema", "CampaignSchemaData", new JsonPrimitive(""));
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.LiveCampaignSchemaSetting", liveCampaignSchemaSetting);
    // Spacing defaults are 12 horizontally and 10 vertically; both are ints and both carry the
    // setCacheNoUpdate flag.
    LiveSettingModel liveCenterCardHSpacingConfig = new LiveSettingModel("live_center_horizontal_spacing", "int", new JsonPrimitive(12));
    liveCenterCardHSpacingConfig.setCacheNoUpdate(true);
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.LiveCenterCardHSpacingConfig", liveCenterCardHSpacingConfig);
    LiveSettingModel liveCenterCardVSpacingConfig = new LiveSettingModel("live_center_vertical_spacing", "int", new JsonPrimitive(10));
    liveCenterCardVSpacingConfig.setCacheNoUpdate(true);
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.LiveCenterCardVSpacingConfig", liveCenterCardVSpacingConfig);
    // An int switch, not a boolean. Its default of 1, and the default of 0 for
    // live_center_native_page_renew below, are stored as number primitives, so a reader gets a
    // number, not true or false.
    LiveSettingModel liveCenterManualRefreshSetting = new LiveSettingModel("live_center_manual_refresh_enable", "int", new JsonPrimitive(1));
    liveCenterManualRefreshSetting.setCacheNoUpdate(true);
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.LiveCenterManualRefreshSetting", liveCenterManualRefreshSetting);
    LiveSettingModel liveCenterNativePageRenew = new LiveSettingModel("live_center_native_page_renew", "int", new JsonPrimitive(0));
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.LiveCenterNativePageRenew", liveCenterNativePageRenew);
    LiveSettingModel liveCenterStateRemoveOnClick = new LiveSettingModel("live_center_state_remove_on_click", "boolean", new JsonPrimitive(true));
    liveCenterStateRemoveOnClick.setCacheNoUpdate(true);
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.LiveCenterStateRemoveOnClick", liveCenterStateRemoveOnClick);
    LiveSettingModel liveExtendScreenOfflineSetting = new LiveSettingModel("live_extend_screen_offline", "boolean", new JsonPrimitive(false));
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.LiveExtendScreenOfflineSetting", liveExtendScreenOfflineSetting);
    // The default is a URL-encoded scheme whose inner URL is encoded a second time; %25 sequences
    // stand for a literal percent sign. Edit it with both levels of escaping kept intact.
    LiveSettingModel liveFestSchemaSetting = new LiveSettingModel("live_fest_schema", "java.lang.String", new JsonPrimitive("aweme://lynxview?url=https%3A%2F%2Flf-main-gecko-source.tiktokcdn.com%2Fobj%2Ftiktok-teko-internal-sg%2F7%2Fgecko%2Fresource%2Ftiktok_live_2024_eoy_warmup_wallet_popup%2Fgecko%2Fpages%2Fhome%2Ftemplate.js%0A&use_spark=1&bdhm_bid=&join_url=sslocal%3A%2F%2Fwebcast_webview%3Furl%3Dhttps%253A%252F%252Fcampaign-va.tiktokv.com%252Ffalcon%252F2024_10_fest_warmup%252Fpages%252Fhome%252Findex.html%253F__live_platform__%253Dwebcast%2526hide_nav_bar%253D1%2526activity_name%253Dt_24_fest_w%2526enable_resource_intercept%253D1%2526target_handler%253Dwebcast%2526_pia_%253D1%2526fe_enter_from%253Dend_page_popup%26__live_platform__%3Dwebcast%26hide_nav_bar%3D1%26fe_enter_from%3Dend_page_popup%26activity_name%3Dt_24_fest_w%26enable_resource_intercept%3D1%26target_handler%3Dwebcast%26_pia_%3D1%26use_forest%3D1"));
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.LiveFestSchemaSetting", liveFestSchemaSetting);
    LiveSettingModel liveManagerCoexistLiveStudioSetting = new LiveSettingModel("live_manager_coexist_live_studio", "boolean", new JsonPrimitive(false));
    liveManagerCoexistLiveStudioSetting.setCacheNoUpdate(true);
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.LiveManagerCoexistLiveStudioSetting", liveManagerCoexistLiveStudioSetting);
    // The local name liveBroadcastInfoMockSetting, the class name LivePerfMockSetting and the key
    // live_perf_mock_setting all differ; the maps hold only the two strings.
    LiveSettingModel liveBroadcastInfoMockSetting = new LiveSettingModel("live_perf_mock_setting", "LivePerfMockData", new JsonPrimitive(""));
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.LivePerfMockSetting", liveBroadcastInfoMockSetting);
    LiveSettingModel liveShowCampaignGuideInRoom = new LiveSettingModel("live_show_campaign_guide_in_room", "int", new JsonPrimitive(0));
    liveShowCampaignGuideInRoom.setCacheNoUpdate(true);
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.LiveShowCampaignGuideInRoom", liveShowCampaignGuideInRoom);
    LiveSettingModel liveSpeedTestLeakFixSwitch = new LiveSettingModel("live_speed_test_leak_fix_switch", "boolean", new JsonPrimitive(true));
    liveSpeedTestLeakFixSwitch.setCacheNoUpdate(true);
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.LiveSpeedTestLeakFixSwitch", liveSpeedTestLeakFixSwitch);
    // The class name speaks of a toggle, while the key is live_undisclosed_market_scheme. This is
    // the one setting that getScopeValues places in WATCHLIVE, and it is also flagged with
    // setCacheNoUpdate.
    LiveSettingModel liveUndisclosedCCToggleSchemeSetting = new LiveSettingModel("live_undisclosed_market_scheme", "java.lang.String", new JsonPrimitive("aweme://lynxview_popup/?keyboard_adjust=0&hide_nav_bar=1&live_status=during_live&is_living=true&dynamic=1&popup_enter_type=bottom&height_percent=73&radius=10&channel=reactlynx_talent_live_showcase&bundle=app/template.js&close_by_mask=1&need_out_animation=bottom&close_by_gesture=0&drag_by_gesture=0&use_gecko_first=1&use_bdx=1&container_bgcolor=app_theme&surl=https%3A%2F%2Flf16-gecko-source.tiktokcdn.com%2Fobj%2Fbyte-gurd-source-sg%2Fteu%2Fclient-t%2Flynx%2Freactlynx_talent_live_showcase%2Fapp%2Ftemplate.js&ab_params=oec_affiliate_incident_toast_configuration,live_tts_pin_not_check_inventory&enable_code_cache=1&group=-1&disable_share=1&share_group=0&user_type=author"));
    liveUndisclosedCCToggleSchemeSetting.setCacheNoUpdate(true);
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.LiveUndisclosedCCToggleSchemeSetting", liveUndisclosedCCToggleSchemeSetting);
    LiveSettingModel liveViolationsDetailedAppealSchemeSetting = new LiveSettingModel("live_violations_detailed_appeal_scheme", "java.lang.String", new JsonPrimitive("sslocal://webcast_lynxview_popup?url=https%3A%2F%2Flf16-gecko-source.tiktokcdn.com%2Fobj%2Fbyte-gurd-source-sg%2Ftiktok%2Ffe%2Flive%2Ftiktok_live_fundamental_live_treco%2Fpages%2Fpunish-pre-appeal%2Ftemplate.js&hide_loading=1&container_bg_color=ffffff&gravity=bottom&height=60%25&radius=8&transition_animation=bottom"));
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.LiveViolationsDetailedAppealSchemeSetting", liveViolationsDetailedAppealSchemeSetting);
    LiveSettingModel mockLinkMicAabDownloadFail = new LiveSettingModel("mock_link_mic_aab_download_fail", "int", new JsonPrimitive(0));
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.MockLinkMicAabDownloadFail", mockLinkMicAabDownloadFail);
    // Class OverrideCaptureResolutionFixSetting pairs with the key
    // live_stream_fix_resolution_override_enable; their wording differs, so match them by string.
    LiveSettingModel overrideCaptureResolutionSetting = new LiveSettingModel("live_stream_fix_resolution_override_enable", "boolean", new JsonPrimitive(false));
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.OverrideCaptureResolutionFixSetting", overrideCaptureResolutionSetting);
    // Int default of 200 under a key whose class name, RemoteVideoFrozenSetting, drops the linkmic
    // part.
    LiveSettingModel liveRemoteVideoFrozenSetting = new LiveSettingModel("live_stream_linkmic_remote_video_frozen", "int", new JsonPrimitive(200));
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.RemoteVideoFrozenSetting", liveRemoteVideoFrozenSetting);
    LiveSettingModel showLiveManagerEntranceSetting = new LiveSettingModel("show_live_manager_entrance", "boolean", new JsonPrimitive(true));
    showLiveManagerEntranceSetting.setCacheNoUpdate(true);
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.ShowLiveManagerEntranceSetting", showLiveManagerEntranceSetting);
    // Of the five ttlh logging entries starting here, only ttlh_enable_native_log defaults to
    // false; the other four default to true.
    LiveSettingModel liveBroadcastLinkMicTTLHEnableNativeLogSetting = new LiveSettingModel("ttlh_enable_native_log", "boolean", new JsonPrimitive(false));
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.TTLHEnableNativeLog", liveBroadcastLinkMicTTLHEnableNativeLogSetting);
    LiveSettingModel ttlhEventDrivenLogSetting = new LiveSettingModel("ttlh_event_driven_log_enable", "boolean", new JsonPrimitive(true));
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.TTLHEventDrivenLogSetting", ttlhEventDrivenLogSetting);
    LiveSettingModel liveLinkMicLogSwitch = new LiveSettingModel("ttlh_linkmic_log_switch", "boolean", new JsonPrimitive(true));
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.TTLHLinkMicLogSwitch", liveLinkMicLogSwitch);
    LiveSettingModel liveLogSwitch = new LiveSettingModel("ttlh_live_log_switch", "boolean", new JsonPrimitive(true));
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.TTLHLiveLogSwitch", liveLogSwitch);
    LiveSettingModel performanceAdaptiveLog = new LiveSettingModel("ttlh_perf_adaptive_log_enable", "boolean", new JsonPrimitive(true));
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.TTLHPerfAdaptiveLogSetting", performanceAdaptiveLog);
    // Settings declared as java.lang.String[], here and in ttls_push_event_opt below, still get a
    // single string primitive as their default, not a JSON array.
    LiveSettingModel liveBroadcastLinkMicTTLHVideoResolutionPortraitSettings = new LiveSettingModel("ttlh_linkmic_portrait_settings", "java.lang.String[]", new JsonPrimitive(""));
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.TTLHVideoResolutionPortraitSettings", liveBroadcastLinkMicTTLHVideoResolutionPortraitSettings);
    LiveSettingModel pushEventInterceptor = new LiveSettingModel("ttls_push_event_opt", "java.lang.String[]", new JsonPrimitive(""));
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.TTLSPushEventInterceptor", pushEventInterceptor);
    // The last model flagged with setCacheNoUpdate; its declared type is TnsSignalReport, with a
    // string-primitive default.
    LiveSettingModel liveTnsSignalReportSetting = new LiveSettingModel("live_tns_signal_report_setting", "TnsSignalReport", new JsonPrimitive(""));
    liveTnsSignalReportSetting.setCacheNoUpdate(true);
    settingModels.put("com.bytedance.android.livesdk.broadcast.setting.TnsSignalReportSetting", liveTnsSignalReportSetting);
    // The remaining three models are keyed under the broadcast.video package rather than
    // broadcast.setting; only the package path in the map key changes.
    LiveSettingModel fixGreenScreenResumeSetting = new LiveSettingModel("fix_green_screen_resume", "boolean", new JsonPrimitive(false));
    settingModels.put("com.bytedance.android.livesdk.broadcast.video.FixGreenScreenResumeSetting", fixGreenScreenResumeSetting);
    LiveSettingModel fixTaskInitByPushSetting = new LiveSettingModel("fix_task_init_by_start_push", "boolean", new JsonPrimitive(true));
    settingModels.put("com.bytedance.android.livesdk.broadcast.video.FixTaskInitByStartPushSetting", fixTaskInitByPushSetting);
    LiveSettingModel liveTestTtlhSplitUpdateParamsSetting = new LiveSettingModel("test_ttlh_split_update_params", "boolean", new JsonPrimitive(false));
    settingModels.put("com.bytedance.android.livesdk.broadcast.video.TestTtlhSplitUpdateParamsSetting", liveTestTtlhSplitUpdateParamsSetting);
    // Returns the shared field, so the 43 models stay in the map for the registry's lifetime and
    // are never rebuilt by later calls.
    return settingModels;
  }
}
