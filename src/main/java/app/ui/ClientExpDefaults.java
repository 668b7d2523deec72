/*
 * Builds one map at class initialization, from experiment key strings to the values
 * ClientExpManager returns, with each accessor called with the argument false. The static block
 * calls every accessor in turn and stores the boxed Integer or Boolean result under a key spelled
 * exactly like the accessor. It then publishes the finished map through experimentValues. Nothing
 * is read again later, so the map holds the values the accessors returned when the class was first
 * initialized. Callers look values up by key and must cast each result to the type its accessor
 * returns.
 */
package app.ui;

import com.bytedance.ies.abmock.ClientExpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Declared final so it cannot be subclassed; all of its state is static and is set up by the
 * static initializer alone.
 */
public final class ClientExpDefaults {

    /**
     * Holds 64 entries, one for each ClientExpManager call below, keyed by accessor name. Values
     * are either Integer or Boolean, so get("qr_code_login") yields a Boolean while
     * get("flow_opt_key") yields an Integer, and casting the first to Integer throws
     * ClassCastException. Only the reference is final: the map is a plain HashMap, so a put or
     * remove by any caller changes what every other reader sees.
     */
    public static final Map<String, Object> experimentValues;

    static {
        // Raw HashMap, so put accepts any Object and the compiler checks neither key nor value
        // types; assigning it to the Map<String, Object> field at the end is an unchecked
        // conversion. Iteration order follows hashing, not the alphabetical order in which the
        // keys are inserted here.
        HashMap map = new HashMap();
        // Each result is stored unchanged and still boxed. If any accessor throws, the static
        // block aborts and experimentValues is never assigned. Class initialization then fails
        // with ExceptionInInitializerError, and later uses of the class raise
        // NoClassDefFoundError.
        Integer akamai_tnc_config_update_exp = ClientExpManager.akamai_tnc_config_update_exp(false);
        // HashMap allows null values, so a null return would still be stored. containsKey would
        // then report the key while get returns null, the same result get gives for an absent key.
        map.put("akamai_tnc_config_update_exp", akamai_tnc_config_update_exp);
        Integer android_first_video_carry_data = ClientExpManager.android_first_video_carry_data(false);
        map.put("android_first_video_carry_data", android_first_video_carry_data);
        Integer coin_nuj_revamp_diff_enabled_v1 = ClientExpManager.coin_nuj_revamp_diff_enabled_v1(false);
        map.put("coin_nuj_revamp_diff_enabled_v1", coin_nuj_revamp_diff_enabled_v1);
        // The v1 and v2 variants are separate keys with independent values; the map keeps both,
        // and nothing here chooses one over the other.
        Integer coin_nuj_revamp_diff_enabled_v2 = ClientExpManager.coin_nuj_revamp_diff_enabled_v2(false);
        map.put("coin_nuj_revamp_diff_enabled_v2", coin_nuj_revamp_diff_enabled_v2);
        Integer decompress_so_strategy_client = ClientExpManager.decompress_so_strategy_client(false);
        map.put("decompress_so_strategy_client", decompress_so_strategy_client);
        // First of six Boolean-valued entries; the others are
        // delay_pre_create_main_non_force_login, disable_dex2oat_high_load,
        // fix_active_user_experiment, preload_uninstall_opt and qr_code_login. Readers must cast
        // these six keys to Boolean and the remaining 58 keys to Integer.
        Boolean delay_pre_create_main_force_login = ClientExpManager.delay_pre_create_main_force_login(false);
        map.put("delay_pre_create_main_force_login", delay_pre_create_main_force_login);
        Boolean delay_pre_create_main_non_force_login = ClientExpManager.delay_pre_create_main_non_force_login(false);
        map.put("delay_pre_create_main_non_force_login", delay_pre_create_main_non_force_login);
        Integer device_register_domain_opt_new = ClientExpManager.device_register_domain_opt_new(false);
        map.put("device_register_domain_opt_new", device_register_domain_opt_new);
        Boolean disable_dex2oat_high_load = ClientExpManager.disable_dex2oat_high_load(false);
        map.put("disable_dex2oat_high_load", disable_dex2oat_high_load);
        Integer feed_platform_local_offline = ClientExpManager.feed_platform_local_offline(false);
        map.put("feed_platform_local_offline", feed_platform_local_offline);
        Boolean fix_active_user_experiment = ClientExpManager.fix_active_user_experiment(false);
        map.put("fix_active_user_experiment", fix_active_user_experiment);
        Integer flow_opt_key = ClientExpManager.flow_opt_key(false);
        map.put("flow_opt_key", flow_opt_key);
        Integer hybrid_performance_optimize = ClientExpManager.hybrid_performance_optimize(false);
        map.put("hybrid_performance_optimize", hybrid_performance_optimize);
        Integer im_group_chat_df = ClientExpManager.im_group_chat_df(false);
        map.put("im_group_chat_df", im_group_chat_df);
        Integer im_sticker_df_experiment = ClientExpManager.im_sticker_df_experiment(false);
        map.put("im_sticker_df_experiment", im_sticker_df_experiment);
        Integer inference_engine_opt = ClientExpManager.inference_engine_opt(false);
        map.put("inference_engine_opt", inference_engine_opt);
        Integer is_new_user_see_first = ClientExpManager.is_new_user_see_first(false);
        map.put("is_new_user_see_first", is_new_user_see_first);
        Integer launch_opt_swipeup = ClientExpManager.launch_opt_swipeup(false);
        map.put("launch_opt_swipeup", launch_opt_swipeup);
        Integer live_cold_boot_setting_solidify_opt = ClientExpManager.live_cold_boot_setting_solidify_opt(false);
        map.put("live_cold_boot_setting_solidify_opt", live_cold_boot_setting_solidify_opt);
        Integer miniapp_plugin_install_strategy = ClientExpManager.miniapp_plugin_install_strategy(false);
        map.put("miniapp_plugin_install_strategy", miniapp_plugin_install_strategy);
        Integer new_user_aggregated_6_optimization = ClientExpManager.new_user_aggregated_6_optimization(false);
        map.put("new_user_aggregated_6_optimization", new_user_aggregated_6_optimization);
        Integer new_user_config_for_experience_team_2025_q3_non_ttp = ClientExpManager.new_user_config_for_experience_team_2025_q3_non_ttp(false);
        map.put("new_user_config_for_experience_team_2025_q3_non_ttp", new_user_config_for_experience_team_2025_q3_non_ttp);
        // These two keys differ only in the _non_ttp versus _ttp suffix. HashMap matches keys with
        // String.equals, which is exact and case-sensitive, so a lookup must use the full spelling
        // and never matches by prefix.
        Integer new_user_config_for_experience_team_2025_q3_ttp = ClientExpManager.new_user_config_for_experience_team_2025_q3_ttp(false);
        map.put("new_user_config_for_experience_team_2025_q3_ttp", new_user_config_for_experience_team_2025_q3_ttp);
        Integer new_user_live_gecko_fe_optimize = ClientExpManager.new_user_live_gecko_fe_optimize(false);
        map.put("new_user_live_gecko_fe_optimize", new_user_live_gecko_fe_optimize);
        Integer new_user_login_experience_v2_opt = ClientExpManager.new_user_login_experience_v2_opt(false);
        map.put("new_user_login_experience_v2_opt", new_user_login_experience_v2_opt);
        Integer new_user_m2_feed_total_opt = ClientExpManager.new_user_m2_feed_total_opt(false);
        map.put("new_user_m2_feed_total_opt", new_user_m2_feed_total_opt);
        Integer new_user_nonuj_feed_preload_opt = ClientExpManager.new_user_nonuj_feed_preload_opt(false);
        map.put("new_user_nonuj_feed_preload_opt", new_user_nonuj_feed_preload_opt);
        Integer new_user_nonuj_feed_request_advance = ClientExpManager.new_user_nonuj_feed_request_advance(false);
        map.put("new_user_nonuj_feed_request_advance", new_user_nonuj_feed_request_advance);
        Integer new_user_perf_5_1_live_mix_v2 = ClientExpManager.new_user_perf_5_1_live_mix_v2(false);
        map.put("new_user_perf_5_1_live_mix_v2", new_user_perf_5_1_live_mix_v2);
        Integer new_user_request_delay_reinstall_2 = ClientExpManager.new_user_request_delay_reinstall_2(false);
        map.put("new_user_request_delay_reinstall_2", new_user_request_delay_reinstall_2);
        Integer new_user_requests_optimization = ClientExpManager.new_user_requests_optimization(false);
        map.put("new_user_requests_optimization", new_user_requests_optimization);
        Integer new_user_swipe_ui_downgrade_opt = ClientExpManager.new_user_swipe_ui_downgrade_opt(false);
        map.put("new_user_swipe_ui_downgrade_opt", new_user_swipe_ui_downgrade_opt);
        Integer new_user_vod_opt_2025q4_harden_exp = ClientExpManager.new_user_vod_opt_2025q4_harden_exp(false);
        map.put("new_user_vod_opt_2025q4_harden_exp", new_user_vod_opt_2025q4_harden_exp);
        Integer new_user_vod_opt_delay_init_exp = ClientExpManager.new_user_vod_opt_delay_init_exp(false);
        map.put("new_user_vod_opt_delay_init_exp", new_user_vod_opt_delay_init_exp);
        Integer new_user_vod_opt_disable_volume_adjust = ClientExpManager.new_user_vod_opt_disable_volume_adjust(false);
        map.put("new_user_vod_opt_disable_volume_adjust", new_user_vod_opt_disable_volume_adjust);
        Integer new_user_vod_opt_harden_exp = ClientExpManager.new_user_vod_opt_harden_exp(false);
        map.put("new_user_vod_opt_harden_exp", new_user_vod_opt_harden_exp);
        // Stored next to new_user_vod_opt_harden_exp as a distinct key, so reading one never
        // returns the other's value.
        Integer new_user_vod_opt_harden_exp_v2 = ClientExpManager.new_user_vod_opt_harden_exp_v2(false);
        map.put("new_user_vod_opt_harden_exp_v2", new_user_vod_opt_harden_exp_v2);
        Integer nu_default_fallback_row = ClientExpManager.nu_default_fallback_row(false);
        map.put("nu_default_fallback_row", nu_default_fallback_row);
        Integer nu_default_fallback_useu = ClientExpManager.nu_default_fallback_useu(false);
        map.put("nu_default_fallback_useu", nu_default_fallback_useu);
        Integer nuf_refactor_exp = ClientExpManager.nuf_refactor_exp(false);
        map.put("nuf_refactor_exp", nuf_refactor_exp);
        Integer nuj_auto_login_timing_opt_exp = ClientExpManager.nuj_auto_login_timing_opt_exp(false);
        map.put("nuj_auto_login_timing_opt_exp", nuj_auto_login_timing_opt_exp);
        Integer nuj_cold_boot_link_saf = ClientExpManager.nuj_cold_boot_link_saf(false);
        map.put("nuj_cold_boot_link_saf", nuj_cold_boot_link_saf);
        Integer nuj_equality_dryrun = ClientExpManager.nuj_equality_dryrun(false);
        map.put("nuj_equality_dryrun", nuj_equality_dryrun);
        Integer nuj_fragment_container_exp_v6 = ClientExpManager.nuj_fragment_container_exp_v6(false);
        map.put("nuj_fragment_container_exp_v6", nuj_fragment_container_exp_v6);
        Integer nuj_report_page_start = ClientExpManager.nuj_report_page_start(false);
        map.put("nuj_report_page_start", nuj_report_page_start);
        Integer nuj_revamp_us_eu_v2 = ClientExpManager.nuj_revamp_us_eu_v2(false);
        map.put("nuj_revamp_us_eu_v2", nuj_revamp_us_eu_v2);
        Integer nuj_search_single_activity = ClientExpManager.nuj_search_single_activity(false);
        map.put("nuj_search_single_activity", nuj_search_single_activity);
        Integer nxet_android_nuj_client = ClientExpManager.nxet_android_nuj_client(false);
        map.put("nxet_android_nuj_client", nxet_android_nuj_client);
        Integer old_user_login_experience_opt = ClientExpManager.old_user_login_experience_opt(false);
        map.put("old_user_login_experience_opt", old_user_login_experience_opt);
        Integer onboarding_feed_non_personalization_global_v3 = ClientExpManager.onboarding_feed_non_personalization_global_v3(false);
        map.put("onboarding_feed_non_personalization_global_v3", onboarding_feed_non_personalization_global_v3);
        Integer player_new_user_opt_exp = ClientExpManager.player_new_user_opt_exp(false);
        map.put("player_new_user_opt_exp", player_new_user_opt_exp);
        Boolean preload_uninstall_opt = ClientExpManager.preload_uninstall_opt(false);
        map.put("preload_uninstall_opt", preload_uninstall_opt);
        Integer pro_nuj_revamp = ClientExpManager.pro_nuj_revamp(false);
        map.put("pro_nuj_revamp", pro_nuj_revamp);
        Boolean qr_code_login = ClientExpManager.qr_code_login(false);
        map.put("qr_code_login", qr_code_login);
        Integer report_nuj_perf_v2 = ClientExpManager.report_nuj_perf_v2(false);
        map.put("report_nuj_perf_v2", report_nuj_perf_v2);
        Integer resso_anchor_uninstalled_vid = ClientExpManager.resso_anchor_uninstalled_vid(false);
        map.put("resso_anchor_uninstalled_vid", resso_anchor_uninstalled_vid);
        Integer slogan_delay_precisely = ClientExpManager.slogan_delay_precisely(false);
        map.put("slogan_delay_precisely", slogan_delay_precisely);
        // The five test_ab entries, a through e, come from five separate accessors, and each value
        // is read and stored independently of the others.
        Integer test_ab_a_client_ab = ClientExpManager.test_ab_a_client_ab(false);
        map.put("test_ab_a_client_ab", test_ab_a_client_ab);
        Integer test_ab_b_client_ab = ClientExpManager.test_ab_b_client_ab(false);
        map.put("test_ab_b_client_ab", test_ab_b_client_ab);
        Integer test_ab_c_client_ab = ClientExpManager.test_ab_c_client_ab(false);
        map.put("test_ab_c_client_ab", test_ab_c_client_ab);
        Integer test_ab_d_client_ab = ClientExpManager.test_ab_d_client_ab(false);
        map.put("test_ab_d_client_ab", test_ab_d_client_ab);
        Integer test_ab_e_client_ab = ClientExpManager.test_ab_e_client_ab(false);
        map.put("test_ab_e_client_ab", test_ab_e_client_ab);
        Integer ttk_libra_request_type = ClientExpManager.ttk_libra_request_type(false);
        map.put("ttk_libra_request_type", ttk_libra_request_type);
        Integer weak_net_country_traffic_opt = ClientExpManager.weak_net_country_traffic_opt(false);
        map.put("weak_net_country_traffic_opt", weak_net_country_traffic_opt);
        // Assigned only after all 64 puts, so the field never refers to a partly filled map. The
        // JVM's class initialization lock makes this finished map visible to any thread that
        // touches the class afterwards.
        experimentValues = map;
    }

}
