/*
 * Builds two static lookup tables that map string keys to ConfigItem values, and fills both once,
 * when the class is first initialized. The static block fills primaryConfigs directly. It then
 * fills secondaryConfigs, partly inline and partly through four public register methods that it
 * calls in a fixed sequence. Every key placed in secondaryConfigs is also placed in primaryConfigs
 * with the same ConfigType and default, while thirty primary keys have no secondary entry. The
 * class holds no other state and has no accessors, so readers use the two public fields directly.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Default config items for AB experiments, keyed by experiment name.
 */
public final class AbMockConfigRegistry {
    /**
     * Holds 129 entries, one per put call, because every key put here is distinct and no entry
     * overwrites another. The field reference is final but the HashMap stays mutable, so any
     * caller can add, replace or remove entries after initialization. HashMap iteration order does
     * not follow the order of the put calls below, so code that walks the map must not rely on the
     * alphabetical order in which keys are written.
     */
    public static final Map<String, ConfigItem> primaryConfigs = new HashMap<>();
    /**
     * Holds 99 entries, all of them keys that also appear in primaryConfigs. For example,
     * get("ec_tab_enable") returns an item with ConfigType.INT and default 1, the same as the
     * primary entry, while get("c2pa_compress_exp") returns null because that key is only put into
     * primaryConfigs. The map is complete only after the inline puts and all four register methods
     * have run. Class initialization runs the static block to the end before other code can use
     * the class.
     */
    public static final Map<String, ConfigItem> secondaryConfigs = new HashMap<>();

    static {
        // Keys are written in alphabetical order, and every entry passes a ConfigType, a default
        // value, then the same three flags: true, false, true. Across the whole table only the
        // type and the default vary, so a new line that copies an existing one keeps those flags
        // unchanged.
        primaryConfigs.put("3p_deprecation_test_experiment_5_android", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("3p_login_optimization", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("account_after_login_refactor_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("account_gb_email_authorization_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("account_history_login_optimization_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("account_optimize_troubleshooting_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        // OBJECT entries such as this one store null as their default. INT and BOOLEAN entries
        // always carry a concrete value. Code that reads the default from an OBJECT item therefore
        // receives null, not an object.
        primaryConfigs.put("account_sms_signup_alternative_channels_android", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("account_token_unification_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("age_gate_single_activity_ug_v4", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("authorize_process_platform", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("c2pa_compress_exp", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("channel_auth_hybrid_all_push_guide_disabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("check_popup_on_nuj_flow_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("consent_single_activity_ug", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("consentbox_userlogin_experiment_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("content_language_rtl_alignment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("deeplink_search_single_activity", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("delay_interest_selection_cancel", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("deprecation_enhancement_experiment_android_1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("disable_deeplink_by_gp_referral", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("disable_signup_dynamic_height_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        // Not every INT default is zero. This key, the four kaleidoscope_test keys and
        // nuj_deeplink_fallback_type all default to 1. When an INT line is copied as a template,
        // its default has to be checked.
        primaryConfigs.put("ec_tab_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        primaryConfigs.put("enable_avoid_component_and_widgets_leakage_due_to_strong_reference", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("enable_consent_collector_standardize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("enable_consent_update_source", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("enable_consentbox_userlogin_enforcement", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("enable_gecko_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("enable_ocl_region_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        // Most BOOLEAN defaults are false. Seven default to true: this key,
        // hybrid_test_experiment_boolean, push_permission_popup_with_guide_mask,
        // remove_email_popup_android, remove_got_from_fyp_16vv_android, updated_agegate_ui_android
        // and ve_plugin_preload_so_on_ready.
        primaryConfigs.put("enable_swipe_up_guide_gid", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        primaryConfigs.put("enable_track_show_homepage_tab_after_launch", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        // This entry and hybrid_test_experiment_int are the only INT entries whose default is -1.
        // Every other INT default in the table is 0 or 1.
        primaryConfigs.put("feed_cache_expire_time_cdid", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, true));
        primaryConfigs.put("feed_plugin_progress_bar_enable", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("fix_consent_box_not_show_in_restart", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("fix_shortcut_bug_ab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("forbid_pre_render_after_nuj", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("force_email_verification", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        // The three gecko keys that start here are OBJECT entries with null defaults. All three
        // are repeated unchanged in secondaryConfigs.
        primaryConfigs.put("gecko_download_resume", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("gecko_new_user_downgrade_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("gecko_new_user_downgrade_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("guide_out_push_ug_new_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        // The hybrid_test_experiment keys cover every ConfigType used in this table: BOOLEAN here,
        // OBJECT for the three custom keys, INT with -1, STRING with "default" and STRING_ARRAY
        // with null. The int array key is typed OBJECT, since the table uses no integer-array
        // type.
        primaryConfigs.put("hybrid_test_experiment_boolean", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        // Of the three custom keys, only custom_3 is repeated in secondaryConfigs.
        // secondaryConfigs.get("hybrid_test_experiment_custom_1") therefore returns null, while
        // the primary map returns an OBJECT item with a null default.
        primaryConfigs.put("hybrid_test_experiment_custom_1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("hybrid_test_experiment_custom_2", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("hybrid_test_experiment_custom_3", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("hybrid_test_experiment_int", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, true));
        primaryConfigs.put("hybrid_test_experiment_int_array", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("hybrid_test_experiment_string", new ConfigItem(SaveConfigType.ConfigType.STRING, "default", true, false, true));
        primaryConfigs.put("hybrid_test_experiment_string_array", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, true));
        primaryConfigs.put("hybrid_uneven_test_experiment_interest_select", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        // The login and swipe_up uneven keys exist only in this map. Only the interest_select
        // variant is repeated in secondaryConfigs.
        primaryConfigs.put("hybrid_uneven_test_experiment_login", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("hybrid_uneven_test_experiment_swipe_up", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("inc_new_user_activity_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        // The five incentive keys from here through incentive_page_create_opt exist only in
        // primaryConfigs, so a secondary lookup on any of them returns null. Three of the five are
        // STRING typed and carry literal string defaults rather than null.
        primaryConfigs.put("incentive_gecko_ak_settings", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("incentive_gecko_host_settings", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, true));
        primaryConfigs.put("incentive_gecko_prefix_path_settings", new ConfigItem(SaveConfigType.ConfigType.STRING, "", true, false, true));
        primaryConfigs.put("incentive_h5_page_host_settings", new ConfigItem(SaveConfigType.ConfigType.STRING, "https://h5.example", true, false, true));
        primaryConfigs.put("incentive_page_create_opt", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("intelligent_push_guide_popup", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        // kaleidoscope_container appears only here. The four kaleidoscope_test keys below are
        // repeated in secondaryConfigs through registerKaleidoscopeConfigs.
        primaryConfigs.put("kaleidoscope_container", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("kaleidoscope_test_featur_hybrid", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        primaryConfigs.put("kaleidoscope_test_featur_hybrid_non_ug", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        primaryConfigs.put("kaleidoscope_test_full_hybrid_in_white", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        primaryConfigs.put("kaleidoscope_test_full_hybrid_not_in_white", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        primaryConfigs.put("kmp_exception_report_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("login_assurance_region_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("login_panel_compose_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("manage_passkey_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("mb_feed_cache_strategy_cdid", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("need_sms_consent_during_sign_in", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("new_user_popup_reverse", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("new_user_report_to_slardar", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("nuj_auto_refresh_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        // This is the only key in the nuj group with a nonzero INT default. The secondary copy
        // keeps the same value of 1.
        primaryConfigs.put("nuj_deeplink_fallback_type", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        primaryConfigs.put("nuj_deeplink_saf", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("nuj_force_flush_applog_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("nuj_push_hint", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("nuj_simplify", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("nuj_swipe_up_quick_slide", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("opt_pnuj_age_gate_copy_ab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("player_cold_start_cache_expire_time_from_mb_cdid", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("preloader_playback_speed_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("preloader_weak_network_precise_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("prevent_duplicate_age_gate_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("prevent_duplicate_age_gate_switch_for_common_method", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("push_auth_hybrid_reverse_features", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("push_permission_popup_again_timing", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("push_permission_popup_experience_protection", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("push_permission_popup_scene_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("push_permission_popup_timing", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("push_permission_popup_with_guide_mask", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        primaryConfigs.put("remove_age_login", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("remove_create_password_in_nuj", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("remove_deeplink_again_in_nuj", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("remove_email_popup_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        primaryConfigs.put("remove_got_from_fyp_16vv_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        // second_nuj_fragment_exp, simplify_age_input_v2, skylight_fixed_entrances_delay_mount and
        // tab_fcp_config_nuj_opt sort inside ranges that registerPushConfigs and the inline
        // secondary puts cover. Even so, none of them is placed in secondaryConfigs.
        primaryConfigs.put("second_nuj_fragment_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("share_feed_insert_async", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("share_feed_insert_precise_reverse", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("share_feed_insert_precise_reverse_reengagement", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("signup_login_activity_migration", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("signup_login_sync_setup_view", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("signup_optional_page_refactor", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("simplify_age_input_v2", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("skylight_fixed_entrances_delay_mount", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("social_auth_popup_control", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("sola_age_gate_refactor", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("sotl_mock_panel_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("sotl_mock_token_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("swipeup_in_shoptab_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("switch_account_v2_new", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("tab_fcp_config_nuj_opt", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("tts_shortcut_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("tts_shortcut_for_ads_ab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("tts_shortcut_for_dnu_ab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("ug_disable_set_deeplink_value", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("ug_incentive_gecko_channel_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("ug_incentive_js_logic_module_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("ug_nvv_feed_monitor_phase3", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("ug_popup_standard_refactor", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("ug_share_swipe_up_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        // updated_agegate_ui_android, tts_shortcut_config and the six ve_ keys that follow are
        // primary-only. A secondary lookup on any of them returns null even though each has a
        // concrete type here.
        primaryConfigs.put("updated_agegate_ui_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        primaryConfigs.put("upgrade_phone_hint_helper_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        primaryConfigs.put("ve_effect_so_aab_plugin", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("ve_effect_so_aab_plugin_preload_after_feed", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        primaryConfigs.put("ve_plugin_exception_path_report", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("ve_plugin_force_crash_on_ensure_failure", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("ve_plugin_plus_enable_show_toast", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        primaryConfigs.put("ve_plugin_preload_so_on_ready", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        // After this line primaryConfigs is complete, while secondaryConfigs has not yet received
        // any entry. Anything in the static block that reads secondaryConfigs must therefore come
        // after the code that fills it.
        primaryConfigs.put("xtoken_safe_save_config_android", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));

        // Secondary entries reuse the exact type, default and flags of the matching primary key,
        // in the same alphabetical order. Some primary keys are skipped, such as
        // 3p_deprecation_test_experiment_5_android, age_gate_single_activity_ug_v4 and
        // c2pa_compress_exp. A key added here without a primary counterpart would end the subset
        // relation that the rest of the table keeps.
        secondaryConfigs.put("3p_login_optimization", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("account_after_login_refactor_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("account_gb_email_authorization_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("account_history_login_optimization_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("account_optimize_troubleshooting_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("account_sms_signup_alternative_channels_android", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("account_token_unification_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("authorize_process_platform", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("channel_auth_hybrid_all_push_guide_disabled", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("check_popup_on_nuj_flow_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("consent_single_activity_ug", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("consentbox_userlogin_experiment_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("content_language_rtl_alignment", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("delay_interest_selection_cancel", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("deprecation_enhancement_experiment_android_1", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("disable_deeplink_by_gp_referral", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("disable_signup_dynamic_height_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("ec_tab_enable", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        secondaryConfigs.put("enable_avoid_component_and_widgets_leakage_due_to_strong_reference", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("enable_consent_collector_standardize", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("enable_consent_update_source", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("enable_consentbox_userlogin_enforcement", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("enable_gecko_preload", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("enable_ocl_region_opt", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("feed_cache_expire_time_cdid", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, true));
        secondaryConfigs.put("fix_consent_box_not_show_in_restart", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("forbid_pre_render_after_nuj", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("force_email_verification", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("gecko_download_resume", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("gecko_new_user_downgrade_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("gecko_new_user_downgrade_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("guide_out_push_ug_new_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        // This is the only entry in the inline secondary group whose BOOLEAN default is true. Its
        // primary counterpart matches.
        secondaryConfigs.put("hybrid_test_experiment_boolean", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        secondaryConfigs.put("hybrid_test_experiment_custom_3", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("hybrid_test_experiment_int", new ConfigItem(SaveConfigType.ConfigType.INT, -1, true, false, true));
        secondaryConfigs.put("hybrid_test_experiment_int_array", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("hybrid_test_experiment_string", new ConfigItem(SaveConfigType.ConfigType.STRING, "default", true, false, true));
        secondaryConfigs.put("hybrid_test_experiment_string_array", new ConfigItem(SaveConfigType.ConfigType.STRING_ARRAY, null, true, false, true));
        secondaryConfigs.put("hybrid_uneven_test_experiment_interest_select", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        // The inline group stops at this key. The next key alphabetically,
        // intelligent_push_guide_popup, opens registerKaleidoscopeConfigs.
        secondaryConfigs.put("inc_new_user_activity_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));

        // The remaining secondary keys come from the register methods. No key is put twice across
        // them, so calling them in another order would give the same map contents.
        registerKaleidoscopeConfigs();
        registerNujConfigs();
        registerPushConfigs();

        // These two keys sort between sotl_mock_token_preload, the last key of
        // registerPushConfigs, and tts_shortcut_for_ads_ab, the first key of registerUgConfigs.
        // Putting them inline here keeps the overall alphabetical run intact, and moving them
        // elsewhere would change no lookup result.
        secondaryConfigs.put("swipeup_in_shoptab_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("switch_account_v2_new", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));

        // This call runs last. When it returns, secondaryConfigs holds all 99 entries and the
        // class finishes initializing.
        registerUgConfigs();
    }

    /**
     * Puts ten secondary entries, from intelligent_push_guide_popup through
     * mb_feed_cache_strategy_cdid, and not only kaleidoscope keys. The method is public, so it can
     * run again after initialization. Each put then replaces the value for an existing key with a
     * new ConfigItem of the same type and default, and the map size stays at 99 unless other code
     * has removed entries. Calling it from outside first still runs the static block beforehand,
     * because invoking a static method triggers class initialization.
     */
    public static void registerKaleidoscopeConfigs() {
        secondaryConfigs.put("intelligent_push_guide_popup", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        // These four keys default to INT 1, matching their primary entries. Every other INT key in
        // this group defaults to 0.
        secondaryConfigs.put("kaleidoscope_test_featur_hybrid", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        secondaryConfigs.put("kaleidoscope_test_featur_hybrid_non_ug", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        secondaryConfigs.put("kaleidoscope_test_full_hybrid_in_white", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        secondaryConfigs.put("kaleidoscope_test_full_hybrid_not_in_white", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        secondaryConfigs.put("kmp_exception_report_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("login_assurance_region_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("login_panel_compose_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("manage_passkey_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        // This is the last key of the group. The next key alphabetically,
        // need_sms_consent_during_sign_in, opens registerNujConfigs.
        secondaryConfigs.put("mb_feed_cache_strategy_cdid", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
    }

    /**
     * Puts sixteen entries, from need_sms_consent_during_sign_in through
     * prevent_duplicate_age_gate_switch_for_common_method, including the player and preloader
     * keys. Like the other register methods it has no guard against repeat calls and takes no
     * lock. HashMap offers no synchronization, so a call after initialization that overlaps reads
     * on another thread needs coordination outside this class.
     */
    public static void registerNujConfigs() {
        secondaryConfigs.put("need_sms_consent_during_sign_in", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("new_user_popup_reverse", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("new_user_report_to_slardar", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("nuj_auto_refresh_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("nuj_deeplink_fallback_type", new ConfigItem(SaveConfigType.ConfigType.INT, 1, true, false, true));
        secondaryConfigs.put("nuj_deeplink_saf", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("nuj_force_flush_applog_exp", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("nuj_push_hint", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("nuj_simplify", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("nuj_swipe_up_quick_slide", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("opt_pnuj_age_gate_copy_ab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        // This BOOLEAN defaults to false. The two preloader keys after it are OBJECT entries with
        // null defaults, the same as in primaryConfigs.
        secondaryConfigs.put("player_cold_start_cache_expire_time_from_mb_cdid", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("preloader_playback_speed_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("preloader_weak_network_precise_exp", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("prevent_duplicate_age_gate_switch", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("prevent_duplicate_age_gate_switch_for_common_method", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
    }

    /**
     * Puts twenty-one entries, from push_auth_hybrid_reverse_features through
     * sotl_mock_token_preload, so it also covers the remove_, share_feed_, signup_, social_, sola_
     * and sotl_ keys. It leaves out second_nuj_fragment_exp, simplify_age_input_v2 and
     * skylight_fixed_entrances_delay_mount, which sort inside this range but exist only in
     * primaryConfigs.
     */
    public static void registerPushConfigs() {
        secondaryConfigs.put("push_auth_hybrid_reverse_features", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("push_permission_popup_again_timing", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("push_permission_popup_experience_protection", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("push_permission_popup_scene_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("push_permission_popup_timing", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        // Three BOOLEAN entries in this group default to true: this one,
        // remove_email_popup_android and remove_got_from_fyp_16vv_android. Every other BOOLEAN
        // here defaults to false.
        secondaryConfigs.put("push_permission_popup_with_guide_mask", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        secondaryConfigs.put("remove_age_login", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("remove_create_password_in_nuj", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("remove_deeplink_again_in_nuj", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("remove_email_popup_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        secondaryConfigs.put("remove_got_from_fyp_16vv_android", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, true, true, false, true));
        secondaryConfigs.put("share_feed_insert_async", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("share_feed_insert_precise_reverse", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("share_feed_insert_precise_reverse_reengagement", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("signup_login_activity_migration", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("signup_login_sync_setup_view", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        // The three OBJECT entries from here through sola_age_gate_refactor store null defaults.
        // The push_ OBJECT keys above do the same.
        secondaryConfigs.put("signup_optional_page_refactor", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("social_auth_popup_control", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("sola_age_gate_refactor", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("sotl_mock_panel_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("sotl_mock_token_preload", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
    }

    /**
     * Puts ten entries, from tts_shortcut_for_ads_ab through xtoken_safe_save_config_android, and
     * is the last call in the static block. Nearby primary-only keys are not put:
     * tts_shortcut_config, updated_agegate_ui_android and the six ve_ plugin keys. A secondary
     * lookup on any of those returns null.
     */
    public static void registerUgConfigs() {
        secondaryConfigs.put("tts_shortcut_for_ads_ab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("tts_shortcut_for_dnu_ab", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("ug_disable_set_deeplink_value", new ConfigItem(SaveConfigType.ConfigType.BOOLEAN, false, true, false, true));
        secondaryConfigs.put("ug_incentive_gecko_channel_list", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("ug_incentive_js_logic_module_config", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("ug_nvv_feed_monitor_phase3", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("ug_popup_standard_refactor", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
        secondaryConfigs.put("ug_share_swipe_up_type", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        secondaryConfigs.put("upgrade_phone_hint_helper_android", new ConfigItem(SaveConfigType.ConfigType.INT, 0, true, false, true));
        // With this put, the secondary table ends on the same final key as primaryConfigs. Each of
        // the 99 secondary keys now has a primary entry with the same type and default.
        secondaryConfigs.put("xtoken_safe_save_config_android", new ConfigItem(SaveConfigType.ConfigType.OBJECT, null, true, false, true));
    }
}
