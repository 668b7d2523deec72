/*
 * Builds two link-mic setting registries, each filled only on its first request. One maps a
 * setting key string to a ScopeValue. The other maps a setting class name to a LiveSettingModel
 * that carries the same key, a type name and a JSON default. Both getters follow one pattern: if
 * the field already has entries they return it unchanged, otherwise they put 46 fixed entries into
 * that same field and return it. The two maps never read each other, so either getter can be
 * called first or alone; both list the setting keys in the same sequence.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

/**
 * Its only state is the two cache maps, and both getters hand back those live field objects, so
 * any change a caller makes to a returned map is seen by every later caller.
 */
public final class LinkMicSettings {

  /**
   * Capacity 46 matches the 46 puts in getScopeValues. HashMap rounds 46 up to a 64-slot table
   * with a resize threshold of 64 × 0.75 = 48, so the fill never resizes. Adding more than two
   * further keys would cross that threshold. The field is final, so the map object never changes,
   * only its contents.
   */
  public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(46);
  /**
   * Sized the same way for the 46 models. Keys here are fully qualified class names, not the
   * setting key strings stored inside each model.
   */
  public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(46);

  // Filled lazily on the first call; later calls return the cached map.
  public final HashMap<String, ScopeValue> getScopeValues() {
    // The emptiness test is the only guard. Once any entry is present the map is returned as is,
    // even if it holds fewer than the full set, and no entry is ever re-added or overwritten.
    if (this.scopeValues.size() > 0) {
      return this.scopeValues;
    }
    // The local name aliases the field itself rather than a new map, so every put below writes
    // straight into the cached map that the early return hands out on later calls.
    HashMap<String, ScopeValue> scopes = this.scopeValues;
    // Most keys are scoped LINKMIC. The exceptions are the two pad margin keys, which are
    // WATCHLIVE, and the central insets key and the mix stream region key, which are OTHER.
    scopes.put("livesdk_linkmic_drop_sei_for_code_2", ScopeValue.LINKMIC);
    scopes.put("live_match_pad_layout_measure_margin_top_setting", ScopeValue.WATCHLIVE);
    scopes.put("live_match_pad_layout_measure_margin_bottom_setting", ScopeValue.WATCHLIVE);
    scopes.put("linkmic_allow_setup_before_linker_created", ScopeValue.LINKMIC);
    scopes.put("linkmic_enable_cross_room_new_layout", ScopeValue.LINKMIC);
    scopes.put("linkmic_layout_layer_setup_v2", ScopeValue.LINKMIC);
    scopes.put("linkmic_disable_sei_reduce_on_new_layout", ScopeValue.LINKMIC);
    scopes.put("linkmic_end_layout_try_borrow_mut", ScopeValue.LINKMIC);
    scopes.put("link_mic_enable_surface_state_tracker", ScopeValue.LINKMIC);
    scopes.put("linkmic_fix_clear_cross_linked_list", ScopeValue.LINKMIC);
    scopes.put("livesdk_linkmic_fix_delegate_memory", ScopeValue.LINKMIC);
    scopes.put("linkmic_fix_get_common_pos_api", ScopeValue.LINKMIC);
    scopes.put("linkmic_fix_layout_mgr_feed_top_error", ScopeValue.LINKMIC);
    scopes.put("linkmic_fix_layout_mgr_visible_rect", ScopeValue.LINKMIC);
    scopes.put("livesdk_linkmic_fix_linked_state", ScopeValue.LINKMIC);
    scopes.put("linkmic_fix_update_local_linked_list", ScopeValue.LINKMIC);
    scopes.put("linkmic_fix_update_parent_size_lost", ScopeValue.LINKMIC);
    scopes.put("linkmic_fix_zoom_v2_zoom_map", ScopeValue.LINKMIC);
    scopes.put("livesdk_linkmic_force_render_view_layout", ScopeValue.LINKMIC);
    scopes.put("livesdk_linkmic_force_render_view_layout_count", ScopeValue.LINKMIC);
    scopes.put("linkmic_intercept_im_for_channel_id", ScopeValue.LINKMIC);
    scopes.put("linkmic_layer_on_sei_recall_protect", ScopeValue.LINKMIC);
    // One of the two OTHER entries. Its model in getSettingModels has a config class type name
    // rather than a primitive type.
    scopes.put("link_mic_layout_central_operate_insets_bottom_value", ScopeValue.OTHER);
    scopes.put("layout_fix_request_layout_source", ScopeValue.LINKMIC);
    scopes.put("layout_fix_window_size", ScopeValue.LINKMIC);
    scopes.put("linkmic_enable_layout_qos_monitor", ScopeValue.LINKMIC);
    scopes.put("linkmic_layout_qos_filter_rule", ScopeValue.LINKMIC);
    scopes.put("linkmic_lock_mix_stream_data", ScopeValue.LINKMIC);
    scopes.put("linkmic_mix_stream_online_state", ScopeValue.LINKMIC);
    scopes.put("linkmic_mix_stream_region_fix", ScopeValue.OTHER);
    scopes.put("linkmic_post_sei_when_parent_no_ready", ScopeValue.LINKMIC);
    scopes.put("linkmic_fix_layout_and_rtc_start_sequence", ScopeValue.LINKMIC);
    scopes.put("linkmic_remove_get_state_when_empty", ScopeValue.LINKMIC);
    scopes.put("link_mic_resort_sei_grid_list", ScopeValue.LINKMIC);
    scopes.put("linkmic_run_on_rust_when_dispose", ScopeValue.LINKMIC);
    scopes.put("linkmic_fix_p2p_linker_mode", ScopeValue.LINKMIC);
    scopes.put("linkmic_multi_guest_audience_viewer_wish_activity_fix", ScopeValue.LINKMIC);
    scopes.put("link_mic_rust_mix_stream_default", ScopeValue.LINKMIC);
    scopes.put("link_mic_opt_kibana_log", ScopeValue.LINKMIC);
    scopes.put("livesdk_linkmic_enable_mute_local_video", ScopeValue.LINKMIC);
    scopes.put("livesdk_linkmic_receive_user_list_on_sei_fix", ScopeValue.LINKMIC);
    scopes.put("linkmic_refresh_layout_when_video_size_change", ScopeValue.LINKMIC);
    scopes.put("livesdk_linkmic_surface_view_layer_fix", ScopeValue.LINKMIC);
    scopes.put("linkmic_union_channel_ab_fix", ScopeValue.LINKMIC);
    scopes.put("linkmic_use_new_layout_event_monitor", ScopeValue.LINKMIC);
    scopes.put("livesdk_linkmic_enable_fov_optimize", ScopeValue.LINKMIC);

    // Returning the field makes this result the same object the early return gives, so a second
    // call takes the early path and yields an identical map.
    return this.scopeValues;
  }

  // Filled lazily on the first call; keyed by the setting class name.
  public final HashMap<String, LiveSettingModel> getSettingModels() {
    // Same one-shot guard as getScopeValues. It does not check that this map agrees with
    // scopeValues or that all 46 models are present.
    if (this.settingModels.size() > 0) {
      return this.settingModels;
    }
    HashMap<String, LiveSettingModel> models = this.settingModels;

    // One variable is reassigned for each model. Every put completes before the next reassignment,
    // so each map entry keeps its own instance. The arguments are the setting key, a type name and
    // the JSON default value.
    LiveSettingModel model = new LiveSettingModel(
        "livesdk_linkmic_drop_sei_for_code_2",
        "boolean",
        new JsonPrimitive(false));
    // Applied to most models. The two pad margins, the central insets config, the mix stream
    // region fix and the FOV optimize entry are registered without this call.
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.comp.impl.linkcore.layout.LinkMicDropSeiForCode2", model);
    // First of two float settings. The top margin defaults to 52 and the bottom margin to 93, both
    // as JSON numbers, and neither model is marked setCacheNoUpdate.
    model = new LiveSettingModel(
        "live_match_pad_layout_measure_margin_top_setting",
        "float",
        new JsonPrimitive(52f));
    models.put("com.bytedance.android.livesdk.comp.impl.linkcore.layout.PadMatchLayoutMeasureMarginTopSetting", model);
    model = new LiveSettingModel(
        "live_match_pad_layout_measure_margin_bottom_setting",
        "float",
        new JsonPrimitive(93f));
    models.put("com.bytedance.android.livesdk.comp.impl.linkcore.layout.PadMatchLayoutMeasureMarginBottomSetting", model);
    model = new LiveSettingModel(
        "linkmic_allow_setup_before_linker_created",
        "boolean",
        new JsonPrimitive(false));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicAllowSetupBeforeLinkerCreated", model);
    // The map key class names do not always repeat the setting key's wording: this key is stored
    // under a cohost layer adapt class name. Lookups must use the exact class string shown.
    model = new LiveSettingModel(
        "linkmic_enable_cross_room_new_layout",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkCohostNewLayoutLayerAdapt", model);
    model = new LiveSettingModel(
        "linkmic_layout_layer_setup_v2",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkLayoutLayerEnableSetupV2", model);
    model = new LiveSettingModel(
        "linkmic_disable_sei_reduce_on_new_layout",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkDisableSeiAudienceReduceOnNewLayoutLayer", model);
    model = new LiveSettingModel(
        "linkmic_end_layout_try_borrow_mut",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRustEndLayoutTryBorrowMut", model);
    model = new LiveSettingModel(
        "link_mic_enable_surface_state_tracker",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicEnableSurfaceStateTracker", model);
    model = new LiveSettingModel(
        "linkmic_fix_clear_cross_linked_list",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixClearCrossLinkedList", model);
    model = new LiveSettingModel(
        "livesdk_linkmic_fix_delegate_memory",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixDelegateMemoryLeaf", model);
    model = new LiveSettingModel(
        "linkmic_fix_get_common_pos_api",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixGetCommonPosApi", model);
    model = new LiveSettingModel(
        "linkmic_fix_layout_mgr_feed_top_error",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixLayoutMgrFeedTopError", model);
    model = new LiveSettingModel(
        "linkmic_fix_layout_mgr_visible_rect",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixLayoutMgrVisibleRect", model);
    model = new LiveSettingModel(
        "livesdk_linkmic_fix_linked_state",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixLinkedState", model);
    model = new LiveSettingModel(
        "linkmic_fix_update_local_linked_list",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixUpdateLocalLinkedList", model);
    model = new LiveSettingModel(
        "linkmic_fix_update_parent_size_lost",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixUpdateParentSizeLost", model);
    model = new LiveSettingModel(
        "linkmic_fix_zoom_v2_zoom_map",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixZoomV2ZoomMap", model);
    model = new LiveSettingModel(
        "livesdk_linkmic_force_render_view_layout",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicForceRenderViewLayout", model);
    // The only int-typed setting, defaulting to 10. It sits beside the boolean force-render key
    // above, which defaults to true.
    model = new LiveSettingModel(
        "livesdk_linkmic_force_render_view_layout_count",
        "int",
        new JsonPrimitive(10));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicForceRenderViewLayoutCount", model);
    model = new LiveSettingModel(
        "linkmic_intercept_im_for_channel_id",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicInterceptImForChannelId", model);
    model = new LiveSettingModel(
        "linkmic_layer_on_sei_recall_protect",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayerOnSeiReCallProtectOpt", model);
    // The type name is a config class rather than a primitive, while the default is a JSON string
    // primitive. This model is not marked setCacheNoUpdate, and its scope entry is OTHER.
    model = new LiveSettingModel(
        "link_mic_layout_central_operate_insets_bottom_value",
        "CentralInsetsBottomConfig",
        new JsonPrimitive(""));
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayoutCentralOperateInsetsBottomValueSetting", model);
    model = new LiveSettingModel(
        "layout_fix_request_layout_source",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayoutFixRequestLayoutSource", model);
    model = new LiveSettingModel(
        "layout_fix_window_size",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayoutFixWindowSize", model);
    model = new LiveSettingModel(
        "linkmic_enable_layout_qos_monitor",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayoutLayerQosMonitor", model);
    // Also a non-primitive type name with a string default, but unlike the insets config above
    // this model is marked setCacheNoUpdate.
    model = new LiveSettingModel(
        "linkmic_layout_qos_filter_rule",
        "EventList",
        new JsonPrimitive(""));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayoutLayerQosMonitorFilterRule", model);
    model = new LiveSettingModel(
        "linkmic_lock_mix_stream_data",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLockMixStreamData", model);
    // One of only three boolean settings that default to false. The other two are the SEI drop
    // flag and the allow-setup-before-linker flag.
    model = new LiveSettingModel(
        "linkmic_mix_stream_online_state",
        "boolean",
        new JsonPrimitive(false));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMixStreamOnlineUserState", model);
    // Registered without setCacheNoUpdate, and its scope entry is OTHER rather than LINKMIC.
    model = new LiveSettingModel(
        "linkmic_mix_stream_region_fix",
        "boolean",
        new JsonPrimitive(true));
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMixStreamRegionFixSetting", model);
    model = new LiveSettingModel(
        "linkmic_post_sei_when_parent_no_ready",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPostSeiWhenParentNoReady", model);
    model = new LiveSettingModel(
        "linkmic_fix_layout_and_rtc_start_sequence",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRTCLayoutFix", model);
    model = new LiveSettingModel(
        "linkmic_remove_get_state_when_empty",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRemoveGetStateWhenEmpty", model);
    model = new LiveSettingModel(
        "link_mic_resort_sei_grid_list",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicResortSeiGridList", model);
    model = new LiveSettingModel(
        "linkmic_run_on_rust_when_dispose",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRunOnRustWhenDispose", model);
    model = new LiveSettingModel(
        "linkmic_fix_p2p_linker_mode",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRustFixP2pLinkMode", model);
    model = new LiveSettingModel(
        "linkmic_multi_guest_audience_viewer_wish_activity_fix",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRustMgAudienceViewerWishActivityFix", model);
    model = new LiveSettingModel(
        "link_mic_rust_mix_stream_default",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRustMixStreamDefault", model);
    model = new LiveSettingModel(
        "link_mic_opt_kibana_log",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRustOptKibanaLog", model);
    model = new LiveSettingModel(
        "livesdk_linkmic_enable_mute_local_video",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkEnableMuteLocalVideoImpl", model);
    model = new LiveSettingModel(
        "livesdk_linkmic_receive_user_list_on_sei_fix",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkReceiveUserListOnSeiFix", model);
    model = new LiveSettingModel(
        "linkmic_refresh_layout_when_video_size_change",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkRefreshLayoutWhenVideoSizeChange", model);
    model = new LiveSettingModel(
        "livesdk_linkmic_surface_view_layer_fix",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkSurfaceViewLayerFix", model);
    model = new LiveSettingModel(
        "linkmic_union_channel_ab_fix",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicUnionChannelAbFix", model);
    model = new LiveSettingModel(
        "linkmic_use_new_layout_event_monitor",
        "boolean",
        new JsonPrimitive(true));
    model.setCacheNoUpdate(true);
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LinkMicUseNewLayoutEventMonitor", model);
    // The last of the 46 models. Like the region fix it skips setCacheNoUpdate, although its scope
    // is LINKMIC.
    model = new LiveSettingModel(
        "livesdk_linkmic_enable_fov_optimize",
        "boolean",
        new JsonPrimitive(true));
    models.put("com.bytedance.android.livesdk.livesetting.linkmic.LivesdkLinkmicEnableFovOptimizeSetting", model);

    // This map is keyed by class name, so a lookup by a setting key string finds nothing here.
    // That key is stored inside each model and is the key of scopeValues.
    return this.settingModels;
  }
}
