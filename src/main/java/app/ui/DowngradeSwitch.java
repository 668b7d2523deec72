/*
 * Snapshots many experiment and setting values into a shared preferences store, and offers a few
 * readers for keys kept there. applyPerfOptPrefs sets two static fields directly, then collects
 * values from SettingsManager2's primary provider, lazy holder objects, static flag classes,
 * ConfigManager and SettingsManager. It writes them under preference keys through one editor and
 * commits them with apply(). A second editor then writes five thread-convergence values and
 * applies them separately. The boolean readers go through ColdBootPrefs2.readBoolPref on keys that
 * applyPerfOptPrefs also writes; the APEX check instead reads an integer through ColdBootPrefs.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.ugc.statisticlogger.experiment.AppLogEventFilterDelayExperiment;
import com.bytedance.pumbaa.utility.settings.PerformanceExprSwitchConfig;
import com.bytedance.pumbaa.utility.settings.SystemApiPerfOptConfigV1;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.experiment.GsonTypeAdapterOpt;
import com.ss.android.ugc.aweme.experiment.ThreadConvergenceAB;

public final class DowngradeSwitch {
    /**
     * Reads opt_gson_tostring_region, the same key applyPerfOptPrefs fills from
     * GsonToStringRegionHolder.
     */
    public static boolean isGsonToStringRegionEnabled(Context context) {
        return ColdBootPrefs2.readBoolPref(context, "opt_gson_tostring_region", false);
    }

    /**
     * Reads downgrade_ability_string_switch, the key applyPerfOptPrefs fills from
     * DowngradeStringSwitchHolder.
     */
    public static boolean isDowngradeAbilityStringEnabled(Context context) {
        return ColdBootPrefs2.readBoolPref(context, "downgrade_ability_string_switch", false);
    }

    /**
     * Reads the anrthanos_start_reason key that applyPerfOptPrefs writes from the primary
     * provider; the returned value is not used here.
     */
    public static void primeAnrthanosStartReason(Context context) {
        ColdBootPrefs2.readBoolPref(context, "anrthanos_start_reason", false);
    }

    /**
     * True only when the OS API level lies between 31 and the stored max version, inclusive. For
     * example, API 33 with a stored value of 34 gives true, while API 35 gives false. Below API 31
     * the && short-circuits, so the preference is never read. This key is not among those
     * applyPerfOptPrefs writes.
     */
    public static boolean isColdBootApexVerifyDisabled() {
        int sdkInt = Build.VERSION.SDK_INT;
        return sdkInt >= 31 && sdkInt <= ColdBootPrefs.readIntPref(34, "cold_boot_disable_verify_apex_max_version", false);
    }

    /**
     * Reads enable_layer_1_absettings, the key applyPerfOptPrefs fills from
     * Layer1AbSettingsHolder.
     */
    public static boolean isLayer1AbSettingsEnabled(Context context) {
        return ColdBootPrefs2.readBoolPref(context, "enable_layer_1_absettings", false);
    }

    /**
     * Reads optimize_transformtasks, the key applyPerfOptPrefs fills from TransformTasksOptHolder.
     */
    public static boolean isTransformTasksOptimized(Context context) {
        return ColdBootPrefs2.readBoolPref(context, "optimize_transformtasks", false);
    }

    // Copies the current experiment values into shared preferences so they can be read early on the next cold boot.
    public static void applyPerfOptPrefs() {
        // These two values go into static fields used in this process, not into preferences, so
        // they are not part of the stored snapshot.
        BitmapSource3.argbEnabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "fly_main_color_support_argb_8888", true, false);
        ToastBuilder6.toastUpgradeEnabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "tux_toast_upgrade", true);
        // Every put below is only staged in this editor until apply() at the end of the batch. If
        // any read in between throws, the method exits and none of these edits are written.
        SharedPreferences.Editor prefs = ColdBootPrefs2.getPrefs(ApplicationProvider.getApplication()).edit();
        prefs.putBoolean("optimize_cold_boot_hook_app_context", ColdBootHookAppContextFlag.enabled);
        // Several preference keys differ from the setting names they copy, such as
        // HIGH_FREQ_FUNC_OPT from high_freq_func_cache_value and GSON_OPT from gson_reflect_opt.
        // Anything reading the store must use the preference key on the left.
        prefs.putInt("HIGH_FREQ_FUNC_OPT", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "high_freq_func_cache_value", true));
        prefs.putInt("net_func_opt_ab", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "net_func_opt_ab", true));
        // Converts an integer setting to a boolean: only the value 1 stores true, so 0 or 2 both
        // store false.
        prefs.putBoolean("photomode_cold_boot_event_track_opt_v4110", ((Number) PhotoModeEventTrackOptHolder.value.getValue()).intValue() == 1);
        prefs.putInt("GSON_OPT", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "gson_reflect_opt", true));
        prefs.putInt("GSON_INNER_OPT", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "gson_inner_opt_config", true));
        prefs.putInt("TTNET_INIT_OPT", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "ttnet_init_opt", true));
        prefs.putBoolean("gson_instance_reuse", SettingsManager2.getPrimaryProvider().getBoolean(31744, "gson_instance_reuse_opt", true, false));
        prefs.putBoolean("KEY_GSON_MONITOR", SettingsManager2.getPrimaryProvider().getBoolean(31744, "json_monitor_config", true, false));
        prefs.putInt("GSON_MAIN_THREAD_CONFIG", SettingsManager2.getPrimaryProvider().getInt(31744, 5, "json_main_cost", true));
        prefs.putInt("GSON_SUB_THREAD_CONFIG", SettingsManager2.getPrimaryProvider().getInt(31744, 50, "json_sub_cost", true));
        prefs.putBoolean("optimize_initkeva_v2", InitKevaV2Flag.enabled);
        // Constants from the config classes hold whatever value was read when that class first
        // initialized in this process, so later provider changes are not seen here.
        prefs.putBoolean("optimize_kevaio", KevaIoConfig.kevaIoOpt);
        prefs.putBoolean("optimize_loadabrepo_v2", LoadAbrepoV2Flag.enabled);
        prefs.putBoolean("load_so_main_process_opt", LoadSoMainProcessFlag.enabled);
        prefs.putBoolean("optimize_asyncpreload", AsyncPreloadFlag.enabled);
        prefs.putBoolean("optimize_kevasp", KevaSpOptimizeFlag.enabled);
        prefs.putInt("key_idle_loadso", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "key_idle_loadso", true));
        prefs.putBoolean("open_switch_to_bdtrakcer", SettingsManager2.getPrimaryProvider().getBoolean(31744, "open_switch_to_bdtrakcer", true, true));
        prefs.putBoolean("bdtracker_migrate_old_log", SettingsManager2.getPrimaryProvider().getBoolean(31744, "bdtracker_migrate_old_log", true, false));
        // Holder values are cast to Boolean and auto-unboxed by putBoolean; a null value would
        // throw NullPointerException and abort the whole batch.
        prefs.putBoolean("optimize_apprefactor", (Boolean) AppRefactorOptHolder.value.getValue());
        prefs.putBoolean("optimize_npthsample", (Boolean) NpthSampleHolder.value.getValue());
        prefs.putBoolean("optimize_npthternimate_v3", (Boolean) NpthTerminateHolder.value.getValue());
        prefs.putBoolean("optimize_npthinit", (Boolean) NpthInitHolder.value.getValue());
        prefs.putBoolean("optimize_oppo_crash_upload", (Boolean) OppoCrashUploadOptHolder.value.getValue());
        prefs.putInt("open_keva_load_optimized_2", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "open_keva_load_optimized_2", true));
        prefs.putBoolean("open_release_java_memory_key_2", SettingsManager2.getPrimaryProvider().getBoolean(31744, "open_release_java_memory_key_2", true, false));
        prefs.putBoolean("open_release_native_memory_key_2", SettingsManager2.getPrimaryProvider().getBoolean(31744, "open_release_native_memory_key_2", true, false));
        prefs.putInt("clean_interval_time_2", SettingsManager2.getPrimaryProvider().getInt(31744, Integer.MAX_VALUE, "clean_interval_time_2", true));
        prefs.putInt("cache_expiration_time_2", SettingsManager2.getPrimaryProvider().getInt(31744, Integer.MAX_VALUE, "cache_expiration_time_2", true));
        prefs.putInt("open_keva_multi_process_optimized", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "open_keva_multi_process_optimized", true));
        prefs.putInt("gc_block_max_duration_key", SettingsManager2.getPrimaryProvider().getInt(31744, -1, "gc_block_max_duration_key", true));
        prefs.putInt("gc_block_heap_limit_mb", SettingsManager2.getPrimaryProvider().getInt(31744, -1, "gc_block_heap_limit_mb", true));
        prefs.putBoolean("gc_block_heap_disable", SettingsManager2.getPrimaryProvider().getBoolean(31744, "gc_block_heap_disable", true, false));
        prefs.putBoolean("gc_block_support_apex", SettingsManager2.getPrimaryProvider().getBoolean(31744, "gc_block_support_apex", true, false));
        prefs.putInt("less_madvise_opt_config_mode", SettingsManager2.getPrimaryProvider().getIntExt(31744, 0, 2, "less_madvise_opt_config_mode", true));
        prefs.putString("less_madvise_opt_files", SettingsManager2.getPrimaryProvider().getStringExt(31744, 2, "less_madvise_opt_files", "", true));
        prefs.putBoolean("open_psp_init_task", SettingsManager2.getPrimaryProvider().getBoolean(31744, "open_psp_init_task", true, false));
        prefs.putBoolean("ab_erase_opt", AbEraseOptFlag.enabled);
        prefs.putBoolean("optimize_transformtasks", (Boolean) TransformTasksOptHolder.value.getValue());
        // Copies both SlardarRouteOpt constants under the same key names as their settings.
        prefs.putBoolean("pns_slardar_route_opt_enable_boot", SlardarRouteOpt.bootRouteEnable);
        prefs.putBoolean("pns_slardar_route_opt_enable_ttnet", SlardarRouteOpt.ttnetRouteEnable);
        // Stores both ColdBootNativeConfig integers under their original setting names.
        prefs.putInt("coldboot_eglinit_fix", ColdBootNativeConfig.eglInitFix);
        prefs.putInt("coldboot_nativelib_report_port", ColdBootNativeConfig.nativelibReportPort);
        prefs.putInt("opt_apm_data_pipeline_cache_size", SettingsManager2.getPrimaryProvider().getIntExt(31744, 0, 2, "opt_apm_data_pipeline_cache_size", true));
        prefs.putInt("sandbox_sdk_launch_refactor", SettingsManager2.getPrimaryProvider().getInt(31744, 1, "sandbox_sdk_launch_refactor", true));
        prefs.putInt("sandbox_sdk_enable", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "sandbox_sdk_enable", true));
        prefs.putInt("pns_sandbox_config", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "pns_sandbox_config", true));
        prefs.putString("sandbox_rules_experiment_group", SettingsManager2.getPrimaryProvider().getString(31744, "sandbox_rules_experiment_group", "default", true));
        prefs.putInt("control_sandbox_pumbaa_network_aspect", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "control_sandbox_pumbaa_network_aspect", true));
        prefs.putInt("control_sandbox_wrapper_pre_load_so", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "control_sandbox_wrapper_pre_load_so", true));
        prefs.putInt("pns_sandbox_sampling_rate", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "pns_sandbox_sampling_rate", true));
        prefs.putInt("pns_socket_aspect_switch", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "pns_socket_aspect_switch", true));
        // Starts at true so that any failure in the lookup below still leaves a value to store.
        boolean pnsBpeaSwitch = true;
        try {
            // getClass() on the returned instance throws if it is null. The catch block turns
            // that, or any other Throwable from the lookup, into the true fallback.
            SettingsManager.LIZLLL().getClass();
            pnsBpeaSwitch = SettingsManager.LIZ("pns_bpea_sandbox_switch", true);
        } catch (Throwable ignored) {
        }
        prefs.putBoolean("pns_bpea_sandbox_switch", pnsBpeaSwitch);

        // Falls back to the holder's config object whenever the cache returns null, so
        // perfExprConfig is never null when the flags are read.
        PerformanceExprSwitchConfig perfExprConfig = (PerformanceExprSwitchConfig) SettingsCache.getConfigObject(PerformanceExprSwitchConfig.class, "pumbaa_performance_expr_switch", PerfExprSwitchHolder.value);
        if (perfExprConfig == null) {
            perfExprConfig = PerfExprSwitchHolder.value;
        }
        // One bit per enabled switch
        long perfExprMask = perfExprConfig.globalInitEnable ? 1L : 0L;
        if (perfExprConfig.hybridEnable) {
            perfExprMask |= 2L;
        }
        if (perfExprConfig.networkEnable) {
            perfExprMask |= 4L;
        }
        if (perfExprConfig.systemApiEnable) {
            perfExprMask |= 8L;
        }
        if (perfExprConfig.apiCacheEnable) {
            perfExprMask |= 16L;
        }
        if (perfExprConfig.systemApiOldEnable) {
            perfExprMask |= 32L;
        }
        if (perfExprConfig.engineEnable) {
            perfExprMask |= 64L;
        }
        if (perfExprConfig.bpeaEnable) {
            perfExprMask |= 128L;
        }
        if (perfExprConfig.pdpEnable) {
            perfExprMask |= 256L;
        }
        if (perfExprConfig.sdkEnable) {
            perfExprMask |= 512L;
        }
        if (perfExprConfig.utilityEnable) {
            perfExprMask |= 1024L;
        }
        if (perfExprConfig.app2appEnable) {
            perfExprMask |= 2048L;
        }
        if (perfExprConfig.userInputEnable) {
            perfExprMask |= 4096L;
        }
        if (perfExprConfig.permissionPopUpEnable) {
            perfExprMask |= 8192L;
        }
        // Stored as a long, although the 14 bits used would fit in an int.
        prefs.putLong("PumbaaPerfExprMask", perfExprMask);

        // The null fallback is applied inline for each field. hookOptEnable sets bit 0 and
        // bpeaOptEnable sets bit 1, so both enabled store 3 and only bpea stores 2.
        SystemApiPerfOptConfigV1 sysApiConfig = (SystemApiPerfOptConfigV1) SettingsCache.getConfigObject(SystemApiPerfOptConfigV1.class, "pumbaa_system_api_perf_opt_v1", SystemApiPerfOptConfigHolder.config);
        long sysOptMask = (sysApiConfig == null ? SystemApiPerfOptConfigHolder.config : sysApiConfig).hookOptEnable ? 1L : 0L;
        if ((sysApiConfig != null ? sysApiConfig : SystemApiPerfOptConfigHolder.config).bpeaOptEnable) {
            sysOptMask |= 2L;
        }
        prefs.putLong("PumbaaSysOptMask", sysOptMask);

        // This value comes from ConfigManager rather than the primary settings provider used for
        // most keys.
        prefs.putInt("bd_btm_sdk_switch_v3", ConfigManager.getInstance().getIntValue("bd_btm_sdk_switch_v3", 3, true));

        // Dereferences the holder instance, which throws NullPointerException before the next put
        // if it is null; the result is not used.
        PerfOptInstanceHolder.instance.getClass();
        prefs.putBoolean("open_network_bcm_chain_backup", ConfigManager.getInstance().getBooleanValue("open_network_bcm_chain_backup", true, true));

        prefs.putBoolean("optimize_anr_filter_low_memory", (Boolean) AnrFilterLowMemoryHolder.value.getValue());
        prefs.putBoolean("npth_intercept_sigquit", (Boolean) NpthInterceptSigquitHolder.value.getValue());
        prefs.putBoolean("opt_npth_dump_stack", (Boolean) NpthDumpStackOptHolder.value.getValue());
        prefs.putBoolean("anrthanos_start_reason", SettingsManager2.getPrimaryProvider().getBoolean(31744, "anrthanos_start_reason", true, false));
        prefs.putInt("anropt_start_broadcast_opt", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "anropt_start_broadcast_opt", true));
        prefs.putBoolean("get_thread_tid_opt", (Boolean) ThreadTidOptHolder.value.getValue());
        // Lazy numeric holders are read through Number and narrowed with intValue(), or
        // longValue() where the preference is a long.
        prefs.putInt("anr_main_and_render_thread_opt", ((Number) AnrMainRenderThreadOptLazy.value.getValue()).intValue());
        prefs.putInt("enable_jato_priority_protect", JatoPriorityConfig.jatoPriorityProtect);
        prefs.putInt("cache_settings_string", ((Number) CacheSettingsStringLazy.value.getValue()).intValue());
        prefs.putInt("opt_settings_tostring_size", ((Number) SettingsToStringSizeHolder.value.getValue()).intValue());
        prefs.putInt("memory_compat_low_memory", ((Number) MemoryCompatLowMemoryHolder.value.getValue()).intValue());
        prefs.putBoolean("memory_process_quit_startup", (Boolean) MemoryProcessQuitStartupHolder.value.getValue());
        prefs.putInt("opt_gson_tostring_type", ((Number) GsonToStringTypeHolder.value.getValue()).intValue());
        prefs.putBoolean("opt_gson_tostring_region", (Boolean) GsonToStringRegionHolder.value.getValue());
        prefs.putBoolean("coroutine_exception_opt", (Boolean) CoroutineExceptionOptHolder.value.getValue());
        prefs.putBoolean("kotlin_lambda_tostring_opt", (Boolean) LambdaToStringOptHolder.value.getValue());
        prefs.putInt("global_io_executor_max", ((Number) GlobalIoExecutorMaxHolder.value.getValue()).intValue());
        prefs.putLong("global_io_executor_reset_delay", ((Number) GlobalIoExecutorResetDelayHolder.value.getValue()).longValue());
        // The stored value comes from lazyMonitorConfig, a differently named field from the other
        // holders.
        prefs.putInt("cold_boot_message_monitor_exp", ((Number) ColdBootMessageMonitorHolder.lazyMonitorConfig.getValue()).intValue());
        prefs.putBoolean("enable_process_start_event", (Boolean) ProcessStartEventHolder.value.getValue());
        prefs.putInt("precise_exposure_strategy", PreciseExposureStrategyConfig.preciseExposureStrategy);
        prefs.putInt("ab_precise_exposure_repo_version", PreciseExposureRepoConfig.preciseExposureRepoVersion);
        prefs.putBoolean("optimize_preloadnpthso", PreloadNpthSoFlag.enabled);
        prefs.putBoolean("optimize_preload_keva_v2", PreloadKevaV2Flag.enabled);
        // Unlike most holders, this one is read through lazyValue.
        prefs.putBoolean("cold_boot_ab_repo_merge_opt", (Boolean) AbRepoMergeOptHolder.lazyValue.getValue());
        // A null string from the provider is replaced by an empty string, so the stored value is
        // never null.
        String milo = SettingsManager2.getPrimaryProvider().getString(31744, "milo_schedule_task_exp", "", true);
        prefs.putString("milo_schedule_task_exp", milo != null ? milo : "");
        prefs.putBoolean("preload_ab_setting_creative_exp", SettingsManager2.getPrimaryProvider().getBoolean(31744, "preload_ab_setting_creative_exp", true, false));
        prefs.putBoolean("nx_reword_open_log_cat", SettingsManager2.getPrimaryProvider().getBoolean(31744, "nx_reword_open_log_cat", true, true));
        prefs.putBoolean("nx_reword_open_offline_nx_string", SettingsManager2.getPrimaryProvider().getBoolean(31744, "nx_reword_open_offline_nx_string", true, true));
        prefs.putBoolean("npth_open_leak_object", (Boolean) NpthLeakObjectHolder.value.getValue());
        prefs.putBoolean("npth_open_looper_monitor", (Boolean) NpthLooperMonitorHolder.value.getValue());
        prefs.putInt("npth_open_looper_mode_monitor", ((Number) NpthLooperModeMonitorHolder.value.getValue()).intValue());
        prefs.putInt("locale_match_automatically", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "locale_match_automatically", true));
        prefs.putBoolean("anr_monitor_opt_ignore_anrinfo", (Boolean) AnrIgnoreAnrInfoHolder.value.getValue());
        prefs.putBoolean("npth_async_dump", (Boolean) NpthAsyncDumpHolder.value.getValue());
        prefs.putBoolean("npth_open_block_monitor", (Boolean) NpthBlockMonitorHolder.value.getValue());
        prefs.putBoolean("ffd_perf_monitor_ab", (Boolean) FfdPerfMonitorHolder.value.getValue());
        prefs.putBoolean("optimize_appmonitor_v2", (Boolean) AppMonitorV2OptHolder.value.getValue());
        prefs.putBoolean("opt_ab_multi_process_java_cache", SettingsManager2.getPrimaryProvider().getBoolean(31744, "opt_ab_multi_process_java_cache", true, false));
        prefs.putBoolean("ab_record_vid_keva_multi_process_cache_opt", SettingsManager2.getPrimaryProvider().getBoolean(31744, "ab_record_vid_keva_multi_process_cache_opt", true, false));
        prefs.putLong("ab_record_vid_delay_start_time_ms_opt", SettingsManager2.getPrimaryProvider().getLong(31744, 0L, "ab_record_vid_delay_start_time_ms_opt", true));
        // The digits in these key names are part of the keys themselves and must be kept exactly
        // as written.
        prefs.putInt("4040_keva_sync_opt", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "4040_keva_sync_opt", true));
        prefs.putInt("4290_keva_sync_global_opt", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "4290_keva_sync_global_opt", true));
        prefs.putInt("4040_thread_priority_adjust_opt", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "4040_thread_priority_adjust_opt", true));
        prefs.putBoolean("cold_bg_anr_opt", ColdBgAnrConfig.coldBgAnrOpt);
        prefs.putBoolean("milo_delegate_all_boot_finish_task_exp", (Boolean) MiloDelegateBootFinishHolder.value.getValue());
        prefs.putBoolean("milo_task_boot_finish_preload_exp", (Boolean) MiloBootFinishPreloadHolder.value.getValue());
        // Cast to String without a null check, so a null holder value is passed straight to
        // putString.
        prefs.putString("milo_task_opt_list", (String) MiloTaskOptListHolder.value.getValue());
        prefs.putBoolean("opt_abmock_enable_lazy_init", (Boolean) AbmockLazyInitHolder.value.getValue());
        prefs.putBoolean("ab_instance_anr_opt", SettingsManager2.getPrimaryProvider().getBooleanExt(31744, 2, "ab_instance_anr_opt", true, false));
        prefs.putInt("optimize_i18n", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "optimize_i18n", true));
        prefs.putBoolean("optimize_keva_sp_lazy_init", KevaSpLazyInitFlag.enabled);
        prefs.putBoolean("is_ab_exposure_vid_check_enabled", (Boolean) AbExposureVidCheckHolder.value.getValue());
        prefs.putInt("GSON_OPT_AB_V2", SettingsManager2.getPrimaryProvider().getInt(31744, 0, "gson_opt_ab_v2", true));
        // Each setting here is stored under an upper-case preference key that differs from its
        // setting name.
        prefs.putInt("OBJ_CACHE_POOL_SIZE_AB", SettingsManager2.getPrimaryProvider().getInt(31744, 6405, "obj_cache_pool_size_ab", true));
        prefs.putBoolean("startup_state_utils_migrate_opt", (Boolean) StartupStateMigrateOptHolder.lazyValue.getValue());
        // Stores the configuration string alongside its boolean switch, which
        // isDowngradeAbilityStringEnabled reads back.
        prefs.putString("downgrade_ability_config_string", (String) DowngradeConfigHolder.lazyConfigString.getValue());
        prefs.putBoolean("downgrade_ability_string_switch", (Boolean) DowngradeStringSwitchHolder.lazyValue.getValue());
        // The value for this key comes from StickerConfigKeys rather than a holder named after the
        // key.
        prefs.putInt("downgrade_ability_performance_opt", ((Number) StickerConfigKeys.stickerConfigValue.getValue()).intValue());
        prefs.putInt("Horae_Thread_Nice_AB", SettingsManager2.getPrimaryProvider().getInt(31744, 100, "Horae_Thread_Nice_AB", true));
        // The value comes from the experiment's singleton rather than the settings provider and is
        // stored as a long.
        prefs.putLong("applog_event_filter_delay", AppLogEventFilterDelayExperiment.INSTANCE.getValue());

        // Stays empty if reading or serializing the config fails
        String gsonReflectJson = "";
        try {
            // The catch below covers both fetching the object and Gson serializing it, so a
            // failure in either leaves the empty string.
            GsonTypeAdapterOpt gsonReflectOpt = (GsonTypeAdapterOpt) SettingsManager2.getPrimaryProvider().getObject(GsonTypeAdapterOpt.class, GsonReflectOptHolder.value, "gson_opt_reflect_opt3", true);
            String json = new Gson().toJson(gsonReflectOpt);
            if (json != null) {
                gsonReflectJson = json;
            }
        } catch (Throwable ignored) {
        }
        // Written after the try block, so this key is always present in the batch even when the
        // lookup failed.
        prefs.putString("gson_opt_reflect_opt3", gsonReflectJson);

        prefs.putBoolean("enable_layer_1_absettings", (Boolean) Layer1AbSettingsHolder.value.getValue());
        prefs.putBoolean("enable_layer_1_network", (Boolean) Layer1NetworkHolder.value.getValue());
        prefs.putBoolean("keva_thread_priority_opt", SettingsManager2.getPrimaryProvider().getBooleanExt(31744, 2, "keva_thread_priority_opt", true, false));
        prefs.putInt("keva_thread_priority_value_ab", SettingsManager2.getPrimaryProvider().getIntExt(31744, 100, 2, "keva_thread_priority_value_ab", true));
        // Unlike the earlier lookup, this null check has no catch around it, so a failure here
        // aborts the method before apply().
        SettingsManager.LIZLLL().getClass();
        prefs.putInt("sdk_abmock_monitor_sample", SettingsManager.LJ("sdk_abmock_monitor_sample", 10));
        SettingsManager.LIZLLL().getClass();
        prefs.putInt("sdk_abmock_error_report_sample", SettingsManager.LJ("sdk_abmock_error_report_sample", 10));
        prefs.putBoolean("use_new_lego", NewLegoFlag.enabled);
        prefs.putBoolean("cpu_sched_sampling", CpuSchedConfig.cpuSchedSampling);
        prefs.putBoolean("bootfinish_migrate_phase_one", (Boolean) BootFinishMigrateHolder.lazyValueAlt.getValue());
        prefs.putBoolean("load_so_fallback_ab", (Boolean) LoadSoExperiment.fallbackExperimentLazy.getValue());
        // apply() updates the in-memory preferences at once and writes them to disk
        // asynchronously, so there is no result to check for a failed write.
        prefs.apply();

        // Dereferences the singleton, throwing before any thread values are read if it is null.
        ThreadConvergenceAB threadConvergenceAB = ThreadConvergenceAB.LIZ;
        threadConvergenceAB.getClass();
        int _threadOptType = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "thread_convergence_type_ab", true);
        // A second editor on the same store holds the thread-convergence keys. They are applied
        // separately, so a failure between the two apply() calls leaves the first batch written
        // and this one not.
        SharedPreferences.Editor editor = ColdBootPrefs2.getPrefs(ApplicationProvider.getApplication()).edit();
        editor.putInt("thread_convergence_type_ab", _threadOptType);
        editor.putInt("thread_convergence_count_ab", SettingsManager2.getPrimaryProvider().getInt(31744, 65584, "thread_convergence_count_ab", true));
        editor.putLong("thread_dredge_interval_ab", SettingsManager2.getPrimaryProvider().getLong(31744, 10L, "thread_dredge_interval_ab", true));
        editor.putLong("thread_serious_block_ab", SettingsManager2.getPrimaryProvider().getLong(31744, 3000L, "thread_serious_block_ab", true));
        editor.putLong("thread_schedule_alive_ab", SettingsManager2.getPrimaryProvider().getLong(31744, 1000L, "thread_schedule_alive_ab", true));
        // Commits only the five thread keys; the earlier batch was already applied.
        editor.apply();
    }
}
