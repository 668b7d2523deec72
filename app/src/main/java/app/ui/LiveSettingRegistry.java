/*
 * Builds two lookup tables for a fixed set of 43 live settings, and each table is filled lazily by
 * its own getter on first call. getScopeValues maps each setting key to a ScopeValue.
 * getSettingModels maps a dotted class name string to a LiveSettingModel that holds the same
 * setting key, a type name and a JSON default. Both maps list the same keys in the same order.
 * Each getter fills only its own map, so calling one leaves the other empty. Because both maps are
 * public fields, code that reads them before the getters run sees them empty.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class LiveSettingRegistry {
    /**
     * Keyed by a dotted class name string. The model's own setting key is a separate string and is
     * not derived from that name; for example, WidgetLoadEnableSetting holds
     * widget_load_new_framework.
     */
    public final HashMap<String, LiveSettingModel> settingModels;
    /**
     * Keyed by the same setting key string that each LiveSettingModel carries, not by class name.
     */
    public final HashMap<String, ScopeValue> scopeValues;

    /**
     * Both maps start empty, and the getters rely on that emptiness to know they must fill them.
     */
    public LiveSettingRegistry() {
        // An initial capacity of 43 matches the entry count: HashMap rounds it up to a table of 64
        // with a 0.75 load-factor threshold of 48, so all 43 puts fit without a resize.
        settingModels = new HashMap<>(43);
        scopeValues = new HashMap<>(43);
    }

    // Filled once on first call, then returned as is.
    public final HashMap<String, ScopeValue> getScopeValues() {
        // Emptiness is the only guard: a non-empty map is returned untouched. If a caller clears
        // the public field, the next call refills it, and a refill writes the same keys with the
        // same values.
        if (scopeValues.size() > 0) return scopeValues;
        // Scopes fall into three groups: 35 keys use WATCHLIVE, four use PERFORMANCE and four use
        // ROOMFUNCTION.
        scopeValues.put("live_slide_up_guide_refactor", ScopeValue.WATCHLIVE);
        // This is one of the four PERFORMANCE entries; the other three are the two interact view
        // v2 keys and the room status controller key.
        scopeValues.put("live_animation_degrade", ScopeValue.PERFORMANCE);
        scopeValues.put("live_slide_guide_for_follow_sky", ScopeValue.WATCHLIVE);
        scopeValues.put("live_slide_guide_show_entrance", ScopeValue.WATCHLIVE);
        scopeValues.put("live_mt_room_slide_up_guide", ScopeValue.WATCHLIVE);
        scopeValues.put("live_slide_up_guide_avoid", ScopeValue.WATCHLIVE);
        scopeValues.put("live_inner_watch_history_extra_count", ScopeValue.WATCHLIVE);
        scopeValues.put("ttlive_scroll_up_intercept", ScopeValue.WATCHLIVE);
        scopeValues.put("internal_window_adapter_live_stream_panel", ScopeValue.WATCHLIVE);
        scopeValues.put("internal_window_adapter_live_stream_panel_default", ScopeValue.WATCHLIVE);
        scopeValues.put("internal_window_adapter_user_manual_mute", ScopeValue.WATCHLIVE);
        // The four widget load keys that start here are the only entries grouped under
        // ROOMFUNCTION.
        scopeValues.put("enter_gradual_widget_load_config", ScopeValue.ROOMFUNCTION);
        scopeValues.put("widget_load_config", ScopeValue.ROOMFUNCTION);
        scopeValues.put("widget_load_new_framework", ScopeValue.ROOMFUNCTION);
        scopeValues.put("widget_load_local_test_enable", ScopeValue.ROOMFUNCTION);
        scopeValues.put("live_finish_card_full_to_half_opt_config", ScopeValue.WATCHLIVE);
        scopeValues.put("live_finish_card_opt_config", ScopeValue.WATCHLIVE);
        scopeValues.put("push_live_end_use_simple_feed", ScopeValue.WATCHLIVE);
        scopeValues.put("live_viewpager_can_scroll_fix", ScopeValue.WATCHLIVE);
        scopeValues.put("live_surface_view_scene", ScopeValue.WATCHLIVE);
        scopeValues.put("live_pip_use_surfaceview", ScopeValue.WATCHLIVE);
        scopeValues.put("live_show_friend_post_push_inner_live", ScopeValue.WATCHLIVE);
        scopeValues.put("live_draw_list_backup_entrance", ScopeValue.WATCHLIVE);
        scopeValues.put("live_draw_list_backup_setting", ScopeValue.WATCHLIVE);
        scopeValues.put("live_exit_guide_music_url", ScopeValue.WATCHLIVE);
        scopeValues.put("live_exit_guide_type", ScopeValue.WATCHLIVE);
        scopeValues.put("live_extra_card_scroll_fix", ScopeValue.WATCHLIVE);
        scopeValues.put("live_fyp_skylight_inner_feed", ScopeValue.WATCHLIVE);
        scopeValues.put("live_inner_post_trans", ScopeValue.WATCHLIVE);
        scopeValues.put("live_inner_survey_exit_swipe", ScopeValue.WATCHLIVE);
        // The gone and remove variants both sit under PERFORMANCE, unlike the WATCHLIVE keys
        // around them.
        scopeValues.put("live_interact_view_gone_setting_v2", ScopeValue.PERFORMANCE);
        scopeValues.put("live_interact_view_remove_setting_v2", ScopeValue.PERFORMANCE);
        scopeValues.put("live_mobile_to_pc_entrance_from_preview", ScopeValue.WATCHLIVE);
        scopeValues.put("live_skylight_clear_screen_opt", ScopeValue.WATCHLIVE);
        scopeValues.put("live_top_over_scroll_slardar_sample_rate", ScopeValue.WATCHLIVE);
        scopeValues.put("load_more_retry_setting", ScopeValue.WATCHLIVE);
        scopeValues.put("live_new_multi_feed_room_source_list", ScopeValue.WATCHLIVE);
        scopeValues.put("pad_auto_rotate_screen_guide", ScopeValue.WATCHLIVE);
        scopeValues.put("pad_new_landscape_background_style", ScopeValue.WATCHLIVE);
        scopeValues.put("room_status_controller_v2_memeory_opt", ScopeValue.PERFORMANCE);
        scopeValues.put("skylight_backup_data_setting", ScopeValue.WATCHLIVE);
        scopeValues.put("live_inner_survey_ttm_opt", ScopeValue.WATCHLIVE);
        scopeValues.put("live_open_survey_fc_group_spit", ScopeValue.WATCHLIVE);
        // Returns the same instance it filled, so every caller shares it and sees any change made
        // to it.
        return scopeValues;
    }

    // Filled once on first call, keyed by the setting class name.
    public final HashMap<String, LiveSettingModel> getSettingModels() {
        // Same guard as getScopeValues: a non-empty map is returned as is, and an empty one is
        // filled with all 43 models.
        if (settingModels.size() > 0) return settingModels;
        // Each model takes the setting key, a type name string and a JSON default. Boolean entries
        // carry their default as a Boolean primitive, false here.
        settingModels.put(
                "com.bytedance.android.livesdk.chatroom.slide.LiveSlideUpGuideRefactorSetting",
                new LiveSettingModel(
                        "live_slide_up_guide_refactor",
                        "boolean",
                        new JsonPrimitive(false)
                )
        );
        // Types that are not Java primitives or String, such as LiveAnimationDegrade, name a
        // config class by its simple name. Their default is a JSON string primitive rather than a
        // JSON object.
        settingModels.put(
                "com.bytedance.android.livesdk.chatroom.slide.v1.LiveAnimationDegradeSettings",
                new LiveSettingModel(
                        "live_animation_degrade",
                        "LiveAnimationDegrade",
                        new JsonPrimitive("")
                )
        );
        // Int settings carry their default as an Integer primitive. Most default to 0; the watch
        // history extra count below defaults to 5.
        settingModels.put(
                "com.bytedance.android.livesdk.chatroom.slide.v1.LiveCustomizedSlideGuideEnterFromFollowSkySetting",
                new LiveSettingModel(
                        "live_slide_guide_for_follow_sky",
                        "int",
                        new JsonPrimitive(Integer.valueOf(0))
                )
        );
        // An entry that needs setCacheNoUpdate(true) is first built in a local, so the flag is set
        // before the model enters the map. Fifteen of the 43 entries take this path.
        LiveSettingModel liveSettingModel4 = new LiveSettingModel(
                "live_slide_guide_show_entrance",
                "java.lang.String[]",
                new JsonPrimitive("")
        );
        // This array setting is flagged, yet the draw list and room source array settings further
        // down are not, so the flag follows each entry, not its type.
        liveSettingModel4.setCacheNoUpdate(true);
        settingModels.put(
                "com.bytedance.android.livesdk.chatroom.slide.v1.LiveCustomizedSlideGuideSetting",
                liveSettingModel4
        );
        settingModels.put(
                "com.bytedance.android.livesdk.chatroom.slide.v1.LiveMtRoomSlideUpGuideSetting",
                new LiveSettingModel(
                        "live_mt_room_slide_up_guide",
                        "RoomSlideUpGuide",
                        new JsonPrimitive("")
                )
        );
        settingModels.put(
                "com.bytedance.android.livesdk.chatroom.slide.v2.LiveSlideUpGuideAvoidSetting",
                new LiveSettingModel(
                        "live_slide_up_guide_avoid",
                        "boolean",
                        new JsonPrimitive(false)
                )
        );
        // Its default of 5 is the only non-zero int default in the table.
        settingModels.put(
                "com.bytedance.android.livesdk.chatroom.ui.extracard.LiveInnerWatchHistoryExtraCountSetting",
                new LiveSettingModel(
                        "live_inner_watch_history_extra_count",
                        "int",
                        new JsonPrimitive(Integer.valueOf(5))
                )
        );
        // A flagged boolean: built in a local, defaulting to false, and marked before insertion.
        LiveSettingModel liveSettingModel7 = new LiveSettingModel(
                "ttlive_scroll_up_intercept",
                "boolean",
                new JsonPrimitive(false)
        );
        liveSettingModel7.setCacheNoUpdate(true);
        settingModels.put(
                "com.bytedance.android.livesdk.chatroom.ui.extracard.LiveScrollUpInterceptOpt",
                liveSettingModel7
        );
        // All three internal window adapter settings are flagged with setCacheNoUpdate(true); only
        // the panel default variant starts at true.
        LiveSettingModel liveSettingModel8 = new LiveSettingModel(
                "internal_window_adapter_live_stream_panel",
                "boolean",
                new JsonPrimitive(false)
        );
        liveSettingModel8.setCacheNoUpdate(true);
        settingModels.put(
                "com.bytedance.android.livesdk.chatroom.ui.widgetload.InternalWindowAdapterLiveStreamPanelSetting",
                liveSettingModel8
        );
        LiveSettingModel liveSettingModel9 = new LiveSettingModel(
                "internal_window_adapter_live_stream_panel_default",
                "boolean",
                new JsonPrimitive(true)
        );
        liveSettingModel9.setCacheNoUpdate(true);
        settingModels.put(
                "com.bytedance.android.livesdk.chatroom.ui.widgetload.InternalWindowAdapterLiveStreamPanelDefaultSetting",
                liveSettingModel9
        );
        LiveSettingModel liveSettingModel10 = new LiveSettingModel(
                "internal_window_adapter_user_manual_mute",
                "boolean",
                new JsonPrimitive(false)
        );
        liveSettingModel10.setCacheNoUpdate(true);
        settingModels.put(
                "com.bytedance.android.livesdk.chatroom.ui.widgetload.InternalWindowAdapterUserManualMuteSetting",
                liveSettingModel10
        );
        // This key and widget_load_config both declare WidgetLoadOptConfig as their type. One type
        // name can serve several keys, and the class-name map key keeps them apart.
        LiveSettingModel liveSettingModel11 = new LiveSettingModel(
                "enter_gradual_widget_load_config",
                "WidgetLoadOptConfig",
                new JsonPrimitive("")
        );
        liveSettingModel11.setCacheNoUpdate(true);
        settingModels.put(
                "com.bytedance.android.livesdk.chatroom.ui.widgetload.setting.EnterGradualModelConfigSetting",
                liveSettingModel11
        );
        LiveSettingModel liveSettingModel12 = new LiveSettingModel(
                "widget_load_config",
                "WidgetLoadOptConfig",
                new JsonPrimitive("")
        );
        liveSettingModel12.setCacheNoUpdate(true);
        settingModels.put(
                "com.bytedance.android.livesdk.chatroom.ui.widgetload.setting.WidgetCustomLoadConfigSetting",
                liveSettingModel12
        );
        // The map key names WidgetLoadEnableSetting, but the model key is
        // widget_load_new_framework with type WidgetCustomLoadOptConfig. A lookup must use the
        // class name string exactly as shown.
        LiveSettingModel liveSettingModel13 = new LiveSettingModel(
                "widget_load_new_framework",
                "WidgetCustomLoadOptConfig",
                new JsonPrimitive("")
        );
        liveSettingModel13.setCacheNoUpdate(true);
        settingModels.put(
                "com.bytedance.android.livesdk.chatroom.ui.widgetload.setting.WidgetLoadEnableSetting",
                liveSettingModel13
        );
        // The only ROOMFUNCTION boolean; it defaults to true and is flagged like the other widget
        // load entries.
        LiveSettingModel liveSettingModel14 = new LiveSettingModel(
                "widget_load_local_test_enable",
                "boolean",
                new JsonPrimitive(true)
        );
        liveSettingModel14.setCacheNoUpdate(true);
        settingModels.put(
                "com.bytedance.android.livesdk.chatroom.ui.widgetload.setting.WidgetLoadLocalTestEnableSetting",
                liveSettingModel14
        );
        // The three finish card entries are added without setCacheNoUpdate, so the flag is chosen
        // per entry rather than per package.
        settingModels.put(
                "com.bytedance.android.livesdk.livefinishcard.LiveEndPageFullToHalfOptSetting",
                new LiveSettingModel(
                        "live_finish_card_full_to_half_opt_config",
                        "EndPageFullToHalfOptConfig",
                        new JsonPrimitive("")
                )
        );
        settingModels.put(
                "com.bytedance.android.livesdk.livefinishcard.LiveEndPageOptSetting",
                new LiveSettingModel(
                        "live_finish_card_opt_config",
                        "EndPageOptConfig",
                        new JsonPrimitive("")
                )
        );
        settingModels.put(
                "com.bytedance.android.livesdk.livefinishcard.LivePushLiveEndUseSimpleFeed",
                new LiveSettingModel(
                        "push_live_end_use_simple_feed",
                        "boolean",
                        new JsonPrimitive(false)
                )
        );
        // Flagged like the other cached booleans, with a default of false.
        LiveSettingModel liveSettingModel18 = new LiveSettingModel(
                "live_viewpager_can_scroll_fix",
                "boolean",
                new JsonPrimitive(false)
        );
        liveSettingModel18.setCacheNoUpdate(true);
        settingModels.put(
                "com.bytedance.android.livesdk.liveroom.LiveViewpagerCanScrollFixSetting",
                liveSettingModel18
        );
        settingModels.put(
                "com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveSurfaceViewSceneSetting",
                new LiveSettingModel(
                        "live_surface_view_scene",
                        "SurfaceViewScene",
                        new JsonPrimitive("")
                )
        );
        settingModels.put(
                "com.bytedance.android.livesdk.pip.LivePipUseSurfaceViewSetting",
                new LiveSettingModel(
                        "live_pip_use_surfaceview",
                        "boolean",
                        new JsonPrimitive(false)
                )
        );
        settingModels.put(
                "com.bytedance.android.livesdk.setting.LiveAvoidFriendPostPushExp",
                new LiveSettingModel(
                        "live_show_friend_post_push_inner_live",
                        "LiveAvoidFriendPostPushConfig",
                        new JsonPrimitive("")
                )
        );
        settingModels.put(
                "com.bytedance.android.livesdk.setting.LiveDrawListBackupEntrance",
                new LiveSettingModel(
                        "live_draw_list_backup_entrance",
                        "java.lang.String[]",
                        new JsonPrimitive("")
                )
        );
        settingModels.put(
                "com.bytedance.android.livesdk.setting.LiveDrawListBackupSetting",
                new LiveSettingModel(
                        "live_draw_list_backup_setting",
                        "LiveDrawListBackupConfig",
                        new JsonPrimitive("")
                )
        );
        // Plain string settings use the full type name java.lang.String, while config classes use
        // simple names.
        settingModels.put(
                "com.bytedance.android.livesdk.setting.LiveExitGuideMusicUrlSetting",
                new LiveSettingModel(
                        "live_exit_guide_music_url",
                        "java.lang.String",
                        new JsonPrimitive("")
                )
        );
        settingModels.put(
                "com.bytedance.android.livesdk.setting.LiveExitGuideTypeSetting",
                new LiveSettingModel(
                        "live_exit_guide_type",
                        "java.lang.String",
                        new JsonPrimitive("")
                )
        );
        // Only 6 of the 17 boolean settings default to true, this one among them; the other 11
        // default to false.
        settingModels.put(
                "com.bytedance.android.livesdk.setting.LiveExtraCardScrollFixSetting",
                new LiveSettingModel(
                        "live_extra_card_scroll_fix",
                        "boolean",
                        new JsonPrimitive(true)
                )
        );
        settingModels.put(
                "com.bytedance.android.livesdk.setting.LiveFYPSkylightSlideOpt",
                new LiveSettingModel(
                        "live_fyp_skylight_inner_feed",
                        "int",
                        new JsonPrimitive(Integer.valueOf(0))
                )
        );
        // The class name and the key differ: LiveFeedApiPostExp stores live_inner_post_trans.
        settingModels.put(
                "com.bytedance.android.livesdk.setting.LiveFeedApiPostExp",
                new LiveSettingModel(
                        "live_inner_post_trans",
                        "int",
                        new JsonPrimitive(Integer.valueOf(0))
                )
        );
        LiveSettingModel liveSettingModel29 = new LiveSettingModel(
                "live_inner_survey_exit_swipe",
                "boolean",
                new JsonPrimitive(true)
        );
        liveSettingModel29.setCacheNoUpdate(true);
        settingModels.put(
                "com.bytedance.android.livesdk.setting.LiveInnerSurveyExitSwipe",
                liveSettingModel29
        );
        // Two entries declare the bare type name Config. The gone and remove variants stay
        // distinct only through their keys and class names.
        LiveSettingModel liveSettingModel30 = new LiveSettingModel(
                "live_interact_view_gone_setting_v2",
                "Config",
                new JsonPrimitive("")
        );
        liveSettingModel30.setCacheNoUpdate(true);
        settingModels.put(
                "com.bytedance.android.livesdk.setting.LiveInteractViewGoneSettingV2",
                liveSettingModel30
        );
        LiveSettingModel liveSettingModel31 = new LiveSettingModel(
                "live_interact_view_remove_setting_v2",
                "Config",
                new JsonPrimitive("")
        );
        liveSettingModel31.setCacheNoUpdate(true);
        settingModels.put(
                "com.bytedance.android.livesdk.setting.LiveInteractViewRemoveSettingV2",
                liveSettingModel31
        );
        settingModels.put(
                "com.bytedance.android.livesdk.setting.LiveMobileToPcEntranceFromPreviewSetting",
                new LiveSettingModel(
                        "live_mobile_to_pc_entrance_from_preview",
                        "java.lang.String[]",
                        new JsonPrimitive("")
                )
        );
        settingModels.put(
                "com.bytedance.android.livesdk.setting.LiveSkylightClearScreenOptSetting",
                new LiveSettingModel(
                        "live_skylight_clear_screen_opt",
                        "boolean",
                        new JsonPrimitive(true)
                )
        );
        // The only double setting; its default of 0.05 is stored as a Double primitive.
        settingModels.put(
                "com.bytedance.android.livesdk.setting.LiveTopOverScrollSlardarSampleRateSetting",
                new LiveSettingModel(
                        "live_top_over_scroll_slardar_sample_rate",
                        "double",
                        new JsonPrimitive(0.05D)
                )
        );
        settingModels.put(
                "com.bytedance.android.livesdk.setting.LoadMoreRetrySetting",
                new LiveSettingModel(
                        "load_more_retry_setting",
                        "LoadMoreRetryConfig",
                        new JsonPrimitive("")
                )
        );
        settingModels.put(
                "com.bytedance.android.livesdk.setting.MultiFeedRoomSourceSetting",
                new LiveSettingModel(
                        "live_new_multi_feed_room_source_list",
                        "java.lang.String[]",
                        new JsonPrimitive("")
                )
        );
        settingModels.put(
                "com.bytedance.android.livesdk.setting.PadAutoRotateScreenGuideSetting",
                new LiveSettingModel(
                        "pad_auto_rotate_screen_guide",
                        "PadAutoRotateScreenGuideSettingConfig",
                        new JsonPrimitive("")
                )
        );
        settingModels.put(
                "com.bytedance.android.livesdk.setting.PadNewLandscapeStyleBackgroundSetting",
                new LiveSettingModel(
                        "pad_new_landscape_background_style",
                        "boolean",
                        new JsonPrimitive(false)
                )
        );
        settingModels.put(
                "com.bytedance.android.livesdk.setting.RoomStatusControllerV2MemoryOptSetting",
                new LiveSettingModel(
                        "room_status_controller_v2_memeory_opt",
                        "boolean",
                        new JsonPrimitive(true)
                )
        );
        settingModels.put(
                "com.bytedance.android.livesdk.setting.SkylightBackupDataSetting",
                new LiveSettingModel(
                        "skylight_backup_data_setting",
                        "SkylightBackupDataConfig",
                        new JsonPrimitive("")
                )
        );
        // The last two entries, both survey booleans defaulting to false, are flagged with
        // setCacheNoUpdate(true).
        LiveSettingModel liveSettingModel41 = new LiveSettingModel(
                "live_inner_survey_ttm_opt",
                "boolean",
                new JsonPrimitive(false)
        );
        liveSettingModel41.setCacheNoUpdate(true);
        settingModels.put(
                "com.bytedance.android.livesdk.survey.fullscreenstyle.LiveInnerSurveyTtmOptSetting",
                liveSettingModel41
        );
        LiveSettingModel liveSettingModel42 = new LiveSettingModel(
                "live_open_survey_fc_group_spit",
                "boolean",
                new JsonPrimitive(false)
        );
        liveSettingModel42.setCacheNoUpdate(true);
        settingModels.put(
                "com.bytedance.android.livesdk.survey.util.LiveOpenSurveyFcGroupSpitSetting",
                liveSettingModel42
        );
        // Returns the field itself, so every caller shares these 43 models.
        return settingModels;
    }
}
