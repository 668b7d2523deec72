/*
 * Builds two lookup tables for live-room settings on the first request and keeps them for later
 * calls. One maps each setting key string to a ScopeValue constant; the other maps a fully
 * qualified class-name string to a LiveSettingModel that carries the same setting key, a type-name
 * string and a Gson JsonPrimitive default. Each getter fills only its own public field, and only
 * while that field is empty, then returns that same map object. There is no required call order,
 * and neither getter reads the other's map. Each table ends up with 104 entries, and the 104
 * setting keys appear in the same order in both.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

/**
 * Holds no state beyond the two maps, and each map starts empty when the instance is created.
 * Reading a field directly before its getter has run sees an empty map. The class and both getters
 * are final, so the fill logic cannot be changed by subclassing.
 */
public final class LiveSettingRegistry3 {

    /**
     * Keyed by class-name strings, such as the one ending in LiveReplayDownloadSetting, not by
     * setting keys, so looking up a string like "live_download_enable" here returns null. The
     * reference never changes, but outside code can still put, remove or clear entries, and
     * getSettingModels returns this same object rather than a copy. HashMap rounds the capacity of
     * 104 up to a 128-slot table with a resize threshold of 96 at the default 0.75 load factor.
     * The fill therefore grows the table once, to 256 slots, when the 97th entry goes in.
     */
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(104);
    /**
     * Keyed by the raw setting key strings, which are the same strings passed as the first
     * LiveSettingModel argument in getSettingModels, so a model's key can be used directly to look
     * up its scope here. Like settingModels, it is public, final and returned directly by its
     * getter, so changes made through the returned map are visible to every later caller.
     */
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(104);

    /**
     * Returns the setting-key-to-scope table, filling it on the first call. The whole table is
     * written in one pass of put calls and then returned; later calls skip the writes, so the cost
     * of building it is paid once per instance as long as the map is not emptied.
     */
    public final HashMap<String, ScopeValue> getScopeValues() {
        // Emptiness is the only signal used to decide whether to fill; there is no separate
        // initialised flag. If outside code clears the map, the next call rebuilds all 104
        // entries. If outside code puts even one entry into the empty map first, size becomes 1
        // and the built-in entries are not added.
        if (scopeValues.size() > 0) {
            return scopeValues;
        }
        // Each put stores one setting key with its scope. HashMap.put replaces the value for an
        // existing key, so a key repeated later in this block would override the earlier scope and
        // leave the map with fewer than 104 entries. Every key added here must therefore be unique
        // within the block.
        scopeValues.put("live_enter_room_update_config", ScopeValue.WATCHLIVE);
        scopeValues.put("live_enable_live_journey_task_report", ScopeValue.BROADCAST);
        scopeValues.put("live_download_enable", ScopeValue.BROADCAST);
        scopeValues.put("ttlh_enable_thread_priority_opt", ScopeValue.BROADCAST);
        scopeValues.put("live_preview_non_play_event_exp", ScopeValue.WATCHLIVE);
        // The only HYBRID entry in the table. MESSAGE and FEED also each appear on just one line
        // below, while OTHER, PERFORMANCE, WATCHLIVE, LINKMIC, BROADCAST and ROOMFUNCTION each
        // cover several keys.
        scopeValues.put("live_gurd_patterns", ScopeValue.HYBRID);
        // From here through mg_rust_tracker_setup is an unbroken LINKMIC run of 12 keys. It
        // matches the twelve consecutive models in getSettingModels whose class-name keys sit
        // under the linkmic package segment.
        scopeValues.put("livesdk_linkmic_multi_guest_layout_view_optimize", ScopeValue.LINKMIC);
        scopeValues.put("live_match_opt_ntp_setting", ScopeValue.LINKMIC);
        scopeValues.put("live_match_time_opt_settings", ScopeValue.LINKMIC);
        // These two keys do not contain the word linkmic yet still get LINKMIC. The scope comes
        // only from this table, so renaming or moving a model class never changes its scope unless
        // this line changes too.
        scopeValues.put("alog_to_applog_switch", ScopeValue.LINKMIC);
        scopeValues.put("alog_to_applog_regular", ScopeValue.LINKMIC);
        scopeValues.put("linkmic_link_injector_fallback_setting", ScopeValue.LINKMIC);
        scopeValues.put("linkmic_link_injector_scope_optimize", ScopeValue.LINKMIC);
        scopeValues.put("linkmic_play_opt_config", ScopeValue.LINKMIC);
        scopeValues.put("linkmic_playbook_config", ScopeValue.LINKMIC);
        scopeValues.put("linkmic_playbook_non_multiguest_config", ScopeValue.LINKMIC);
        scopeValues.put("livesdk_ls_watch_linkmic_settings", ScopeValue.LINKMIC);
        scopeValues.put("mg_rust_tracker_setup", ScopeValue.LINKMIC);
        // The model for this key is declared with type "Map<String, Float>". The scope recorded
        // here does not depend on that type string, because this method never looks at the models.
        scopeValues.put("live_message_reach_sampling", ScopeValue.MESSAGE);
        // Starts an OTHER run whose model keys sit under the other package segment. The run is
        // broken at live_cpu_memory_opt, which is PERFORMANCE, and at live_thread_priority_fix,
        // which is FEED, even though both of those models also live under that segment.
        scopeValues.put("live_adapt_strategy_pitaya_params", ScopeValue.OTHER);
        scopeValues.put("live_adapt_strategy_add_params", ScopeValue.OTHER);
        scopeValues.put("live_adapt_strategy_init_default_value", ScopeValue.OTHER);
        scopeValues.put("live_adapt_strategy_params_disable_list_anchor", ScopeValue.OTHER);
        scopeValues.put("live_adapt_strategy_params_disable_list_audience", ScopeValue.OTHER);
        scopeValues.put("live_adapt_strategy_add_params_anchor", ScopeValue.OTHER);
        scopeValues.put("live_chain_monitor_exclude_error_codes", ScopeValue.OTHER);
        scopeValues.put("live_cpu_memory_opt", ScopeValue.PERFORMANCE);
        scopeValues.put("ec_inner_opt_mode", ScopeValue.OTHER);
        scopeValues.put("ttlive_slardar_uid_report_opt", ScopeValue.OTHER);
        scopeValues.put("live_so_monitor_filter", ScopeValue.OTHER);
        scopeValues.put("live_test_skip_aab_check", ScopeValue.OTHER);
        // FEED is recorded here although the matching model key lies in the other package segment.
        // Meanwhile, the one model whose key lies in the feed segment,
        // live_preview_non_play_event_exp, is recorded above as WATCHLIVE. Package segments and
        // scopes are independent, so check this table rather than the class path when judging a
        // key's scope.
        scopeValues.put("live_thread_priority_fix", ScopeValue.FEED);
        // From here the keys follow the performance package models in getSettingModels, but the
        // scopes vary. This one is WATCHLIVE, and BROADCAST, ROOMFUNCTION and WATCHLIVE entries
        // are mixed into the PERFORMANCE run that follows.
        scopeValues.put("live_app_log_common_params", ScopeValue.WATCHLIVE);
        scopeValues.put("live_broadcast_log_block_opt", ScopeValue.PERFORMANCE);
        scopeValues.put("live_broadcast_log_block_total_time", ScopeValue.PERFORMANCE);
        scopeValues.put("live_broadcast_log_block_interval_config", ScopeValue.PERFORMANCE);
        scopeValues.put("live_click_exit_room_cohost_enable", ScopeValue.PERFORMANCE);
        scopeValues.put("live_click_exit_room_destroy_scatter", ScopeValue.PERFORMANCE);
        scopeValues.put("live_click_exit_room_opt", ScopeValue.PERFORMANCE);
        scopeValues.put("live_click_exit_room_opt_v2", ScopeValue.PERFORMANCE);
        scopeValues.put("live_click_exit_room_player_opt_list", ScopeValue.PERFORMANCE);
        scopeValues.put("live_consuming_fun_opt", ScopeValue.PERFORMANCE);
        scopeValues.put("live_core_event_for_reco_tag_config", ScopeValue.WATCHLIVE);
        scopeValues.put("live_destroy_scatter_fallback_opt", ScopeValue.PERFORMANCE);
        scopeValues.put("live_downgrade_memo_leak_fix", ScopeValue.WATCHLIVE);
        scopeValues.put("live_downgrade_thread_map", ScopeValue.PERFORMANCE);
        // Three consecutive BROADCAST keys whose models are registered under the performance
        // package segment. A lookup here yields BROADCAST for all three, regardless of where their
        // models are registered or what scope their neighbours have.
        scopeValues.put("live_enable_slardar_allow_list", ScopeValue.BROADCAST);
        scopeValues.put("live_enable_slardar_exemption_setting", ScopeValue.BROADCAST);
        scopeValues.put("live_enable_slardar", ScopeValue.BROADCAST);
        scopeValues.put("live_enable_time_cost", ScopeValue.PERFORMANCE);
        scopeValues.put("live_exit_room_report", ScopeValue.PERFORMANCE);
        scopeValues.put("live_gift_request_lifecycle_opt", ScopeValue.PERFORMANCE);
        scopeValues.put("live_host_applog_opt", ScopeValue.PERFORMANCE);
        // The host charge keys, including the test variant, share BROADCAST. In getSettingModels
        // the first two carry setCacheNoUpdate(true) while the test variant does not, so the cache
        // flag and the scope vary independently.
        scopeValues.put("live_host_charge_settings", ScopeValue.BROADCAST);
        scopeValues.put("live_host_charge_settings_only_video_type", ScopeValue.BROADCAST);
        scopeValues.put("live_host_charge_test_settings", ScopeValue.BROADCAST);
        scopeValues.put("live_host_preview_power_cache_interval", ScopeValue.PERFORMANCE);
        scopeValues.put("live_iap_monitor_slardar_white_list", ScopeValue.BROADCAST);
        scopeValues.put("live_interact_layer_check_report", ScopeValue.PERFORMANCE);
        scopeValues.put("live_interact_reuse_opt", ScopeValue.PERFORMANCE);
        scopeValues.put("live_log_thread_pool_opt", ScopeValue.PERFORMANCE);
        // Four CPU-rate keys in a row are PERFORMANCE. In the model table, three of them are typed
        // boolean, while live_mt_enable_instant_cpu_rate is typed int with default 1. Keys that
        // share a prefix and a scope do not necessarily share a type.
        scopeValues.put("live_mt_enable_cpu_rate", ScopeValue.PERFORMANCE);
        scopeValues.put("live_mt_enable_cpu_speed_rate", ScopeValue.PERFORMANCE);
        scopeValues.put("live_mt_enable_instant_cpu_rate", ScopeValue.PERFORMANCE);
        scopeValues.put("live_mt_enable_use_proc_file_cpu_rate", ScopeValue.PERFORMANCE);
        scopeValues.put("live_host_performance_score_report", ScopeValue.PERFORMANCE);
        scopeValues.put("live_play_full_link_perf_logger_exp", ScopeValue.PERFORMANCE);
        // The key has a webcast prefix and a trailing _2, while its model's class-name key ends in
        // LivePlayThreadPrioritySettings. The two maps line up only through this exact string, so
        // it must be written character for character the same in both places.
        scopeValues.put("webcast_live_sdk_thread_priority_opt_2", ScopeValue.PERFORMANCE);
        scopeValues.put("live_pull_sdk_get_data_interval", ScopeValue.PERFORMANCE);
        scopeValues.put("live_sei_list_max_size", ScopeValue.WATCHLIVE);
        // Keys without the live_ prefix are stored exactly as written; nothing here adds or strips
        // prefixes. Lookups must use the bare strings setting_cache_opt and setting_to_json_opt.
        scopeValues.put("setting_cache_opt", ScopeValue.PERFORMANCE);
        scopeValues.put("setting_to_json_opt", ScopeValue.PERFORMANCE);
        scopeValues.put("live_user_widget_oom", ScopeValue.PERFORMANCE);
        scopeValues.put("live_watchdog_stop_delay_duration", ScopeValue.PERFORMANCE);
        scopeValues.put("live_widget_exit_room_opt", ScopeValue.PERFORMANCE);
        scopeValues.put("live_widget_min_load", ScopeValue.PERFORMANCE);
        scopeValues.put("live_widget_min_load_v2", ScopeValue.PERFORMANCE);
        scopeValues.put("live_widget_min_load_v3", ScopeValue.PERFORMANCE);
        scopeValues.put("live_performance_sample_report_opt", ScopeValue.PERFORMANCE);
        // The first ROOMFUNCTION entry in the table. Its model is registered under the performance
        // segment, while the next two keys have models under the roomfunction segment.
        scopeValues.put("widget_custom_load_opt", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_ntp_server_url", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_user_preview_ui_opt", ScopeValue.ROOMFUNCTION);
        // OTHER for a key whose model is under the security segment. The two keys that follow,
        // whose models are under the subscription segment, are OTHER as well.
        scopeValues.put("live_api_zti_config", ScopeValue.OTHER);
        scopeValues.put("live_message_list_sub_capsule_audience_filter_allow_scenes", ScopeValue.OTHER);
        scopeValues.put("ttlive_show_subscribe", ScopeValue.OTHER);
        // Starts the keys whose models sit under the watchlive segment. Most map to WATCHLIVE, but
        // tt_live_drawer_follow_experiment and live_enter_room_boost_enable below map to OTHER.
        scopeValues.put("live_anchor_avatar_preload", ScopeValue.WATCHLIVE);
        scopeValues.put("live_drm_monitor_setting", ScopeValue.WATCHLIVE);
        scopeValues.put("tt_live_drawer_follow_experiment", ScopeValue.OTHER);
        scopeValues.put("live_enter_room_boost_enable", ScopeValue.OTHER);
        scopeValues.put("live_full_link_quick_scroll_fix", ScopeValue.WATCHLIVE);
        scopeValues.put("ttlive_game_multi_stream_watch_live", ScopeValue.WATCHLIVE);
        scopeValues.put("live_inner_media_list_transmission", ScopeValue.WATCHLIVE);
        scopeValues.put("key_api_success_rate_opt", ScopeValue.WATCHLIVE);
        scopeValues.put("live_release_player_exp", ScopeValue.WATCHLIVE);
        scopeValues.put("live_repetition_show_ttl", ScopeValue.WATCHLIVE);
        scopeValues.put("live_room_enter_message_opt", ScopeValue.WATCHLIVE);
        scopeValues.put("live_user_center_init_opt", ScopeValue.WATCHLIVE);
        scopeValues.put("ttlive_swap_multi_stream_data", ScopeValue.WATCHLIVE);
        scopeValues.put("enter_room_version", ScopeValue.WATCHLIVE);
        scopeValues.put("add_live_slardar_tag", ScopeValue.WATCHLIVE);
        // A key may begin with a digit; HashMap treats it like any other string, so 2k_sdk_key is
        // looked up exactly as written. Its model sits under the settings segment rather than
        // livesetting.
        scopeValues.put("2k_sdk_key", ScopeValue.OTHER);
        scopeValues.put("live_user_request_refactor", ScopeValue.ROOMFUNCTION);
        scopeValues.put("perf_milo_receiver_setting", ScopeValue.WATCHLIVE);
        // The last of the 104 puts. A new setting must be added both here and as a model in
        // getSettingModels, because neither map is derived from the other. A key present in only
        // one map gets null from the other.
        scopeValues.put("live_epi_expand_lifecycle", ScopeValue.ROOMFUNCTION);
        // Returns the field itself, so the first caller and every later caller share one map
        // instance.
        return scopeValues;
    }

    /**
     * Returns the class-name-to-model table, building it on the first call. Each entry takes up to
     * three steps: construct a LiveSettingModel from a setting key, a type-name string and a
     * JsonPrimitive default; optionally call setCacheNoUpdate(true); then put the model under a
     * class-name string.
     */
    public final HashMap<String, LiveSettingModel> getSettingModels() {
        // Same emptiness test as getScopeValues. Clearing the map causes a full rebuild with new
        // LiveSettingModel objects, so any model references callers kept from before are no longer
        // in the map. Putting a single entry into the empty map beforehand stops the built-in
        // models from being added.
        if (settingModels.size() > 0) {
            return settingModels;
        }
        // The first constructor argument is the setting key, which matches an entry in
        // scopeValues; the second is a type name kept as a plain string; the third is the default.
        // For structured type names like this one, the default is always a JsonPrimitive holding
        // the empty string, never a JsonObject.
        LiveSettingModel liveEnterRoomUpdateConfigSettingModel = new LiveSettingModel("live_enter_room_update_config", "LiveEnterRoomUpdateConfig", new JsonPrimitive(""));
        // setCacheNoUpdate(true) is the only setter this method calls, and it is applied before
        // the put. Because HashMap keeps the object reference, the flag would reach the stored
        // model even if it were set after the put. Models that skip this call keep whatever value
        // LiveSettingModel gives the flag at construction.
        liveEnterRoomUpdateConfigSettingModel.setCacheNoUpdate(true);
        // The map key is a class-name string whose last segment, LiveEnterRoomUpdateSetting,
        // differs from both the local variable name and the type string. Only this string is used
        // for lookups, so renaming the local has no effect, while changing this string changes how
        // the model is found.
        settingModels.put("com.bytedance.android.livesdk.chatroom.bl.enterroomboost.LiveEnterRoomUpdateSetting", liveEnterRoomUpdateConfigSettingModel);
        // A boolean type name gets a Boolean primitive default, here false. This entry leaves the
        // cache flag alone; the flag is chosen by hand for each model, since nothing derives it
        // from the type or the scope.
        LiveSettingModel liveEnableLiveJourneyTaskReportSettingModel = new LiveSettingModel("live_enable_live_journey_task_report", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveEnableLiveJourneyTaskReport", liveEnableLiveJourneyTaskReportSettingModel);
        // The class-name key ends in LiveReplayDownloadSetting, while the setting key is
        // live_download_enable. Tracing a lookup: getSettingModels().get with that class-name
        // string returns this model, and getScopeValues().get("live_download_enable") returns
        // BROADCAST, so each map needs its own kind of key.
        LiveSettingModel liveReplayDownloadSettingSettingModel = new LiveSettingModel("live_download_enable", "int", new JsonPrimitive(0));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.LiveReplayDownloadSetting", liveReplayDownloadSettingSettingModel);
        // An int default of 1 is boxed to Integer inside JsonPrimitive. Among the int models, the
        // only non-zero defaults are 1 (three times), 8 and 40; all the others are 0.
        LiveSettingModel tTLHEnableThreadPrioritySettingsSettingModel = new LiveSettingModel("ttlh_enable_thread_priority_opt", "int", new JsonPrimitive(1));
        settingModels.put("com.bytedance.android.livesdk.livesetting.broadcast.TTLHEnableThreadPrioritySettings", tTLHEnableThreadPrioritySettingsSettingModel);
        LiveSettingModel livePreviewNonPlayEventLogSettingSettingModel = new LiveSettingModel("live_preview_non_play_event_exp", "boolean", new JsonPrimitive(false));
        livePreviewNonPlayEventLogSettingSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.feed.LivePreviewNonPlayEventLogSetting", livePreviewNonPlayEventLogSettingSettingModel);
        // For java.lang.String[] the default is the empty-string primitive, not a JsonArray, and
        // every array-typed model in this method follows that pattern.
        LiveSettingModel liveGurdPatternsSettingSettingModel = new LiveSettingModel("live_gurd_patterns", "java.lang.String[]", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.hybrid.LiveGurdPatternsSetting", liveGurdPatternsSettingSettingModel);
        LiveSettingModel livesdkLinkmicMultiGuestLayoutViewOptimizeSettingSettingModel = new LiveSettingModel("livesdk_linkmic_multi_guest_layout_view_optimize", "boolean", new JsonPrimitive(false));
        livesdkLinkmicMultiGuestLayoutViewOptimizeSettingSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.LivesdkLinkmicMultiGuestLayoutViewOptimizeSetting", livesdkLinkmicMultiGuestLayoutViewOptimizeSettingSettingModel);
        LiveSettingModel liveMatchOptNtpSettingsSettingModel = new LiveSettingModel("live_match_opt_ntp_setting", "LiveMatchOptNtpParams", new JsonPrimitive(""));
        liveMatchOptNtpSettingsSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchOptNtpSettings", liveMatchOptNtpSettingsSettingModel);
        LiveSettingModel matchTimeOptSettingSettingModel = new LiveSettingModel("live_match_time_opt_settings", "Config", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.match.MatchTimeOptSetting", matchTimeOptSettingSettingModel);
        LiveSettingModel linkMicALogToAppLogSettingSettingModel = new LiveSettingModel("alog_to_applog_switch", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicALogToAppLogSetting", linkMicALogToAppLogSettingSettingModel);
        LiveSettingModel linkMicALogToAppLogRegularSettingModel = new LiveSettingModel("alog_to_applog_regular", "LinkMicALogToAppLogRegularBean", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicALogToAppLogRegular", linkMicALogToAppLogRegularSettingModel);
        LiveSettingModel linkMicLinkInjectorFallbackSettingSettingModel = new LiveSettingModel("linkmic_link_injector_fallback_setting", "boolean", new JsonPrimitive(false));
        linkMicLinkInjectorFallbackSettingSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicLinkInjectorFallbackSetting", linkMicLinkInjectorFallbackSettingSettingModel);
        LiveSettingModel linkMicLinkInjectorScopeOptimizeSettingSettingModel = new LiveSettingModel("linkmic_link_injector_scope_optimize", "boolean", new JsonPrimitive(false));
        linkMicLinkInjectorScopeOptimizeSettingSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicLinkInjectorScopeOptimizeSetting", linkMicLinkInjectorScopeOptimizeSettingSettingModel);
        LiveSettingModel linkMicPlayOptConfigSettingModel = new LiveSettingModel("linkmic_play_opt_config", "LinkMicPlayOptConfig", new JsonPrimitive(""));
        linkMicPlayOptConfigSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicPlayOptConfigSetting", linkMicPlayOptConfigSettingModel);
        LiveSettingModel linkMicPlaybookSettingSettingModel = new LiveSettingModel("linkmic_playbook_config", "LinkmicPlaybookConfig", new JsonPrimitive(""));
        linkMicPlaybookSettingSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicPlaybookSetting", linkMicPlaybookSettingSettingModel);
        LiveSettingModel linkMicPlaybookNonMultiGuestConfigSettingSettingModel = new LiveSettingModel("linkmic_playbook_non_multiguest_config", "LinkmicPlaybookNonMultiGuestConfig", new JsonPrimitive(""));
        linkMicPlaybookNonMultiGuestConfigSettingSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicPlaybookNonMultiGuestConfigSetting", linkMicPlaybookNonMultiGuestConfigSettingSettingModel);
        // Type names are plain strings stored verbatim, so Kotlin-style generics like
        // MutableMap<String, JsonElement> are kept exactly as written, and nothing here parses
        // them.
        LiveSettingModel livesdkLsWatchLinkmicSettingsSettingModel = new LiveSettingModel("livesdk_ls_watch_linkmic_settings", "MutableMap<String, JsonElement>", new JsonPrimitive(""));
        livesdkLsWatchLinkmicSettingsSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.LivesdkLsWatchLinkmicSettingsSetting", livesdkLsWatchLinkmicSettingsSettingModel);
        // One of the boolean models whose default is true rather than false. Together with the
        // flag call below, it shows that both the default and the cache flag are chosen per entry.
        LiveSettingModel rustBaseTrackerSetupSettingModel = new LiveSettingModel("mg_rust_tracker_setup", "boolean", new JsonPrimitive(true));
        rustBaseTrackerSetupSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.linkmic.multilive.RustBaseTrackerSetup", rustBaseTrackerSetupSettingModel);
        LiveSettingModel liveMessageReachSamplingSettingModel = new LiveSettingModel("live_message_reach_sampling", "Map<String, Float>", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.message.LiveMessageReachSamplingSetting", liveMessageReachSamplingSettingModel);
        LiveSettingModel liveAdaptStrategyAddParamsPitayaSettingSettingModel = new LiveSettingModel("live_adapt_strategy_pitaya_params", "boolean", new JsonPrimitive(false));
        liveAdaptStrategyAddParamsPitayaSettingSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyAddParamsPitayaSetting", liveAdaptStrategyAddParamsPitayaSettingSettingModel);
        LiveSettingModel liveAdaptStrategyAddParamsSettingSettingModel = new LiveSettingModel("live_adapt_strategy_add_params", "boolean", new JsonPrimitive(false));
        liveAdaptStrategyAddParamsSettingSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyAddParamsSetting", liveAdaptStrategyAddParamsSettingSettingModel);
        LiveSettingModel liveAdaptStrategyInitDefaultSettingModel = new LiveSettingModel("live_adapt_strategy_init_default_value", "boolean", new JsonPrimitive(true));
        liveAdaptStrategyInitDefaultSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyInitDefaultSetting", liveAdaptStrategyInitDefaultSettingModel);
        LiveSettingModel liveAdaptStrategyParamsDisableListAnchorSettingSettingModel = new LiveSettingModel("live_adapt_strategy_params_disable_list_anchor", "java.lang.String[]", new JsonPrimitive(""));
        liveAdaptStrategyParamsDisableListAnchorSettingSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyParamsDisableListAnchorSetting", liveAdaptStrategyParamsDisableListAnchorSettingSettingModel);
        LiveSettingModel liveAdaptStrategyParamsDisableListAudienceSettingSettingModel = new LiveSettingModel("live_adapt_strategy_params_disable_list_audience", "java.lang.String[]", new JsonPrimitive(""));
        liveAdaptStrategyParamsDisableListAudienceSettingSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyParamsDisableListAudienceSetting", liveAdaptStrategyParamsDisableListAudienceSettingSettingModel);
        LiveSettingModel liveAnchorAdaptStrategyAddParamsSettingModel = new LiveSettingModel("live_adapt_strategy_add_params_anchor", "boolean", new JsonPrimitive(false));
        liveAnchorAdaptStrategyAddParamsSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveAnchorAdaptStrategyAddParamsSetting", liveAnchorAdaptStrategyAddParamsSettingModel);
        // The type string List<Int> mixes the Java name List with the Kotlin name Int. Since the
        // string is only stored, nothing in this method checks it against the JsonPrimitive("")
        // default.
        LiveSettingModel liveChainMonitorExcludeErrorCodesSettingSettingModel = new LiveSettingModel("live_chain_monitor_exclude_error_codes", "List<Int>", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveChainMonitorExcludeErrorCodesSetting", liveChainMonitorExcludeErrorCodesSettingSettingModel);
        LiveSettingModel liveCpuMemoryOptSettingSettingModel = new LiveSettingModel("live_cpu_memory_opt", "CpuMemoryOptList", new JsonPrimitive(""));
        liveCpuMemoryOptSettingSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveCpuMemoryOptSetting", liveCpuMemoryOptSettingSettingModel);
        LiveSettingModel liveEcommerceInnerSettingSettingModel = new LiveSettingModel("ec_inner_opt_mode", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveEcommerceInnerSetting", liveEcommerceInnerSettingSettingModel);
        LiveSettingModel liveSlardarUidReportOptSettingModel = new LiveSettingModel("ttlive_slardar_uid_report_opt", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveSlardarUidReportOptSetting", liveSlardarUidReportOptSettingModel);
        LiveSettingModel liveSoMonitorFilterSettingSettingModel = new LiveSettingModel("live_so_monitor_filter", "java.lang.String[]", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveSoMonitorFilterSetting", liveSoMonitorFilterSettingSettingModel);
        LiveSettingModel liveTestSkipAABCheckSettingsSettingModel = new LiveSettingModel("live_test_skip_aab_check", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveTestSkipAABCheckSettings", liveTestSkipAABCheckSettingsSettingModel);
        LiveSettingModel liveThreadPriorityFixSettingModel = new LiveSettingModel("live_thread_priority_fix", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.other.LiveThreadPriorityFix", liveThreadPriorityFixSettingModel);
        LiveSettingModel liveAppLogCommonParamsMergeExpSettingModel = new LiveSettingModel("live_app_log_common_params", "CommonParamsMergeConfig", new JsonPrimitive(""));
        liveAppLogCommonParamsMergeExpSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveAppLogCommonParamsMergeExp", liveAppLogCommonParamsMergeExpSettingModel);
        LiveSettingModel liveBroadcastLogBlockOptSettingModel = new LiveSettingModel("live_broadcast_log_block_opt", "int", new JsonPrimitive(0));
        liveBroadcastLogBlockOptSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastLogBlockOpt", liveBroadcastLogBlockOptSettingModel);
        // The L suffix makes the boxed default a Long, so this JsonPrimitive holds Long 10000
        // rather than the Integer that JsonPrimitive(10000) would hold, matching the long type
        // name.
        LiveSettingModel liveBroadcastLogBlockTotalTimeSettingModel = new LiveSettingModel("live_broadcast_log_block_total_time", "long", new JsonPrimitive(10000L));
        liveBroadcastLogBlockTotalTimeSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastLogBlockTotalTime", liveBroadcastLogBlockTotalTimeSettingModel);
        LiveSettingModel liveBroadcastLogBlockIntervalConfigSettingModel = new LiveSettingModel("live_broadcast_log_block_interval_config", "LiveHostBlockTimeConfig", new JsonPrimitive(""));
        liveBroadcastLogBlockIntervalConfigSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastLogBlockIntervalConfig", liveBroadcastLogBlockIntervalConfigSettingModel);
        LiveSettingModel liveClickExitRoomCohostEnableSettingModel = new LiveSettingModel("live_click_exit_room_cohost_enable", "boolean", new JsonPrimitive(false));
        liveClickExitRoomCohostEnableSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveClickExitRoomCohostEnableSetting", liveClickExitRoomCohostEnableSettingModel);
        LiveSettingModel liveClickExitRoomDestroyScatterSettingModel = new LiveSettingModel("live_click_exit_room_destroy_scatter", "boolean", new JsonPrimitive(false));
        liveClickExitRoomDestroyScatterSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveClickExitRoomDestroyScatterSetting", liveClickExitRoomDestroyScatterSettingModel);
        LiveSettingModel liveClickExitRoomOptSettingModel = new LiveSettingModel("live_click_exit_room_opt", "int", new JsonPrimitive(0));
        liveClickExitRoomOptSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveClickExitRoomOptSetting", liveClickExitRoomOptSettingModel);
        LiveSettingModel liveClickExitRoomOptV2SettingModel = new LiveSettingModel("live_click_exit_room_opt_v2", "int", new JsonPrimitive(0));
        liveClickExitRoomOptV2SettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveClickExitRoomOptV2Setting", liveClickExitRoomOptV2SettingModel);
        LiveSettingModel liveClickExitRoomPlayerOptSettingModel = new LiveSettingModel("live_click_exit_room_player_opt_list", "java.lang.String[]", new JsonPrimitive(""));
        liveClickExitRoomPlayerOptSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveClickExitRoomPlayerOptSetting", liveClickExitRoomPlayerOptSettingModel);
        LiveSettingModel liveConsumingFunOptSettingModel = new LiveSettingModel("live_consuming_fun_opt", "LiveConsumingFunOptConfig", new JsonPrimitive(""));
        liveConsumingFunOptSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveConsumingFunOpt", liveConsumingFunOptSettingModel);
        LiveSettingModel liveCoreEventForRecoTagConfigSettingSettingModel = new LiveSettingModel("live_core_event_for_reco_tag_config", "LiveCoreEventForRecoTagConfig", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveCoreEventForRecoTagConfigSetting", liveCoreEventForRecoTagConfigSettingSettingModel);
        LiveSettingModel liveDestroyScatterFallbackOptSettingModel = new LiveSettingModel("live_destroy_scatter_fallback_opt", "boolean", new JsonPrimitive(false));
        liveDestroyScatterFallbackOptSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveDestroyScatterFallbackOptSetting", liveDestroyScatterFallbackOptSettingModel);
        LiveSettingModel liveDowngradeMemoLeakFixSettingModel = new LiveSettingModel("live_downgrade_memo_leak_fix", "boolean", new JsonPrimitive(false));
        liveDowngradeMemoLeakFixSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveDowngradeMemoLeakFix", liveDowngradeMemoLeakFixSettingModel);
        // A map-typed model without setCacheNoUpdate. Whether a structured type gets the flag is
        // decided per entry, as the flagged map type at livesdk_ls_watch_linkmic_settings shows.
        LiveSettingModel liveDowngradeThreadMapSettingModel = new LiveSettingModel("live_downgrade_thread_map", "MutableMap<String, Double>", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveDowngradeThreadMapSetting", liveDowngradeThreadMapSettingModel);
        LiveSettingModel liveEnableSlardarAllowListSettingModel = new LiveSettingModel("live_enable_slardar_allow_list", "java.lang.String[]", new JsonPrimitive(""));
        liveEnableSlardarAllowListSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveEnableSlardarAllowList", liveEnableSlardarAllowListSettingModel);
        LiveSettingModel liveEnableSlardarExemptionSettingSettingModel = new LiveSettingModel("live_enable_slardar_exemption_setting", "SlardarExemptionSchema", new JsonPrimitive(""));
        liveEnableSlardarExemptionSettingSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveEnableSlardarExemptionSetting", liveEnableSlardarExemptionSettingSettingModel);
        LiveSettingModel liveEnableSlardarSettingModel = new LiveSettingModel("live_enable_slardar", "boolean", new JsonPrimitive(true));
        liveEnableSlardarSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveEnableSlardarSetting", liveEnableSlardarSettingModel);
        LiveSettingModel liveEnableTimeCostSettingModel = new LiveSettingModel("live_enable_time_cost", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveEnableTimeCostSetting", liveEnableTimeCostSettingModel);
        // The only double model in this method. JsonPrimitive keeps 0.01 as a Double, so the
        // fractional value is not rounded to an integer type.
        LiveSettingModel liveExitRoomReportSettingModel = new LiveSettingModel("live_exit_room_report", "double", new JsonPrimitive(0.01));
        liveExitRoomReportSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveExitRoomReportSetting", liveExitRoomReportSettingModel);
        LiveSettingModel liveGiftRequestLifecycleOptSettingModel = new LiveSettingModel("live_gift_request_lifecycle_opt", "int", new JsonPrimitive(0));
        liveGiftRequestLifecycleOptSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveGiftRequestLifecycleOptSetting", liveGiftRequestLifecycleOptSettingModel);
        LiveSettingModel liveHostApplogOptSettingModel = new LiveSettingModel("live_host_applog_opt", "LiveHostApplogOptConfig", new JsonPrimitive(""));
        liveHostApplogOptSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveHostApplogOpt", liveHostApplogOptSettingModel);
        LiveSettingModel liveHostChargeSettingsSettingModel = new LiveSettingModel("live_host_charge_settings", "LiveHostChargeConfig", new JsonPrimitive(""));
        liveHostChargeSettingsSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveHostChargeSettings", liveHostChargeSettingsSettingModel);
        LiveSettingModel liveHostChargeLiveTypeSettingsSettingModel = new LiveSettingModel("live_host_charge_settings_only_video_type", "boolean", new JsonPrimitive(false));
        liveHostChargeLiveTypeSettingsSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveHostChargeLiveTypeSettings", liveHostChargeLiveTypeSettingsSettingModel);
        LiveSettingModel liveHostChargeTestSettingsSettingModel = new LiveSettingModel("live_host_charge_test_settings", "LiveHostChargeTest", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveHostChargeTestSettings", liveHostChargeTestSettingsSettingModel);
        LiveSettingModel liveHostPreviewPowerCacheIntervalSettingModel = new LiveSettingModel("live_host_preview_power_cache_interval", "int", new JsonPrimitive(8));
        liveHostPreviewPowerCacheIntervalSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveHostPreviewPowerCacheInterval", liveHostPreviewPowerCacheIntervalSettingModel);
        LiveSettingModel liveIapMonitorWhiteListSettingModel = new LiveSettingModel("live_iap_monitor_slardar_white_list", "java.lang.String[]", new JsonPrimitive(""));
        liveIapMonitorWhiteListSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveIapMonitorWhiteListSetting", liveIapMonitorWhiteListSettingModel);
        LiveSettingModel liveInteractLayerCheckReportSettingModel = new LiveSettingModel("live_interact_layer_check_report", "boolean", new JsonPrimitive(true));
        liveInteractLayerCheckReportSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveInteractLayerCheckReportSetting", liveInteractLayerCheckReportSettingModel);
        LiveSettingModel liveInteractViewReuseOptSettingModel = new LiveSettingModel("live_interact_reuse_opt", "boolean", new JsonPrimitive(true));
        liveInteractViewReuseOptSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveInteractViewReuseOptSetting", liveInteractViewReuseOptSettingModel);
        LiveSettingModel liveLogThreadPoolOptSettingModel = new LiveSettingModel("live_log_thread_pool_opt", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveLogThreadPoolOpt", liveLogThreadPoolOptSettingModel);
        LiveSettingModel liveMtEnableCpuRateSettingModel = new LiveSettingModel("live_mt_enable_cpu_rate", "boolean", new JsonPrimitive(true));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveMtEnableCpuRateSetting", liveMtEnableCpuRateSettingModel);
        LiveSettingModel liveMtEnableCpuSpeedRateSettingModel = new LiveSettingModel("live_mt_enable_cpu_speed_rate", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveMtEnableCpuSpeedRateSetting", liveMtEnableCpuSpeedRateSettingModel);
        LiveSettingModel liveMtEnableInstantCpuRateSettingModel = new LiveSettingModel("live_mt_enable_instant_cpu_rate", "int", new JsonPrimitive(1));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveMtEnableInstantCpuRateSetting", liveMtEnableInstantCpuRateSettingModel);
        LiveSettingModel liveMtEnableUseProcFileCpuRateSettingModel = new LiveSettingModel("live_mt_enable_use_proc_file_cpu_rate", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveMtEnableUseProcFileCpuRateSetting", liveMtEnableUseProcFileCpuRateSettingModel);
        LiveSettingModel liveHostPerformanceScoreReportSettingModel = new LiveSettingModel("live_host_performance_score_report", "boolean", new JsonPrimitive(true));
        liveHostPerformanceScoreReportSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveHostPerformanceScoreReport", liveHostPerformanceScoreReportSettingModel);
        // The local is named with a Model suffix instead of the SettingModel suffix used
        // elsewhere. Local names have no effect at runtime; only the put key and the constructor
        // arguments matter.
        LiveSettingModel livePlayFullLinkPerfSendExpModel = new LiveSettingModel("live_play_full_link_perf_logger_exp", "PlayLinkPerfSendConfig", new JsonPrimitive(""));
        livePlayFullLinkPerfSendExpModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePlayFullLinkPerfSendExp", livePlayFullLinkPerfSendExpModel);
        LiveSettingModel livePlayThreadPrioritySettingsSettingModel = new LiveSettingModel("webcast_live_sdk_thread_priority_opt_2", "ThreadConfig", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePlayThreadPrioritySettings", livePlayThreadPrioritySettingsSettingModel);
        // Another long default, 5000L, held as a Long. This entry has no setCacheNoUpdate call,
        // unlike the long 10000L model at live_broadcast_log_block_total_time.
        LiveSettingModel livePullSdkGetDataIntervalSettingsSettingModel = new LiveSettingModel("live_pull_sdk_get_data_interval", "long", new JsonPrimitive(5000L));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LivePullSdkGetDataIntervalSettings", livePullSdkGetDataIntervalSettingsSettingModel);
        // Integer default 40, the largest int default in this method, with the cache flag set. Its
        // scope in getScopeValues is WATCHLIVE, even though its class-name key is under the
        // performance segment.
        LiveSettingModel liveSeiListMaxSizeSettingSettingModel = new LiveSettingModel("live_sei_list_max_size", "int", new JsonPrimitive(40));
        liveSeiListMaxSizeSettingSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSeiListMaxSizeSetting", liveSeiListMaxSizeSettingSettingModel);
        LiveSettingModel liveSettingCacheOptSettingModel = new LiveSettingModel("setting_cache_opt", "int", new JsonPrimitive(0));
        liveSettingCacheOptSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSettingCacheOptSetting", liveSettingCacheOptSettingModel);
        LiveSettingModel liveSettingToJsonOptSettingModel = new LiveSettingModel("setting_to_json_opt", "int", new JsonPrimitive(0));
        liveSettingToJsonOptSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveSettingToJsonOptSetting", liveSettingToJsonOptSettingModel);
        LiveSettingModel liveUserWidgetOOMSettingModel = new LiveSettingModel("live_user_widget_oom", "boolean", new JsonPrimitive(true));
        liveUserWidgetOOMSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveUserWidgetOOMSetting", liveUserWidgetOOMSettingModel);
        // Long 10000L again, but without the cache flag that the earlier 10000L model has, so
        // equal defaults do not imply equal flags.
        LiveSettingModel liveWatchDogStopDelayDurationSettingSettingModel = new LiveSettingModel("live_watchdog_stop_delay_duration", "long", new JsonPrimitive(10000L));
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveWatchDogStopDelayDurationSetting", liveWatchDogStopDelayDurationSettingSettingModel);
        LiveSettingModel liveWidgetExitRoomOptSettingModel = new LiveSettingModel("live_widget_exit_room_opt", "int", new JsonPrimitive(0));
        liveWidgetExitRoomOptSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveWidgetExitRoomOptSetting", liveWidgetExitRoomOptSettingModel);
        // Three versions of the widget min load setting each get their own setting key, class-name
        // key, model and flag. They are separate map entries, and nothing here makes one override
        // another.
        LiveSettingModel liveWidgetMinLoadSettingModel = new LiveSettingModel("live_widget_min_load", "int", new JsonPrimitive(0));
        liveWidgetMinLoadSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveWidgetMinLoadSetting", liveWidgetMinLoadSettingModel);
        LiveSettingModel liveWidgetMinLoadSettingV2SettingModel = new LiveSettingModel("live_widget_min_load_v2", "int", new JsonPrimitive(0));
        liveWidgetMinLoadSettingV2SettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveWidgetMinLoadSettingV2", liveWidgetMinLoadSettingV2SettingModel);
        LiveSettingModel liveWidgetMinLoadSettingV3SettingModel = new LiveSettingModel("live_widget_min_load_v3", "int", new JsonPrimitive(0));
        liveWidgetMinLoadSettingV3SettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.LiveWidgetMinLoadSettingV3", liveWidgetMinLoadSettingV3SettingModel);
        LiveSettingModel performanceSampleSettingModel = new LiveSettingModel("live_performance_sample_report_opt", "PerformanceSample", new JsonPrimitive(""));
        performanceSampleSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.PerformanceSampleSetting", performanceSampleSettingModel);
        LiveSettingModel widgetCustomLoadOptSettingModel = new LiveSettingModel("widget_custom_load_opt", "int", new JsonPrimitive(0));
        widgetCustomLoadOptSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.performance.WidgetCustomLoadOptSetting", widgetCustomLoadOptSettingModel);
        // A plain java.lang.String type also receives the empty-string primitive, the same default
        // the structured types get. The two cases differ only in their type strings, not in their
        // default values.
        LiveSettingModel liveNtpServerUrlSettingModel = new LiveSettingModel("live_ntp_server_url", "java.lang.String", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveNtpServerUrlSetting", liveNtpServerUrlSettingModel);
        LiveSettingModel liveProfileStyleOptimizeSettingModel = new LiveSettingModel("live_user_preview_ui_opt", "int", new JsonPrimitive(0));
        settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveProfileStyleOptimizeSetting", liveProfileStyleOptimizeSettingModel);
        // Registered under the security segment with a Map<String, Boolean> type and no cache
        // flag; its scope entry in getScopeValues is OTHER.
        LiveSettingModel apiZtiConfigSettingSettingModel = new LiveSettingModel("live_api_zti_config", "Map<String, Boolean>", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.security.LiveApiZtiConfigSetting", apiZtiConfigSettingSettingModel);
        LiveSettingModel liveSubCapsuleNotFilterSceneSettingModel = new LiveSettingModel("live_message_list_sub_capsule_audience_filter_allow_scenes", "java.lang.String[]", new JsonPrimitive(""));
        liveSubCapsuleNotFilterSceneSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.subscription.LiveSubCapsuleNotFilterSceneSetting", liveSubCapsuleNotFilterSceneSettingModel);
        LiveSettingModel showSubscribeSettingModel = new LiveSettingModel("ttlive_show_subscribe", "boolean", new JsonPrimitive(true));
        showSubscribeSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.subscription.ShowSubscribeSetting", showSubscribeSettingModel);
        LiveSettingModel liveAnchorAvatarPreloadSettingModel = new LiveSettingModel("live_anchor_avatar_preload", "int", new JsonPrimitive(0));
        liveAnchorAvatarPreloadSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveAnchorAvatarPreloadSetting", liveAnchorAvatarPreloadSettingModel);
        LiveSettingModel liveDRMMonitorSettingModel = new LiveSettingModel("live_drm_monitor_setting", "boolean", new JsonPrimitive(true));
        liveDRMMonitorSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveDRMMonitorSetting", liveDRMMonitorSettingModel);
        LiveSettingModel liveDrawerFollowSettingModel = new LiveSettingModel("tt_live_drawer_follow_experiment", "DrawerFollow", new JsonPrimitive(""));
        liveDrawerFollowSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveDrawerFollowSetting", liveDrawerFollowSettingModel);
        LiveSettingModel liveEnterRoomBoostExpSettingModel = new LiveSettingModel("live_enter_room_boost_enable", "LiveEnterRoomBoostConfig", new JsonPrimitive(""));
        liveEnterRoomBoostExpSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterRoomBoostExp", liveEnterRoomBoostExpSettingModel);
        // An int default of 1 with the cache flag set. Alongside it, the int 0 model for
        // live_inner_media_list_transmission is flagged while the int 0 model for
        // ttlive_game_multi_stream_watch_live is not, so the watchlive entries mix flags freely.
        LiveSettingModel liveFullLinkQuickScrollFixSettingModel = new LiveSettingModel("live_full_link_quick_scroll_fix", "int", new JsonPrimitive(1));
        liveFullLinkQuickScrollFixSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveFullLinkQuickScrollFixSetting", liveFullLinkQuickScrollFixSettingModel);
        LiveSettingModel liveGameMultiStreamWatchSettingModel = new LiveSettingModel("ttlive_game_multi_stream_watch_live", "int", new JsonPrimitive(0));
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveGameMultiStreamWatch", liveGameMultiStreamWatchSettingModel);
        LiveSettingModel liveInnerMediaListSettingModel = new LiveSettingModel("live_inner_media_list_transmission", "int", new JsonPrimitive(0));
        liveInnerMediaListSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveInnerMediaListSetting", liveInnerMediaListSettingModel);
        LiveSettingModel liveKeyApiOptSettingModel = new LiveSettingModel("key_api_success_rate_opt", "EnterOptConfig", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveKeyApiOpt", liveKeyApiOptSettingModel);
        LiveSettingModel liveReleasePlayerExpSettingModel = new LiveSettingModel("live_release_player_exp", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveReleasePlayerExp", liveReleasePlayerExpSettingModel);
        LiveSettingModel liveRepetitionTtlSettingModel = new LiveSettingModel("live_repetition_show_ttl", "LiveRepetitionTtlConfig", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveRepetitionTtlSetting", liveRepetitionTtlSettingModel);
        LiveSettingModel liveRoomEnterMessageOptExpModel = new LiveSettingModel("live_room_enter_message_opt", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveRoomEnterMessageOptExp", liveRoomEnterMessageOptExpModel);
        LiveSettingModel liveUserCenterInitOptSettingModel = new LiveSettingModel("live_user_center_init_opt", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.LiveUserCenterInitOptSetting", liveUserCenterInitOptSettingModel);
        LiveSettingModel ttliveSwapMultiStreamDataSettingModel = new LiveSettingModel("ttlive_swap_multi_stream_data", "boolean", new JsonPrimitive(false));
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.TtliveSwapMultiStreamDataSetting", ttliveSwapMultiStreamDataSettingModel);
        // A plain java.lang.String under the enterroom sub-segment. Class-name keys can be nested
        // one level deeper than the usual livesetting.<group> form, and the map treats them as
        // ordinary strings.
        LiveSettingModel liveEnterRoomVersionSettingSettingModel = new LiveSettingModel("enter_room_version", "java.lang.String", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.enterroom.LiveEnterRoomVersionSetting", liveEnterRoomVersionSettingSettingModel);
        LiveSettingModel liveSlardarTagSettingModel = new LiveSettingModel("add_live_slardar_tag", "SlardarTagData", new JsonPrimitive(""));
        liveSlardarTagSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.livesetting.watchlive.enterroom.LiveSlardarTagSetting", liveSlardarTagSettingModel);
        // This key and the next two sit under the settings segment instead of livesetting. The
        // class path has no effect on lookups beyond being part of the key string.
        LiveSettingModel game2kSdkKeySettingModel = new LiveSettingModel("2k_sdk_key", "java.lang.String", new JsonPrimitive(""));
        settingModels.put("com.bytedance.android.livesdk.settings.Game2kSdkKeySetting", game2kSdkKeySettingModel);
        // A true boolean default without the cache flag; among the settings-segment entries, only
        // this one has that combination.
        LiveSettingModel liveUserRequestRefactorSettingModel = new LiveSettingModel("live_user_request_refactor", "boolean", new JsonPrimitive(true));
        settingModels.put("com.bytedance.android.livesdk.settings.LiveUserRequestRefactorSetting", liveUserRequestRefactorSettingModel);
        LiveSettingModel perfMiloSettingModel = new LiveSettingModel("perf_milo_receiver_setting", "boolean", new JsonPrimitive(false));
        perfMiloSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.settings.PerfMiloSetting", perfMiloSettingModel);
        // The last of the 104 models, under the signal segment. Adding a model means adding its
        // setting key to getScopeValues too, or the scope lookup for that key returns null.
        LiveSettingModel liveEpiExpandLifecycleSettingModel = new LiveSettingModel("live_epi_expand_lifecycle", "int", new JsonPrimitive(0));
        liveEpiExpandLifecycleSettingModel.setCacheNoUpdate(true);
        settingModels.put("com.bytedance.android.livesdk.signal.LiveEpiExpandLifecycleSetting", liveEpiExpandLifecycleSettingModel);
        // Returns the shared field, so callers that edit the result change what every later call
        // sees. While any entry remains, the early return above prevents a rebuild.
        return settingModels;
    }
}
