/*
 * Builds two lookup tables for link-mic live settings on the first call to each getter, then
 * returns the same tables on later calls. One table maps each setting key string to a ScopeValue,
 * and every entry shown gets ScopeValue.LINKMIC. The other maps a fully qualified setting class
 * name, given as a plain string, to a LiveSettingModel that holds the setting key, a declared type
 * name and a JSON default. The two getters fill their maps separately and share no state, so
 * either may be called first or alone. Both tables list the same 61 setting keys in the same
 * order, so an entry in one can be matched to an entry in the other.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

/**
 * 连麦设置项及其作用域的注册表
 */
public final class LinkMicSettingRegistry {

    /**
     * Filled lazily by getModels. The keys are class-name strings rather than Class objects, so
     * this file has no compile-time reference to any setting class. The field is public and
     * mutable, and getModels returns this same instance, so any change a caller makes is seen by
     * every later caller. The initial capacity of 61 equals the number of entries getModels adds.
     */
    public final HashMap<String, LiveSettingModel> models = new HashMap<>(61);
    /**
     * Filled lazily by getScopeValues. Its keys are the setting keys passed as the first
     * constructor argument of each LiveSettingModel, not class names. Like models, it is public,
     * returned by reference, and given an initial capacity equal to the 61 entries it receives.
     */
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(61);

    /**
     * Returns the scope table and fills it on first use. An empty map gets 61 fixed entries. A map
     * with at least one entry is returned as it is, even if it holds fewer than those 61 because a
     * caller put something into the public field before this method ran. Each entry maps a setting
     * key to ScopeValue.LINKMIC.
     */
    public HashMap<String, ScopeValue> getScopeValues() {
        // Size is the only sign that filling has already happened. On a second call the map
        // already holds 61 entries, so it returns here and nothing is put again.
        if (scopeValues.size() > 0) {
            return scopeValues;
        }
        // Each key here is the first constructor argument of one model in getModels, listed in the
        // same order, so keeping the tables aligned means adding a new setting in both methods.
        // HashMap.put replaces the value for a repeated key, so a duplicated line would leave
        // fewer than 61 entries rather than raise an error.
        scopeValues.put("linkmic_fix_gift_target_with_moderator", ScopeValue.LINKMIC);
        scopeValues.put("match_playbook_event_leak_fix", ScopeValue.LINKMIC);
        scopeValues.put("link_mic_ability_mutex_material_opt", ScopeValue.LINKMIC);
        scopeValues.put("link_mic_ability_support_report_list", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_fan_ticket_fetch_delay_time", ScopeValue.LINKMIC);
        scopeValues.put("play_record_config", ScopeValue.LINKMIC);
        // The plain and _v2 keys are separate entries. In getModels they belong to two models with
        // different declared types, so both stay registered and neither replaces the other.
        scopeValues.put("play_record_config_v2", ScopeValue.LINKMIC);
        scopeValues.put("invitation_interceptor_provider", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_panel_layout_type_list_config", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_audience_request_guide", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_invite_guide_for_guest", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_guide_time", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_new_layout_layer_panel_fix_public_screen_fix", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_public_screen_bottom_fix", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_score_margin_opt", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_border_view_leak_fix", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_fix_shared_bg_viewmodel", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_panel_layout_style_support_float_type", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_skip_touch_event_when_drawguessing", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_support_expand_default_layout", ScopeValue.LINKMIC);
        // This key does not follow the class name it is stored under in getModels, which ends in
        // MultiGuestSwitchSpotAnchorNewStyleSetting. A key therefore cannot be built from a class
        // name by changing case; it has to be read from the model.
        scopeValues.put("linkmic_switch_spot_anchor_switch", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_update_setting_delay_mock", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_fix_gift_leak", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_board_template_official_config", ScopeValue.LINKMIC);
        scopeValues.put("playbook_image_width_height_config", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_layout_layer_add_panel_size_tech", ScopeValue.LINKMIC);
        scopeValues.put("multi_linkmic_guest_showdown_animation_champion_state", ScopeValue.LINKMIC);
        scopeValues.put("guest_showdown_audience_resume_fix", ScopeValue.LINKMIC);
        scopeValues.put("multi_linkmic_guest_showdown_count_down", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_showdown_compliance", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_guest_showdown_config", ScopeValue.LINKMIC);
        scopeValues.put("multi_linkmic_guest_showdown_destroy_controller_in_unknown", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_guest_showdown_enable", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_showdown_feature_upgrade", ScopeValue.LINKMIC);
        scopeValues.put("multi_linkmic_guest_showdown_show_screen_shot", ScopeValue.LINKMIC);
        scopeValues.put("multi_linkmic_guest_showdown_animation_group_maximum_execution_time", ScopeValue.LINKMIC);
        scopeValues.put("multi_linkmic_guest_showdown_show_punish_animation", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_board_config", ScopeValue.LINKMIC);
        // This key lacks the multi_guest prefix that most neighbouring keys carry, yet it still
        // maps to LINKMIC. Scope is given per entry in this list, not derived from any prefix.
        scopeValues.put("ttlive_playbook_favorites_item_count", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_main_color_config", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_playbook_auto_rotation_time", ScopeValue.LINKMIC);
        scopeValues.put("playbook_editor_icon_setting", ScopeValue.LINKMIC);
        scopeValues.put("linkmic_playbook_editor_config", ScopeValue.LINKMIC);
        scopeValues.put("linkmic_playbook_editor_rule_group", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_playbook_recommended_list_use_icon_revert", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_text_header_mock", ScopeValue.LINKMIC);
        scopeValues.put("enable_text_header_for_audience", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_support_text_header_support_panel_layout_style_list", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_text_header_fix_linker_mode", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_text_header_max_count_limit", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_live_show_animation_state_back_up", ScopeValue.LINKMIC);
        scopeValues.put("multi_guest_shared_bg_opt_for_audience_side", ScopeValue.LINKMIC);
        scopeValues.put("live_sdk_multi_guest_ranking_guest_faq_config", ScopeValue.LINKMIC);
        scopeValues.put("link_mic_co_host_multi_source_layout_config", ScopeValue.LINKMIC);
        scopeValues.put("live_multi_guest_link_in_room_info", ScopeValue.LINKMIC);
        scopeValues.put("link_mic_mix_avatar_layout_key_to_stream_settings", ScopeValue.LINKMIC);
        scopeValues.put("link_mic_mix_avatar_to_stream_settings", ScopeValue.LINKMIC);
        scopeValues.put("effect_layout_animation_delay_interval_in_ms", ScopeValue.LINKMIC);
        scopeValues.put("enable_effect_layout_animation_for_dolphin", ScopeValue.LINKMIC);
        scopeValues.put("enable_linkmic_veplugin_adapt", ScopeValue.LINKMIC);
        // This is the last of the 61 puts, and it matches the last model in getModels.
        scopeValues.put("livesdk_linkmic_float_window_optimize_v2", ScopeValue.LINKMIC);
        // Returns the field itself rather than a copy. Entries a caller adds or removes through
        // the returned map stay in place for all later calls and for direct readers of
        // scopeValues.
        return scopeValues;
    }

    /**
     * Returns the model table keyed by setting class name, built once on first call using the same
     * emptiness check as getScopeValues. Each entry takes up to three steps: construct the model
     * with its key, declared type name and JsonPrimitive default; for 20 of the 61 models, call
     * setCacheNoUpdate(true); then put the model under its class-name string. The other 41 models
     * keep whatever value the constructor gives that flag.
     */
    public HashMap<String, LiveSettingModel> getModels() {
        // This check looks only at models and not at scopeValues, so the two tables can be in
        // different states, for example models filled while scopeValues is still empty.
        if (models.size() > 0) {
            return models;
        }
        // Type names are plain strings that nothing here checks against a Java type. For
        // "boolean", "int" and "long" the default primitive is the matching kind, here the boolean
        // true.
        LiveSettingModel linkMicFixGiftTargetWithModeratorSettingModel = new LiveSettingModel("linkmic_fix_gift_target_with_moderator", "boolean", new JsonPrimitive(true));
        // The flag is set on the same object that the next line stores. The map holds a reference
        // to that object, so setting the flag before or after the put leaves the stored model in
        // the same state.
        linkMicFixGiftTargetWithModeratorSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.liveinteract.linkroom.LinkMicFixGiftTargetWithModeratorSetting", linkMicFixGiftTargetWithModeratorSettingModel);
        LiveSettingModel matchPlaybookEventLeakFixSettingModel = new LiveSettingModel("match_playbook_event_leak_fix", "boolean", new JsonPrimitive(false));
        matchPlaybookEventLeakFixSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.liveinteract.linkroom.MatchPlaybookEventLeakFixSetting", matchPlaybookEventLeakFixSettingModel);
        // For container types such as this Map, and for named config types, the default is an
        // empty-string primitive rather than a JSON object or array. For those entries the
        // declared type and the JSON kind of the default differ.
        LiveSettingModel linkMicAbilityMutexMaterialOptSettingModel = new LiveSettingModel("link_mic_ability_mutex_material_opt", "Map<String, LinkMicAbilityMutexInfo>", new JsonPrimitive(""));
        linkMicAbilityMutexMaterialOptSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityMutexMaterialOptSetting", linkMicAbilityMutexMaterialOptSettingModel);
        LiveSettingModel linkMicAbilitySupportReportListSettingModel = new LiveSettingModel("link_mic_ability_support_report_list", "List<String>", new JsonPrimitive(""));
        linkMicAbilitySupportReportListSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilitySupportReportListSetting", linkMicAbilitySupportReportListSettingModel);
        // This is the first model without a setCacheNoUpdate call. Models like this keep whatever
        // flag value the LiveSettingModel constructor leaves, which this code does not set.
        LiveSettingModel multiGuestFanTicketFetchDelayTimeSettingModel = new LiveSettingModel("multi_guest_fan_ticket_fetch_delay_time", "int", new JsonPrimitive(4));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.ability.component.fanticket.util.MultiGuestFanTicketFetchDelayTimeSetting", multiGuestFanTicketFetchDelayTimeSettingModel);
        LiveSettingModel playRecordConfigSettingModel = new LiveSettingModel("play_record_config", "PlayRecordConfig", new JsonPrimitive(""));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.ability.record.PlayRecordConfigSetting", playRecordConfigSettingModel);
        LiveSettingModel playRecordConfigSettingV2Model = new LiveSettingModel("play_record_config_v2", "PlayRecordConfigV2", new JsonPrimitive(""));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.ability.recordv2.PlayRecordConfigSettingV2", playRecordConfigSettingV2Model);
        // The key invitation_interceptor_provider and the class string ending in
        // InvitationInterceptorSetting share no stem. Code that holds only one of the two has to
        // find the other through this table rather than derive it.
        LiveSettingModel invitationInterceptorSettingModel = new LiveSettingModel("invitation_interceptor_provider", "boolean", new JsonPrimitive(true));
        invitationInterceptorSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.InvitationInterceptorSetting", invitationInterceptorSettingModel);
        // An "IntArray" setting with an empty-string default. Three settings declare this type
        // name, each under its own key and class string.
        LiveSettingModel multiGuestPanelLayoutTypeListConfigSettingModel = new LiveSettingModel("multi_guest_panel_layout_type_list_config", "IntArray", new JsonPrimitive(""));
        multiGuestPanelLayoutTypeListConfigSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.MultiGuestPanelLayoutTypeListConfigSetting", multiGuestPanelLayoutTypeListConfigSettingModel);
        LiveSettingModel applyGuideSettingModel = new LiveSettingModel("multi_guest_audience_request_guide", "int", new JsonPrimitive(0));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.ApplyGuideSetting", applyGuideSettingModel);
        LiveSettingModel guestInviteGuideSettingModel = new LiveSettingModel("multi_guest_invite_guide_for_guest", "boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.GuestInviteGuideSetting", guestInviteGuideSettingModel);
        LiveSettingModel guideTimeSettingModel = new LiveSettingModel("multi_guest_guide_time", "GuideTimeConfig", new JsonPrimitive(""));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.GuideTimeSetting", guideTimeSettingModel);
        LiveSettingModel multiGuestNewLayoutLayerPanelFixPublicScreenFixSettingModel = new LiveSettingModel("multi_guest_new_layout_layer_panel_fix_public_screen_fix", "int", new JsonPrimitive(1));
        multiGuestNewLayoutLayerPanelFixPublicScreenFixSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.MultiGuestNewLayoutLayerPanelFixPublicScreenFixSetting", multiGuestNewLayoutLayerPanelFixPublicScreenFixSettingModel);
        LiveSettingModel multiGuestPublicScreenBottomFixSettingModel = new LiveSettingModel("multi_guest_public_screen_bottom_fix", "boolean", new JsonPrimitive(true));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.MultiGuestPublicScreenBottomFixSetting", multiGuestPublicScreenBottomFixSettingModel);
        LiveSettingModel multiGuestScoreMarginOptSettingModel = new LiveSettingModel("multi_guest_score_margin_opt", "boolean", new JsonPrimitive(true));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.mask.utils.MultiGuestScoreMarginOptSetting", multiGuestScoreMarginOptSettingModel);
        LiveSettingModel multiGuestBorderViewLeakFixSettingModel = new LiveSettingModel("multi_guest_border_view_leak_fix", "boolean", new JsonPrimitive(true));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestBorderViewLeakFixSetting", multiGuestBorderViewLeakFixSettingModel);
        LiveSettingModel multiGuestFixSharedBgViewmodelSettingModel = new LiveSettingModel("multi_guest_fix_shared_bg_viewmodel", "boolean", new JsonPrimitive(true));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestFixSharedBgViewmodelSetting", multiGuestFixSharedBgViewmodelSettingModel);
        LiveSettingModel multiGuestPanelLayoutStyleSupportFloatTypeSettingModel = new LiveSettingModel("multi_guest_panel_layout_style_support_float_type", "IntArray", new JsonPrimitive(""));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestPanelLayoutStyleSupportFloatTypeSetting", multiGuestPanelLayoutStyleSupportFloatTypeSettingModel);
        LiveSettingModel multiGuestSkipTouchEventWhenDrawGuessingSettingModel = new LiveSettingModel("multi_guest_skip_touch_event_when_drawguessing", "boolean", new JsonPrimitive(true));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestSkipTouchEventWhenDrawGuessingSetting", multiGuestSkipTouchEventWhenDrawGuessingSettingModel);
        LiveSettingModel multiGuestSupportExpandDefaultLayoutSettingModel = new LiveSettingModel("multi_guest_support_expand_default_layout", "ExpandLayoutInfo", new JsonPrimitive(""));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestSupportExpandDefaultLayoutSetting", multiGuestSupportExpandDefaultLayoutSettingModel);
        LiveSettingModel multiGuestSwitchSpotAnchorNewStyleSettingModel = new LiveSettingModel("linkmic_switch_spot_anchor_switch", "boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestSwitchSpotAnchorNewStyleSetting", multiGuestSwitchSpotAnchorNewStyleSettingModel);
        LiveSettingModel multiGuestUpdateSettingDelayMockSettingModel = new LiveSettingModel("multi_guest_update_setting_delay_mock", "boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestUpdateSettingDelayMockSetting", multiGuestUpdateSettingDelayMockSettingModel);
        LiveSettingModel multiGuestFixGiftLeakSettingModel = new LiveSettingModel("multi_guest_fix_gift_leak", "boolean", new JsonPrimitive(true));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.mask.common.MultiGuestFixGiftLeakSetting", multiGuestFixGiftLeakSettingModel);
        LiveSettingModel multiGuestBoardTemplateOfficialConfigSettingModel = new LiveSettingModel("multi_guest_board_template_official_config", "MultiGuestBoardTemplateOfficialConfig", new JsonPrimitive(""));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.template.MultiGuestBoardTemplateOfficialConfigSetting", multiGuestBoardTemplateOfficialConfigSettingModel);
        // The declared type is the bare name "Config". The registry stores the string unchanged
        // and does not resolve or qualify it.
        LiveSettingModel playbookImageWidthHeightConfigSettingModel = new LiveSettingModel("playbook_image_width_height_config", "Config", new JsonPrimitive(""));
        playbookImageWidthHeightConfigSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.PlaybookImageWidthHeightConfigSetting", playbookImageWidthHeightConfigSettingModel);
        LiveSettingModel multiGuestLayoutLayerAddPaneSizeTechSettingModel = new LiveSettingModel("multi_guest_layout_layer_add_panel_size_tech", "boolean", new JsonPrimitive(true));
        multiGuestLayoutLayerAddPaneSizeTechSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.setting.MultiGuestLayoutLayerAddPaneSizeTechSetting", multiGuestLayoutLayerAddPaneSizeTechSettingModel);
        LiveSettingModel guestShowdownAnimationChampionStateOptModel = new LiveSettingModel("multi_linkmic_guest_showdown_animation_champion_state", "boolean", new JsonPrimitive(true));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.GuestShowdownAnimationChampionStateOpt", guestShowdownAnimationChampionStateOptModel);
        LiveSettingModel guestShowdownAudienceResumeFixSettingModel = new LiveSettingModel("guest_showdown_audience_resume_fix", "int", new JsonPrimitive(1));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.GuestShowdownAudienceResumeFixSetting", guestShowdownAudienceResumeFixSettingModel);
        // The class string names a close count-down while the key ends in count_down, one more
        // case where key and class name differ.
        LiveSettingModel multiGuestGuestShowdownCloseCountDownSettingModel = new LiveSettingModel("multi_linkmic_guest_showdown_count_down", "boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownCloseCountDownSetting", multiGuestGuestShowdownCloseCountDownSettingModel);
        LiveSettingModel multiGuestGuestShowdownComplianceSettingModel = new LiveSettingModel("multi_guest_showdown_compliance", "boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownComplianceSetting", multiGuestGuestShowdownComplianceSettingModel);
        LiveSettingModel multiGuestGuestShowdownConfigSettingModel = new LiveSettingModel("multi_guest_guest_showdown_config", "GuestShowDownConfig", new JsonPrimitive(""));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownConfigSetting", multiGuestGuestShowdownConfigSettingModel);
        LiveSettingModel multiGuestGuestShowdownDestroyControllerInUnknownForAudienceSettingModel = new LiveSettingModel("multi_linkmic_guest_showdown_destroy_controller_in_unknown", "boolean", new JsonPrimitive(true));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownDestroyControllerInUnknownForAudienceSetting", multiGuestGuestShowdownDestroyControllerInUnknownForAudienceSettingModel);
        // An int setting with default 0 that is also flagged with setCacheNoUpdate.
        LiveSettingModel multiGuestGuestShowdownEnableSettingModel = new LiveSettingModel("multi_guest_guest_showdown_enable", "int", new JsonPrimitive(0));
        multiGuestGuestShowdownEnableSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownEnableSetting", multiGuestGuestShowdownEnableSettingModel);
        // The key multi_guest_showdown_feature_upgrade is stored under a class string ending in
        // RemainTaskSetting. A lookup by key and a lookup by class name must each use their own
        // exact string.
        LiveSettingModel multiGuestGuestShowdownRemainTaskSettingModel = new LiveSettingModel("multi_guest_showdown_feature_upgrade", "int", new JsonPrimitive(0));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownRemainTaskSetting", multiGuestGuestShowdownRemainTaskSettingModel);
        LiveSettingModel multiGuestGuestShowdownShowScreenShotSettingModel = new LiveSettingModel("multi_linkmic_guest_showdown_show_screen_shot", "boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownShowScreenShotSetting", multiGuestGuestShowdownShowScreenShotSettingModel);
        // The cast makes JsonPrimitive hold a Long 15000 instead of the Integer that the bare
        // literal would box to. The stored number's Java type then agrees with the declared
        // "long", the only long among the 61 settings.
        LiveSettingModel multiGuestShowdownShowAnimationMaximumExecutionTimeSettingModel = new LiveSettingModel("multi_linkmic_guest_showdown_animation_group_maximum_execution_time", "long", new JsonPrimitive((long) 15000));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestShowdownShowAnimationMaximumExecutionTimeSetting", multiGuestShowdownShowAnimationMaximumExecutionTimeSettingModel);
        LiveSettingModel multiGuestShowdownShowPunishAnimationSettingModel = new LiveSettingModel("multi_linkmic_guest_showdown_show_punish_animation", "boolean", new JsonPrimitive(false));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestShowdownShowPunishAnimationSetting", multiGuestShowdownShowPunishAnimationSettingModel);
        LiveSettingModel noticeboardConfigSettingModel = new LiveSettingModel("multi_guest_board_config", "NoticeboardConfig", new JsonPrimitive(""));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.common.NoticeboardConfigSetting", noticeboardConfigSettingModel);
        // Int defaults are stored exactly as written: 15 here, and elsewhere 4, 300, 2000, 10, 1
        // and 0. The code attaches no unit to any of them.
        LiveSettingModel tTLivePlaybookFavoritesItemCountModel = new LiveSettingModel("ttlive_playbook_favorites_item_count", "int", new JsonPrimitive(15));
        tTLivePlaybookFavoritesItemCountModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.helper.TTLivePlaybookFavoritesItemCount", tTLivePlaybookFavoritesItemCountModel);
        LiveSettingModel multiGuestMainColorConfigSettingModel = new LiveSettingModel("multi_guest_main_color_config", "MultiGuestMainColorConfig", new JsonPrimitive(""));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.viewbinder.MultiGuestMainColorConfigSetting", multiGuestMainColorConfigSettingModel);
        // An int default of 300 that is flagged with setCacheNoUpdate, unlike the other int
        // settings in this block that are not flagged.
        LiveSettingModel playbookAutoRotationTimeConfigSettingModel = new LiveSettingModel("multi_guest_playbook_auto_rotation_time", "int", new JsonPrimitive(300));
        playbookAutoRotationTimeConfigSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.settings.PlaybookAutoRotationTimeConfig", playbookAutoRotationTimeConfigSettingModel);
        LiveSettingModel playbookEditorBizIconConfigSettingModel = new LiveSettingModel("playbook_editor_icon_setting", "IconConfig", new JsonPrimitive(""));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.settings.PlaybookEditorBizIconConfig", playbookEditorBizIconConfigSettingModel);
        LiveSettingModel playbookEditorConfigSettingModel = new LiveSettingModel("linkmic_playbook_editor_config", "PlaybookEditorConfig", new JsonPrimitive(""));
        playbookEditorConfigSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.settings.PlaybookEditorConfigSetting", playbookEditorConfigSettingModel);
        LiveSettingModel playbookEditorRuleGroupSettingModel = new LiveSettingModel("linkmic_playbook_editor_rule_group", "GroupSettingMap", new JsonPrimitive(""));
        playbookEditorRuleGroupSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.settings.PlaybookEditorRuleGroupSetting", playbookEditorRuleGroupSettingModel);
        // This class string has no Setting suffix, like a few others in this table. Class-name
        // keys are stored exactly as written, with no naming pattern enforced.
        LiveSettingModel multiGuestPlaybookRecommendedListUseIconRevertModel = new LiveSettingModel("multi_guest_playbook_recommended_list_use_icon_revert", "int", new JsonPrimitive(0));
        multiGuestPlaybookRecommendedListUseIconRevertModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.setting.MultiGuestPlaybookRecommendedListUseIconRevert", multiGuestPlaybookRecommendedListUseIconRevertModel);
        LiveSettingModel multiGuestTextHeaderMockSettingModel = new LiveSettingModel("multi_guest_text_header_mock", "TextHeaderMockConfig", new JsonPrimitive(""));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.anchor.MultiGuestTextHeaderMockSetting", multiGuestTextHeaderMockSettingModel);
        LiveSettingModel enableTextHeaderForAudienceSettingModel = new LiveSettingModel("enable_text_header_for_audience", "int", new JsonPrimitive(0));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.common.settings.EnableTextHeaderForAudienceSetting", enableTextHeaderForAudienceSettingModel);
        LiveSettingModel multiGuestSupportTextHeaderPanelLayoutStyleListSettingModel = new LiveSettingModel("multi_guest_support_text_header_support_panel_layout_style_list", "IntArray", new JsonPrimitive(""));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.common.settings.MultiGuestSupportTextHeaderPanelLayoutStyleListSetting", multiGuestSupportTextHeaderPanelLayoutStyleListSettingModel);
        LiveSettingModel multiGuestTextHeaderFixLinkerModeSettingModel = new LiveSettingModel("multi_guest_text_header_fix_linker_mode", "boolean", new JsonPrimitive(true));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.common.settings.MultiGuestTextHeaderFixLinkerModeSetting", multiGuestTextHeaderFixLinkerModeSettingModel);
        LiveSettingModel multiGuestTextHeaderMaxCountLimitSettingModel = new LiveSettingModel("multi_guest_text_header_max_count_limit", "TextHeaderInputInfo", new JsonPrimitive(""));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.common.settings.MultiGuestTextHeaderMaxCountLimitSetting", multiGuestTextHeaderMaxCountLimitSettingModel);
        // An int default of 10 without setCacheNoUpdate. The flag is chosen per setting and does
        // not depend on the declared type.
        LiveSettingModel multiGuestLiveShowAnimationStateBackUpSettingModel = new LiveSettingModel("multi_guest_live_show_animation_state_back_up", "int", new JsonPrimitive(10));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.MultiGuestLiveShowAnimationStateBackUpSetting", multiGuestLiveShowAnimationStateBackUpSettingModel);
        LiveSettingModel multiGuestSharedBgOptForAudienceSideSettingModel = new LiveSettingModel("multi_guest_shared_bg_opt_for_audience_side", "boolean", new JsonPrimitive(true));
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.MultiGuestSharedBgOptForAudienceSideSetting", multiGuestSharedBgOptForAudienceSideSettingModel);
        LiveSettingModel liveSdkMultiGuestRankingGuestFaqConfigSettingModel = new LiveSettingModel("live_sdk_multi_guest_ranking_guest_faq_config", "FaqConfig", new JsonPrimitive(""));
        liveSdkMultiGuestRankingGuestFaqConfigSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.liveinteract.multiguestv3.tool.helper.LiveSdkMultiGuestRankingGuestFaqConfigSetting", liveSdkMultiGuestRankingGuestFaqConfigSettingModel);
        LiveSettingModel linkMicCoHostMultiSourceLayoutConfigSettingModel = new LiveSettingModel("link_mic_co_host_multi_source_layout_config", "MultiSourceLayoutConfig", new JsonPrimitive(""));
        linkMicCoHostMultiSourceLayoutConfigSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.live.liveinteract.multihost.biz.link.LinkMicCoHostMultiSourceLayoutConfigSetting", linkMicCoHostMultiSourceLayoutConfigSettingModel);
        // "Option" is another bare type name passed as a string. The default is an empty-string
        // primitive, as for the other named config types.
        LiveSettingModel linkMicLinkInRoomInfoSettingsModel = new LiveSettingModel("live_multi_guest_link_in_room_info", "Option", new JsonPrimitive(""));
        models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLinkInRoomInfoSettings", linkMicLinkInRoomInfoSettingsModel);
        // This setting and the next share the declared type "Map<String, Double>" but have
        // distinct keys and class strings. Each therefore gets its own model and its own table
        // entry.
        LiveSettingModel linkMicMixAvatarLayoutKeyToStreamSettingsSettingModel = new LiveSettingModel("link_mic_mix_avatar_layout_key_to_stream_settings", "Map<String, Double>", new JsonPrimitive(""));
        models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMixAvatarLayoutKeyToStreamSettingsSetting", linkMicMixAvatarLayoutKeyToStreamSettingsSettingModel);
        LiveSettingModel linkMicMixAvatarToStreamSettingsModel = new LiveSettingModel("link_mic_mix_avatar_to_stream_settings", "Map<String, Double>", new JsonPrimitive(""));
        models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMixAvatarToStreamSettings", linkMicMixAvatarToStreamSettingsModel);
        // The key ends in _in_ms, but the class string ends in
        // LinkMicTakeStageLayoutAnimationDelayInterval, so here too the key and class name differ.
        // The default 2000 is stored as an int, not a long.
        LiveSettingModel linkMicTakeStageLayoutAnimationDelayIntervalModel = new LiveSettingModel("effect_layout_animation_delay_interval_in_ms", "int", new JsonPrimitive(2000));
        linkMicTakeStageLayoutAnimationDelayIntervalModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicTakeStageLayoutAnimationDelayInterval", linkMicTakeStageLayoutAnimationDelayIntervalModel);
        LiveSettingModel linkMicTakeStageLayoutAnimationForDolphinSettingModel = new LiveSettingModel("enable_effect_layout_animation_for_dolphin", "boolean", new JsonPrimitive(true));
        linkMicTakeStageLayoutAnimationForDolphinSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicTakeStageLayoutAnimationForDolphin", linkMicTakeStageLayoutAnimationForDolphinSettingModel);
        LiveSettingModel linkMicVEPluginAdaptSettingModel = new LiveSettingModel("enable_linkmic_veplugin_adapt", "boolean", new JsonPrimitive(true));
        linkMicVEPluginAdaptSettingModel.setCacheNoUpdate(true);
        models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicVEPluginAdapt", linkMicVEPluginAdaptSettingModel);
        // The last model. After this put the map holds 61 entries, equal to its initial capacity,
        // and the same 61 keys that getScopeValues registers.
        LiveSettingModel livesdkLinkmicFloatWindowOptimizeSettingModel = new LiveSettingModel("livesdk_linkmic_float_window_optimize_v2", "int", new JsonPrimitive(0));
        models.put("com.bytedance.android.livesdk.livesetting.linkmic.LivesdkLinkmicFloatWindowOptimizeSetting", livesdkLinkmicFloatWindowOptimizeSettingModel);
        // Returns the field itself. Later calls get the same filled instance, and changes made
        // through the returned map are visible to direct readers of models.
        return models;
    }
}
