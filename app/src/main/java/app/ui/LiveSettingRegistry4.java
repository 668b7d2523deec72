/*
 * Builds two lookup tables for a fixed set of 33 settings, and fills each one on the first call to
 * its getter. getSettingModels maps a fully qualified class name to a LiveSettingModel holding the
 * setting key, a type name and a default wrapped in a Gson JsonPrimitive. getScopeValues maps the
 * same setting keys, in the same order, to a ScopeValue. The two maps share no state and can be
 * filled in either order; what links them is that each key passed as the first LiveSettingModel
 * argument is also a key in scopeValues. Both getters return the field itself, so every caller
 * sees and can change the same instance.
 */
package app.ui;
import com.google.gson.JsonPrimitive;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;

import java.util.HashMap;

public final class LiveSettingRegistry4 {
    /**
     * Holds 33 entries once filled. An initial capacity of 33 rounds up to a 64-slot table with a
     * resize threshold of 48 (64 × 0.75), so filling it never resizes. The field is final but its
     * contents are not, so outside code can still add or remove entries.
     */
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(33);


    /**
     * The size check is the only guard. A caller who clears the map makes the next call refill it.
     * A caller who adds even one entry to an empty map means the defaults below are never loaded.
     */
    public final HashMap<String, LiveSettingModel> getSettingModels() {
        if (this.settingModels.size() > 0) {
            return this.settingModels;
        }
        // Each entry follows the same pattern: a setting key, a type name string and a default
        // value. It is stored under a class name rather than under the key, and the key is the
        // same string that getScopeValues uses as its map key.
        String settingKey = "live_audience_gift_vote_optimize_disabled";
        // The type name is a plain string and the default is a separate JsonPrimitive, so nothing
        // here checks that the two agree. Here an int 0 is boxed to an Integer number primitive.
        LiveSettingModel model = new LiveSettingModel(settingKey, "int", (new JsonPrimitive(0)));
        this.settingModels.put("com.bytedance.android.livesdk.interaction.custompoll.shorttouch.setting.LiveAudienceGiftVoteOptimizeDisabledSetting", model);
        settingKey = "ttlive_custom_gift_vote_short_touch_anim_duration";
        // The L suffix makes the literal a Long, matching the "long" type name; the quick-vote
        // duration below uses the same 2560L.
        model = new LiveSettingModel(settingKey, "long", (new JsonPrimitive(2560L)));
        this.settingModels.put("com.bytedance.android.livesdk.interaction.custompoll.shorttouch.setting.TtliveCustomGiftVoteShortTouchAnimDurationSetting", model);
        settingKey = "ttlive_custom_gift_vote_short_touch_enter_schema";
        // Schema defaults are stored verbatim as string primitives. The four short-touch schemas
        // differ only in their final query parameter.
        model = new LiveSettingModel(settingKey, "java.lang.String", (new JsonPrimitive("aweme://roma_redirect/?roma_group_key=roma_schema_group_gift_vote&roma_page_key=roma_schema_page_short_touch_customized_enter")));
        this.settingModels.put("com.bytedance.android.livesdk.interaction.custompoll.shorttouch.setting.TtliveCustomGiftVoteShortTouchEnterSchemaSetting", model);
        settingKey = "ttlive_custom_gift_vote_short_touch_schema";
        model = new LiveSettingModel(settingKey, "java.lang.String", (new JsonPrimitive("aweme://roma_redirect/?roma_group_key=roma_schema_group_gift_vote&roma_page_key=roma_schema_page_short_touch_customized_vote")));
        this.settingModels.put("com.bytedance.android.livesdk.interaction.custompoll.shorttouch.setting.TtliveCustomGiftVoteShortTouchSchemaSetting", model);
        settingKey = "ttlive_quick_gift_vote_short_touch_anim_duration";
        model = new LiveSettingModel(settingKey, "long", (new JsonPrimitive(2560L)));
        this.settingModels.put("com.bytedance.android.livesdk.interaction.custompoll.shorttouch.setting.TtliveQuickGiftVoteShortTouchAnimDurationSetting", model);
        settingKey = "ttlive_quick_gift_vote_short_touch_enter_schema";
        model = new LiveSettingModel(settingKey, "java.lang.String", (new JsonPrimitive("aweme://roma_redirect/?roma_group_key=roma_schema_group_gift_vote&roma_page_key=roma_schema_page_short_touch_quick_vote_enter")));
        this.settingModels.put("com.bytedance.android.livesdk.interaction.custompoll.shorttouch.setting.TtliveQuickGiftVoteShortTouchEnterSchemaSetting", model);
        settingKey = "ttlive_quick_gift_vote_short_touch_schema";
        model = new LiveSettingModel(settingKey, "java.lang.String", (new JsonPrimitive("aweme://roma_redirect/?roma_group_key=roma_schema_group_gift_vote&roma_page_key=roma_schema_page_short_touch_quick_vote")));
        this.settingModels.put("com.bytedance.android.livesdk.interaction.custompoll.shorttouch.setting.TtliveQuickGiftVoteShortTouchSchemaSetting", model);
        settingKey = "livesdk_interactive_gift_adjust_enable";
        model = new LiveSettingModel(settingKey, "boolean", (new JsonPrimitive(true)));
        this.settingModels.put("com.bytedance.android.livesdk.layer.InteractiveGiftAdjustSetting", model);
        settingKey = "live_fix_pad_multi_guest_ps_height";
        model = new LiveSettingModel(settingKey, "boolean", (new JsonPrimitive(true)));
        this.settingModels.put("com.bytedance.android.livesdk.layer.LiveFixPadMultiGuestPsHeightSetting", model);
        settingKey = "live_strategy_platform_all_config_map";
        // For this entry and the other structured types below (maps, lists and named config
        // classes), the default is a string primitive whatever the type name says. The JSON kind
        // of the default therefore does not reflect the declared type.
        model = new LiveSettingModel(settingKey, "Map<String, Map<String, Any>>", (new JsonPrimitive("")));
        this.settingModels.put("com.bytedance.android.livesdk.livedecision.LiveStrategyPlatformAllConfigMapSetting", model);
        settingKey = "live_unregister_decision_opt";
        model = new LiveSettingModel(settingKey, "boolean", (new JsonPrimitive(true)));
        this.settingModels.put("com.bytedance.android.livesdk.livedecision.LiveUnregisterDecisionOptSetting", model);
        settingKey = "live_epi_strategy_configs";
        model = new LiveSettingModel(settingKey, "List<String>", (new JsonPrimitive("")));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.EPIStrategyConfigs", model);
        settingKey = "live_interactive_bottom_monitor_setting";
        model = new LiveSettingModel(settingKey, "LiveInteractiveBottomMonitorConfig", (new JsonPrimitive("")));
        // setCacheNoUpdate(true) is applied to nine of the 33 models: this one, all seven in the
        // performancetune group, and the translate-latency entry. The flag is set on the same
        // object that is then stored, so the map entry carries it.
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveInteractiveBottomMonitorSetting", model);
        settingKey = "live_room_poll_type";
        model = new LiveSettingModel(settingKey, "List<String>", (new JsonPrimitive("")));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LivePollSetting", model);
        settingKey = "live_report_violation_preload_enable";
        model = new LiveSettingModel(settingKey, "boolean", (new JsonPrimitive(false)));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveReportViolationPreloadSetting", model);
        settingKey = "live_room_leak_fix_enable";
        model = new LiveSettingModel(settingKey, "boolean", (new JsonPrimitive(false)));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveRoomLeakFixSetting", model);
        settingKey = "ec_enable_brand_enhancement";
        model = new LiveSettingModel(settingKey, "boolean", (new JsonPrimitive(false)));
        this.settingModels.put("com.bytedance.android.livesdk.livesetting.roomfunction.LiveTrustInfoPrioritySetting", model);
        settingKey = "live_perf_tune_load_config";
        model = new LiveSettingModel(settingKey, "MutableMap<String, LivePerfLoadInfo>", (new JsonPrimitive("")));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performancetune.perfloadinfo.LivePerfLoadConfigs", model);
        settingKey = "live_inner_flow_downgrade_logger_sample_rate";
        // The F suffix makes 0.001 a Float, matching "float". The profile sample rate further down
        // is a double literal instead.
        model = new LiveSettingModel(settingKey, "float", (new JsonPrimitive(0.001F)));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performancetune.pipeline.biz.innerflowdowngrade.LiveInnerFlowDowngradeLoggerExp", model);
        settingKey = "live_inner_flow_downgrade_setting";
        model = new LiveSettingModel(settingKey, "InnerFlowDowngradeSceneConfig", (new JsonPrimitive("")));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performancetune.pipeline.biz.innerflowdowngrade.LiveInnerFlowDowngradeSceneSetting", model);
        settingKey = "ttlive_inner_flow_pull_stream_network_ctrl_setting";
        model = new LiveSettingModel(settingKey, "LiveNetworkCtrlSettingConfig", (new JsonPrimitive("")));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performancetune.pipeline.biz.networkctrl.LiveNetworkCtrlSetting", model);
        settingKey = "watch_live_native_task_schedule_setting";
        model = new LiveSettingModel(settingKey, "TaskScheduleConfig", (new JsonPrimitive("")));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performancetune.pipeline.biz.taskschedule.LiveNativeTaskScheduleSetting", model);
        settingKey = "watch_live_task_schedule_setting";
        model = new LiveSettingModel(settingKey, "WatchLiveTaskScheduleTuneSceneConfig", (new JsonPrimitive("")));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performancetune.pipeline.biz.taskschedule.PTFWatchLiveScheduleSetting", model);
        settingKey = "live_ptf_setting_exp";
        model = new LiveSettingModel(settingKey, "boolean", (new JsonPrimitive(false)));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.performancetune.switch.LivePTFSettingExp", model);
        settingKey = "ttlive_custom_gift_vote_host_schema_on_going";
        model = new LiveSettingModel(settingKey, "java.lang.String", (new JsonPrimitive("aweme://roma_redirect/?roma_group_key=roma_schema_group_gift_vote&roma_page_key=roma_schema_page_customized_gift_vote_detail")));
        this.settingModels.put("com.bytedance.android.livesdk.poll.setting.TtliveCustomGiftVoteHostSchemaOnGoingSetting", model);
        settingKey = "ttlive_custom_gift_vote_host_schema";
        model = new LiveSettingModel(settingKey, "java.lang.String", (new JsonPrimitive("aweme://roma_redirect/?roma_group_key=roma_schema_group_gift_vote&roma_page_key=roma_schema_page_customized_gift_vote_send")));
        this.settingModels.put("com.bytedance.android.livesdk.poll.setting.TtliveCustomGiftVoteHostSchemaSetting", model);
        settingKey = "ttlive_quick_gift_vote_host_schema";
        model = new LiveSettingModel(settingKey, "java.lang.String", (new JsonPrimitive("aweme://roma_redirect/?roma_group_key=roma_schema_group_gift_vote&roma_page_key=roma_schema_page_quick_gift_vote")));
        this.settingModels.put("com.bytedance.android.livesdk.poll.setting.TtliveQuickGiftVoteHostSchemaSetting", model);
        settingKey = "live_profile_memleak_opt";
        model = new LiveSettingModel(settingKey, "boolean", (new JsonPrimitive(true)));
        this.settingModels.put("com.bytedance.android.livesdk.profile.service.LiveProfileMemleakOptSetting", model);
        settingKey = "live_profile_height_slardar_sample_rate";
        // 0.05 has no suffix, so it is a double, matching the "double" type name.
        model = new LiveSettingModel(settingKey, "double", (new JsonPrimitive(0.05)));
        this.settingModels.put("com.bytedance.android.livesdk.profile.util.LiveProfileHeightSlardarSampleRateSetting", model);
        settingKey = "live_custom_message_translate_api_latency";
        model = new LiveSettingModel(settingKey, "long", (new JsonPrimitive(10000L)));
        model.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.livesdk.programmedlive.pin.LiveCustomMessageTranslateApiLatencySetting", model);
        settingKey = "live_pl_cus_msg_frequency_setting";
        model = new LiveSettingModel(settingKey, "boolean", (new JsonPrimitive(true)));
        this.settingModels.put("com.bytedance.android.livesdk.programmedlive.pin.LivePlCusMsgFrequencySettingSetting", model);
        settingKey = "livesdk_qa_api_retry_count";
        model = new LiveSettingModel(settingKey, "int", (new JsonPrimitive(3)));
        this.settingModels.put("com.bytedance.android.livesdk.qa.LivesdkQaApiRetryCountSetting", model);
        settingKey = "live_toolbar_no_title_share_icon_opt_new";
        model = new LiveSettingModel(settingKey, "int", (new JsonPrimitive(0)));
        this.settingModels.put("com.bytedance.android.livesdk.share.LiveShareIconOptSetting", model);
        // Every put above uses a distinct class-name key. Reusing one would silently replace the
        // earlier model and leave fewer than 33 entries.
        return this.settingModels;
    }

    /**
     * Keyed by setting key, not by class name, so a lookup for a LiveSettingModel goes through its
     * key string. Capacity 33 sizes it the same way as settingModels.
     */
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(33);

    /**
     * Uses the same lazy fill and emptiness guard as getSettingModels. The local scope variable
     * carries over between puts: a put with no new assignment before it reuses the scope of the
     * entry above. A key inserted in the middle therefore takes its neighbour's scope unless scope
     * is set again just before it.
     */
    public final HashMap<String, ScopeValue> getScopeValues() {
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }
        String key = "live_audience_gift_vote_optimize_disabled";
        ScopeValue scope = ScopeValue.WATCHLIVE;
        this.scopeValues.put(key, scope);
        key = "ttlive_custom_gift_vote_short_touch_anim_duration";
        scope = ScopeValue.ROOMFUNCTION;
        this.scopeValues.put(key, scope);
        // This key and the next four reuse the ROOMFUNCTION set just above, so all six short-touch
        // keys share one scope.
        key = "ttlive_custom_gift_vote_short_touch_enter_schema";
        this.scopeValues.put(key, scope);
        key = "ttlive_custom_gift_vote_short_touch_schema";
        this.scopeValues.put(key, scope);
        key = "ttlive_quick_gift_vote_short_touch_anim_duration";
        this.scopeValues.put(key, scope);
        key = "ttlive_quick_gift_vote_short_touch_enter_schema";
        this.scopeValues.put(key, scope);
        key = "ttlive_quick_gift_vote_short_touch_schema";
        this.scopeValues.put(key, scope);
        key = "livesdk_interactive_gift_adjust_enable";
        // Only two keys get WATCHLIVE: the first one and this one.
        scope = ScopeValue.WATCHLIVE;
        this.scopeValues.put(key, scope);
        key = "live_fix_pad_multi_guest_ps_height";
        // The ROOMFUNCTION set here covers seven keys, from this one through
        // live_report_violation_preload_enable.
        scope = ScopeValue.ROOMFUNCTION;
        this.scopeValues.put(key, scope);
        key = "live_strategy_platform_all_config_map";
        this.scopeValues.put(key, scope);
        key = "live_unregister_decision_opt";
        this.scopeValues.put(key, scope);
        key = "live_epi_strategy_configs";
        this.scopeValues.put(key, scope);
        key = "live_interactive_bottom_monitor_setting";
        this.scopeValues.put(key, scope);
        key = "live_room_poll_type";
        this.scopeValues.put(key, scope);
        key = "live_report_violation_preload_enable";
        this.scopeValues.put(key, scope);
        key = "live_room_leak_fix_enable";
        // PERFORMANCE applies to this single key. The next key sets ROOMFUNCTION again, so
        // ec_enable_brand_enhancement does not inherit it.
        scope = ScopeValue.PERFORMANCE;
        this.scopeValues.put(key, scope);
        key = "ec_enable_brand_enhancement";
        scope = ScopeValue.ROOMFUNCTION;
        this.scopeValues.put(key, scope);
        key = "live_perf_tune_load_config";
        // OTHER covers seven keys, from live_perf_tune_load_config through live_ptf_setting_exp.
        // These are the same seven performancetune entries whose models set the cache-no-update
        // flag.
        scope = ScopeValue.OTHER;
        this.scopeValues.put(key, scope);
        key = "live_inner_flow_downgrade_logger_sample_rate";
        this.scopeValues.put(key, scope);
        key = "live_inner_flow_downgrade_setting";
        this.scopeValues.put(key, scope);
        key = "ttlive_inner_flow_pull_stream_network_ctrl_setting";
        this.scopeValues.put(key, scope);
        key = "watch_live_native_task_schedule_setting";
        this.scopeValues.put(key, scope);
        key = "watch_live_task_schedule_setting";
        this.scopeValues.put(key, scope);
        key = "live_ptf_setting_exp";
        this.scopeValues.put(key, scope);
        key = "ttlive_custom_gift_vote_host_schema_on_going";
        // The ongoing host schema is ROOMFUNCTION, while the two host schemas after it are
        // BROADCAST.
        scope = ScopeValue.ROOMFUNCTION;
        this.scopeValues.put(key, scope);
        key = "ttlive_custom_gift_vote_host_schema";
        // BROADCAST appears only here and carries over to the quick-vote host schema below. It has
        // to be replaced before the profile key, which the next assignment does.
        scope = ScopeValue.BROADCAST;
        this.scopeValues.put(key, scope);
        key = "ttlive_quick_gift_vote_host_schema";
        this.scopeValues.put(key, scope);
        key = "live_profile_memleak_opt";
        // From here to the end every key is ROOMFUNCTION. The repeated assignments below restate
        // the same value, but they keep each later key from depending on the one above it.
        scope = ScopeValue.ROOMFUNCTION;
        this.scopeValues.put(key, scope);
        key = "live_profile_height_slardar_sample_rate";
        this.scopeValues.put(key, scope);
        key = "live_custom_message_translate_api_latency";
        scope = ScopeValue.ROOMFUNCTION;
        this.scopeValues.put(key, scope);
        key = "live_pl_cus_msg_frequency_setting";
        scope = ScopeValue.ROOMFUNCTION;
        this.scopeValues.put(key, scope);
        key = "livesdk_qa_api_retry_count";
        scope = ScopeValue.ROOMFUNCTION;
        this.scopeValues.put(key, scope);
        key = "live_toolbar_no_title_share_icon_opt_new";
        scope = ScopeValue.ROOMFUNCTION;
        this.scopeValues.put(key, scope);
        // Once filled, the map holds 2 WATCHLIVE, 21 ROOMFUNCTION, 1 PERFORMANCE, 7 OTHER and 2
        // BROADCAST entries, 33 in all, one for each model in settingModels.
        return this.scopeValues;
    }
}
