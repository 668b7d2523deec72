/*
 * Lazily fills a table that maps 48 live setting keys to the ScopeValue each belongs to:
 * BROADCAST, PERFORMANCE, OTHER, WATCHLIVE, LINKMIC, ROOMFUNCTION, RANK or HYBRID. getScopeValues
 * fills the public scopeValues field on the first call that finds it empty and returns that same
 * instance afterwards.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;

import java.util.HashMap;

public final class LiveSettingScopeRegistry {

  public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(48);
  /**
   * Capacity 48 rounds up to a 64-slot table whose threshold is 48 (64 × 0.75). With exactly 48
   * entries the size never exceeds the threshold, so no rehash happens.
   */
  public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(48);

  /**
   * Any entry already present, including one put through the public field, makes this method
   * return without adding the rest. The keys below are all distinct, so each put adds a new entry
   * and a full fill ends at size 48.
   */
  public final HashMap<String, ScopeValue> getScopeValues() {
    if (scopeValues.size() > 0) {
      return scopeValues;
    }

    scopeValues.put(
        "fix_broadcast_lifecycle_manager",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "live_broadcast_scene_settings",
        ScopeValue.BROADCAST);
    // Scoped to PERFORMANCE even though its key starts with live_broadcast; the ScopeValue, not
    // the key prefix, decides the grouping.
    scopeValues.put(
        "live_broadcast_single_activity_fix_crash",
        ScopeValue.PERFORMANCE);
    scopeValues.put(
        "try_mode_count_down_opt",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "try_mode_guidance",
        ScopeValue.BROADCAST);
    scopeValues.put(
        "game_live_esport_guess_tab_name",
        ScopeValue.OTHER);
    scopeValues.put(
        "game_live_esport_room_tab_name",
        ScopeValue.WATCHLIVE);
    scopeValues.put(
        "multiguest_playbook_preview_on_top_enabled",
        ScopeValue.LINKMIC);
    scopeValues.put(
        "live_host_perf_auto_adaptive_params",
        ScopeValue.PERFORMANCE);
    scopeValues.put(
        "live_opt_sei_exp",
        ScopeValue.ROOMFUNCTION);
    scopeValues.put(
        "live_opt_sei_in_ui_exp",
        ScopeValue.ROOMFUNCTION);
    scopeValues.put(
        "live_perf_opt_setting",
        ScopeValue.PERFORMANCE);
    scopeValues.put(
        "live_adapt_epi_to_feature_center",
        ScopeValue.ROOMFUNCTION);
    scopeValues.put(
        "live_inner_downgrade_adapt_exp",
        ScopeValue.ROOMFUNCTION);
    scopeValues.put(
        "live_scale_native_banner_high_score",
        ScopeValue.PERFORMANCE);
    scopeValues.put(
        "live_scale_native_banner_json_enable",
        ScopeValue.PERFORMANCE);
    scopeValues.put(
        "live_scale_native_banner_low_score",
        ScopeValue.PERFORMANCE);
    scopeValues.put(
        "live_scale_native_banner_enable",
        ScopeValue.PERFORMANCE);
    scopeValues.put(
        "hot_room_scalable_downgrade",
        ScopeValue.ROOMFUNCTION);
    scopeValues.put(
        "live_creator_ranking_main_framework_upgrade_setting",
        ScopeValue.RANK);
    scopeValues.put(
        "live_follow_click_area_opt",
        ScopeValue.ROOMFUNCTION);
    scopeValues.put(
        "live_game_short_touch_alpha_enable",
        ScopeValue.ROOMFUNCTION);
    scopeValues.put(
        "live_mt_mock_landscape",
        ScopeValue.ROOMFUNCTION);
    scopeValues.put(
        "live_entrance_rank_2_disable",
        ScopeValue.RANK);
    scopeValues.put(
        "live_short_touch_api_merge_report",
        ScopeValue.ROOMFUNCTION);
    scopeValues.put(
        "live_short_touch_api_merge",
        ScopeValue.ROOMFUNCTION);
    scopeValues.put(
        "live_short_touch_api_request_time",
        ScopeValue.ROOMFUNCTION);
    scopeValues.put(
        "live_stream_goal_request_opt",
        ScopeValue.ROOMFUNCTION);
    scopeValues.put(
        "live_widget_recyable_setting",
        ScopeValue.ROOMFUNCTION);
    scopeValues.put(
        "live_lynx_banner_placeholder_setting",
        ScopeValue.OTHER);
    scopeValues.put(
        "live_lynx_banner_placeholder_config",
        ScopeValue.OTHER);
    scopeValues.put(
        "live_banner_mid_togethor_report_setting",
        ScopeValue.OTHER);
    scopeValues.put(
        "live_follow_margin_opt_setting",
        ScopeValue.ROOMFUNCTION);
    scopeValues.put(
        "live_lynx_banner_reverse_setting",
        ScopeValue.OTHER);
    scopeValues.put(
        "live_lynx_banner_allowlist_config",
        ScopeValue.OTHER);
    scopeValues.put(
        "live_main_framework_expand_online",
        ScopeValue.RANK);
    scopeValues.put(
        "live_main_framework_expand_enable",
        ScopeValue.RANK);
    // The only HYBRID entry; the sibling live_main_framework_expand keys around it are RANK.
    scopeValues.put(
        "live_main_framework_expand_show_time",
        ScopeValue.HYBRID);
    scopeValues.put(
        "live_main_framework_expand_skylight",
        ScopeValue.RANK);
    scopeValues.put(
        "main_framework_fix_rank_height",
        ScopeValue.RANK);
    scopeValues.put(
        "live_main_framework_fix_size_enable",
        ScopeValue.ROOMFUNCTION);
    scopeValues.put(
        "text_display_hybird_report_setting",
        ScopeValue.ROOMFUNCTION);
    scopeValues.put(
        "short_touch_downgrade_strategy_on_lower_device",
        ScopeValue.WATCHLIVE);
    scopeValues.put(
        "mid_touch_downgrade_strategy_on_lower_device",
        ScopeValue.WATCHLIVE);
    scopeValues.put(
        "live_preload_interaction_layer",
        ScopeValue.WATCHLIVE);
    scopeValues.put(
        "live_show_video_border_exp",
        ScopeValue.ROOMFUNCTION);
    scopeValues.put(
        "live_leak_fix_v1_setting",
        ScopeValue.ROOMFUNCTION);
    scopeValues.put(
        "watch_live_mem_opt_setting",
        ScopeValue.PERFORMANCE);
    return scopeValues;
  }
}
