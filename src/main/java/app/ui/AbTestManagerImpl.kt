package app.ui

import app.lambda.CallableTask147
import app.lambda.RunnableTask79
import app.lambda.RunnableTask89
import android.app.Application
import android.content.Context
import android.os.Looper
import com.bytedance.ies.abmock.ClientExpManager
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.ugc.aweme.commercialize.splash.service.ISplashAdService
import com.bytedance.ies.ugc.statisticlogger.config.AppLogSendCallbackConfig
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import com.google.gson.h
import com.google.gson.n
import com.ss.android.ugc.aweme.IAccountFeatureFlagService
import com.ss.android.ugc.aweme.app.crash.LaunchProtectService
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.experiment.ReDexExperimentOpt
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsTabTopExperiment
import com.ss.android.ugc.aweme.legacy.ColdLaunchRequestCombinerImpl
import com.ss.android.ugc.aweme.legoImp.ClientSLIDataUploader
import com.ss.android.ugc.aweme.legoImp.task.TryCatchConfig
import com.ss.android.ugc.aweme.relation.recuser.IRecUserService
import com.ss.android.ugc.aweme.search.ISearchServiceLowEnd
import com.ss.android.ugc.aweme.services.IAVInitializer
import com.ss.android.ugc.aweme.setting.IAbTestManager
import com.ss.android.ugc.aweme.settings.ForestStrategy
import com.ss.android.ugc.aweme.settings.JsbSdkErrorBlockJsbListSettings
import com.ss.android.ugc.aweme.settings.JsbSecureAuthConfigSettings
import com.ss.android.ugc.aweme.settings.SDUIGlobalSettings
import com.ss.android.ugc.aweme.settings.SparkEcomOptimizeExperiment
import com.ss.android.ugc.aweme.settings.SparkIABOptimizeConfig
import com.ss.android.ugc.aweme.settings.SparkLynxBridgeThreadDispatcherSettings
import com.ss.android.ugc.aweme.settings.SparkWebViewOptimizeExperiment
import com.ss.android.ugc.aweme.settings.TTWebViewEnableStatusSettings
import com.ss.android.ugc.aweme.settings.TiktokInterceptIllegalBundleConfigModel
import com.ss.android.ugc.aweme.settings.TiktokInterceptThirdPartyCdnResourceConfigModel
import com.ss.android.ugc.aweme.settingsrequest.api.ISettingsRequestService
import com.ss.android.ugc.aweme.specact.ab.SparkOptimizationModel
import com.ss.android.ugc.aweme.video.VideoBitRateABManager
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedMultiSceneComponentsData
import java.util.ConcurrentModificationException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS178S0000000_4
import org.json.JSONException

class AbTestManagerImpl : AbTestRefreshHandler, IAbTestManager {

    @JvmField
    val listeners = ListenerList<SimpleDispatcher>()

    init {
        BoostStatsRecorder.instance.records.put(3, BoostStatsRecord(System.currentTimeMillis(), this))
    }

    companion object {
        @JvmField
        @Volatile
        var instance: AbTestManagerImpl? = null

        @JvmStatic
        fun getInstance(): AbTestManagerImpl {
            if (instance == null) {
                synchronized(AbTestManagerImpl::class.java) {
                    if (instance == null) {
                        instance = AbTestManagerImpl()
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun storeColdBootConfig() {
            val instance = SettingsProvider.getPrimaryProvider()
            run {
                val useSurfaceView = instance.getBool(31744, "use_surface_view", true, false)
                (PlayerSettings.playerKeva.value as Keva).storeBoolean("useSurfaceView", useSurfaceView)
            }
            run {
                val vbr = VideoBitRateABManager.instance
                if (!ColdLaunchRequestCombinerImpl.getInstance().isEnabled()) {
                    vbr.updateBitRateConfig()
                }
            }
            KevaImpl.getRepoSync("ab_repo_cold_boot", 0).storeBoolean("clear_red_point_cost", true)
            PushApiProvider.getPushApi().initNotificationChannel()
            TaskRunner.callInBackground(CallableTask147(2))
            ColdBootHolder.abUpdated = true
            // Optional pause between batches of writes, controlled by a boot flag.
            run {
                val sleepEnabled = BootRunnableFlags.isBit2Enabled()
                val sleepTime = ConfigSleepTime.getSleepTime()
                if (sleepEnabled) {
                    try {
                        Thread.sleep(sleepTime)
                    } catch (e: Exception) {
                    }
                }
            }
            val keva: Keva = KevaWrapper(Keva.getRepo("ab_repo_cold_boot"))
            keva.storeInt("optimize_user_service", SettingsProvider.getPrimaryProvider().getInt(31744, 2, "optimize_user_service_option", true))
            keva.storeBoolean("key_get_player_config", SettingsProvider.getPrimaryProvider().getBool(31744, "key_get_player_config", true, false))
            keva.storeBoolean("async_audio_opt_ab_enabled", SettingsProvider.getPrimaryProvider().getBool(31744, "async_audio_request_focus_ab", true, false))
            keva.storeBoolean("audio_focus_opt_ab", SettingsProvider.getPrimaryProvider().getBool(31744, "disable_audio_manager_helper", true, false))
            val application: Application = AppContextProvider.getApplication()
            val isInTikTokRegion = RegionProvider.isInTikTokRegion()
            PrefsUtil.getPreferences(application).edit().putBoolean("isInTikTokRegionForAbTestInit", isInTikTokRegion).apply()
            keva.storeBoolean("isInTikTokRegionForAbTestInit", RegionProvider.isInTikTokRegion())
            keva.storeInt("jump_cookie", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "jump_cookie", true))
            keva.storeInt("cold_boot_degradation", SettingsProvider.getPrimaryProvider().getInt(31744, 2, "cold_boot_degradation", true))
            keva.storeBoolean("npth_init_anr_ahead", NpthAnrAheadFlag.isNpthAnrAhead())
            keva.storeInt("feed_preload_request", SettingsProvider.getPrimaryProvider().getIntOrDefault(ClientExpManager.new_user_nonuj_feed_preload_opt(), "new_user_nonuj_feed_preload_opt", true))
            PerfOptPrefs.applyPerfOptPrefs()
            keva.storeInt("event_bus_opt_v3", EventBusOptValue.getEventBusOpt())
            keva.storeInt("apm_thread_opt_type", ApmThreadOptValue.getApmThreadOptType())
            keva.storeBoolean("apm_net_monitor_opt", ApmNetMonitorOpts.isApmNetMonitorOpt())
            keva.storeBoolean("hybrid_monitor_regex_opt", HybridMonitorRegexOptFlag.isEnabled())
            keva.storeBoolean("apm_sdk_monitor_opt", ApmSdkMonitorOpts.isApmSdkMonitorOpt())
            keva.storeBoolean("apm_terminal_monitor_opt", ApmMonitorOpts.isApmTerminalMonitorOpt())
            keva.storeBoolean("optimize_av_early", OptimizeAvEarlyFlag.value)
            keva.storeBoolean("optimize_appfly_early", OptimizeAppflyEarlyFlag.value)
            keva.storeBoolean("optimize_newuserjourney", OptimizeNewUserJourneyFlag.value)
            keva.storeBoolean("optimize_newuserjourneyelaborate", OptimizeNewUserJourneyElaborateFlag.value)
            run {
                val recUserService = ServiceManager.get().getService(IRecUserService::class.java)
                if (recUserService != null && recUserService.getRecUserController() != null) {
                    recUserService.getRecUserController().onAbUpdated()
                }
            }
            ActivityCloseChecker.instance.onAbUpdated()
            keva.storeInt("cold_boot_mainfragment_opt", SettingsProvider.getPrimaryProvider().getInt(31744, 2, "cold_boot_mainfragment_opt", true))
            keva.storeBoolean("no_network_opt", SettingsProvider.getPrimaryProvider().getBool(31744, "no_network_opt", true, false))
            keva.storeBoolean("optimize_webview", false)
            keva.storeInt("cold_boot_optim_v1", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "cold_boot_optim_v1", true))
            keva.storeInt("enable_request_tag", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "enable_request_tag", true))
            keva.storeInt("cold_boot_mainfragment_opt", SettingsProvider.getPrimaryProvider().getInt(31744, 2, "cold_boot_mainfragment_opt", true))
            keva.storeInt("splash_opt", SettingsProvider.getPrimaryProvider().getInt(31744, 18, "splash_opt", true))
            keva.storeInt("splash_new_factory_opt", SettingsProvider.getPrimaryProvider().getInt(31744, 1, "splash_new_factory_opt", true))
            run {
                val splashAd = ServiceManager.get().getService(ISplashAdService::class.java)
                splashAd?.onAbTestUpdated()
            }
            run {
                val sleepEnabled = BootRunnableFlags.isBit2Enabled()
                val sleepTime = ConfigSleepTime.getSleepTime()
                if (sleepEnabled) {
                    try {
                        Thread.sleep(sleepTime)
                    } catch (e: Exception) {
                    }
                }
            }
            keva.storeBoolean("passive_gecko_clean_enbled_v7", SettingsProvider.getPrimaryProvider().getBool(31744, "passive_gecko_clean_enbled_v7", true, false))
            keva.storeInt("preload_feed_count", SettingsProvider.getPrimaryProvider().getInt(31744, 1, "preload_feed_count", true))
            keva.storeBoolean("first_feed_msg_focus_send_opt", MsgFocusSendOptFlag.value)
            keva.storeBoolean("first_feed_msg_asynchronous_opt", MsgAsynchronousOptFlag.value)
            keva.storeBoolean("first_feed_msg_post_animation_opt", MsgPostAnimationOptFlag.value)
            keva.storeBoolean("first_feed_preloadcachevideocover_v2", PreloadCacheVideoCoverFlag.value)
            keva.storeBoolean("first_feed_preloadnetvideocover_v2", PreloadNetVideoCoverFlag.value)
            keva.storeBoolean("first_feed_usecachedcoverbitmap_v2", FirstFeedCachedCoverBitmapFlag.value)
            keva.storeBoolean("first_feed_dont_move_doframe_opt", DontMoveDoframeOptFlag.value)
            keva.storeInt("is_downgrade_splite_opt", SettingsProvider.getPrimaryProvider().getInt(31744, 1024, "is_downgrade_splite_opt", true))
            keva.storeInt("appflyer_opt", SettingsProvider.getPrimaryProvider().getInt(31744, 7, "appflyer_opt", true))
            keva.storeBoolean("optimize_andinflatethread", OptimizeAndInflateThreadFlag.value)
            keva.storeInt("optimize_preloadfeedtype", PreloadFeedTypeValue.value)
            keva.storeBoolean("optimize_asyncinflatefragmentmainpage_v2", AsyncInflateFragmentMainPageFlag.value)
            keva.storeBoolean("optimize_asyncinflatefragmentmain", AsyncInflateFragmentMainFlag.value)
            keva.storeBoolean("optimize_asyncinflatefragmentfeed", AsyncInflateFragmentFeedFlag.value)
            keva.storeBoolean("optimize_asyncinflatefragmentfeedfollow", AsyncInflateFragmentFeedFollowFlag.value)
            keva.storeLong("optimize_asyncinflateprofiledelaytime", AsyncInflateProfileDelayTime.value)
            keva.storeLong("degradation_pendinginterval", DegradationPendingIntervalValue.value)
            keva.storeBoolean("optimize_publishtabelaborate", OptimizePublishTabElaborateFlag.value)
            keva.storeBoolean("optimize_maintabstrip", OptimizeMainTabStripFlag.value)
            keva.storeBoolean("optimize_precreaterecommendfragment", OptimizePrecreateRecommendFragmentFlag.value)
            keva.storeBoolean("optimize_precreatefollowfragment", OptimizePrecreateFollowFragmentFlag.value)
            keva.storeBoolean("optimize_liveiconelaborate", OptimizeLiveIconElaborateFlag.value)
            keva.storeBoolean("optimize_asynccheckfission", OptimizeAsyncCheckFissionFlag.value)
            keva.storeBoolean("optimize_feedloading", OptimizeFeedLoadingFlag.value)
            keva.storeBoolean("optimize_reuseunconsumefeed", ReuseUnconsumeFeedFlag.value)
            keva.storeBoolean("optimize_preloawarmdvideocover", PreloadDVideoCoverFlag.value)
            keva.storeBoolean("optimize_preloadallvideo", PreloadAllVideoFlag.value)
            keva.storeInt("optimize_cachevideocount", CacheVideoCountValue.value)
            keva.storeInt("optimize_preloadwarmfeedcount", PreloadWarmFeedCountFlag.value)
            keva.storeBoolean("optimize_preloadwarmfragmentviews", PreloadWarmFragmentViewsFlag.value)
            keva.storeBoolean("optimize_preloadtabs", PreloadTabsFlag.value)
            keva.storeInt("splash_downgrade", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "splash_downgrade", true))
            SimpleDispatcherHolder.instance.update()
            keva.storeBoolean("optimize_deletefilesless128m", OptimizeDeleteFiles128mFlag.value)
            keva.storeBoolean("optimize_deletefilesless64m", OptimizeDeleteFiles64mFlag.value)
            keva.storeBoolean("key_string_builder_optimize", SettingsProvider.getPrimaryProvider().getBool(31744, "key_string_builder_optimize", true, false))
            keva.storeBoolean("key_jit_debug_info_optimize", SettingsProvider.getPrimaryProvider().getBool(31744, "key_jit_debug_info_optimize", true, true))
            keva.storeInt("key_anr_collect_interval_ab", SettingsProvider.getPrimaryProvider().getInt(31744, 500, "NpthANRCollectOpt", true))
            keva.storeInt("live_preParse_dns_exp", LivePreParseDnsExperiment.getValue())
            keva.storeBoolean("optimize_preloadinstance", OptimizePreloadInstanceFlag.value)
            keva.storeBoolean("optimize_preexecutehookwebview", OptimizePreexecuteHookWebviewFlag.value)
            keva.storeBoolean("optimize_hookmainassetv2", HookMainAssetV2Flag.value)
            keva.storeBoolean("optimize_launchactivity", OptimizeLaunchActivityFlag.value)
            run {
                val sleepEnabled = BootRunnableFlags.isBit2Enabled()
                val sleepTime = ConfigSleepTime.getSleepTime()
                if (sleepEnabled) {
                    try {
                        Thread.sleep(sleepTime)
                    } catch (e: Exception) {
                    }
                }
            }
            keva.storeBoolean("optimize_mainlooperenhance", OptimizeMainLooperEnhanceFlag.value)
            keva.storeBoolean("optimize_mainlooperprinter", OptimizeMainLooperPrinterFlag.value)
            keva.storeBoolean("optimize_unusedpreload", OptimizeUnusedPreloadFlag.value)
            keva.storeBoolean("optimize_userservice", OptimizeUserServiceFlag.value)
            keva.storeBoolean("optimize_disablefirstfission", OptimizeDisableFirstFissionFlag.value)
            keva.storeBoolean("enable_preload_codec_list", EnablePreloadCodecListFlag.value)
            keva.storeBoolean("optimize_preexecuteavenv", OptimizePreexecuteAvEnvFlag.value)
            keva.storeBoolean("optimize_preloadsplash", OptimizePreloadSplashFlag.value)
            keva.storeBoolean("optimize_enablelogtask_v3", OptimizeEnableLogTaskFlag.value)
            keva.storeBoolean("optimize_abreport", AbReportFlag.isEnabled())
            keva.storeLong("optimize_logbootfinishtaskinterval", OptimizeLogBootFinishTaskIntervalValue.value)
            keva.storeBoolean("optimize_videodecopt", OptimizeVideoDecOptFlag.value)
            keva.storeLong("optimize_delayliverequest", OptimizeDelayLiveRequestValue.value)
            keva.storeBoolean("optimize_disablesharerequest", OptimizeDisableShareRequestFlag.value)
            keva.storeBoolean("optimize_mainlooperservice", OptimizeMainLooperServiceFlag.value)
            keva.storeBoolean("optimize_anonymoushandler", OptimizeAnonymousHandlerFlag.value)
            keva.storeBoolean("optimize_loadedapkdispatcher", OptimizeLoadedApkDispatcherFlag.value)
            keva.storeBoolean("optimize_corehandler", OptimizeCoreHandlerFlag.value)
            keva.storeBoolean("optimize_assemhandler", OptimizeAssemHandlerFlag.isEnabled())
            keva.storeBoolean("optimize_dispatchedcontinuation", OptimizeDispatchedContinuationFlag.isEnabled())
            keva.storeBoolean("optimize_looperidle", OptimizeLooperIdleFlag.value)
            keva.storeBoolean("optimize_controlloadedapk", OptimizeControlLoadedApkFlag.value)
            keva.storeBoolean("optimize_degradepredrawable_v2", OptimizeDegradePreDrawableFlag.value)
            keva.storeBoolean("optimize_degradepreload", OptimizeDegradePreloadFlag.value)
            keva.storeInt("optimize_endlesslooper", OptimizeEndlessLooperValue.getValue())
            keva.storeBoolean("optimize_createbeforecreatetask_v2", OptimizeCreateBeforeCreateTaskFlag.value)
            keva.storeBoolean("optimize_logictab", OptimizeLogicTabFlag.value)
            keva.storeInt("app_widget_optimize_experiment_2370", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "app_widget_optimize_experiment_2370", true))
            keva.storeInt("main_looper_private_repo_opt_enable", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "main_looper_private_opt_switch", true))
            AnrDispatchBoostWriter.storeSettings()
            ClientSLIDataUploader.uploadIfNeeded()
            AppContextInitializer.initialize(AppContextHolder.getContext())
            keva.storeBoolean("tryplay_preexecute", PreloadPreexecuteFlag.setting.value as Boolean)
            keva.storeInt("settings_manager_notify_settings_experiment_2370", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "settings_manager_notify_settings_experiment_2370", true))
            keva.storeBoolean("enable_safe_air_cushion", SettingsProvider.getPrimaryProvider().getBool(31744, "enable_safe_air_cushion", true, false))
            val tryCatchProvider = SettingsProvider.getPrimaryProvider()
            val tryCatchDefault = TryCatchAbSetting.defaultValue
            keva.storeString(
                "dynamic_try_catch_ab",
                JsonUtils.toJson(
                    tryCatchProvider.getObject(
                        true,
                        "dynamic_try_catch_ab",
                        31744,
                        TryCatchConfig::class.java,
                        null,
                        2
                    )
                )
            )
            val tryCatchProvider2 = SettingsProvider.getPrimaryProvider()
            val tryCatchDefault2 = TryCatchAb2Setting.defaultValue
            keva.storeString(
                "dynamic_try_catch_ab2",
                JsonUtils.toJson(
                    tryCatchProvider2.getObject(
                        true,
                        "dynamic_try_catch_ab2",
                        31744,
                        TryCatchConfig::class.java,
                        null,
                        2
                    )
                )
            )
            keva.storeBoolean("disable_throwable_print_stack_trace", SettingsProvider.getPrimaryProvider().getBool(31744, "disable_throwable_print_stack_trace", true, false))
            keva.storeInt("key_binder_cache_1", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "key_binder_cache_1", true))
            keva.storeInt("key_jato_hwui_opt", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "key_jato_hwui_opt", true))
            keva.storeInt("feed_cache_video_opt", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "feed_cache_video_opt", true))
            keva.storeInt("feed_cache_get_order", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "feed_cache_get_order", true))
            keva.storeInt("feed_cache_preload_opt", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "feed_cache_preload_opt", true))
            keva.storeInt("xjl_feed_enter_homepage_binder_call_opt_v2", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "xjl_feed_enter_homepage_binder_call_opt_v2", true))
            keva.storeInt("xjl_feed_enter_homepage_binder_call_opt_v3", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "xjl_feed_enter_homepage_binder_call_opt_v3", true))
            val chipPlatform = ColdBootSingletonHolder.instance.chipPlatform
            if (chipPlatform == 2) {
                keva.storeInt("zl_perflock_mtk", SettingsProvider.getPrimaryProvider().getInt(31744, 60, "zl_perflock_mtk", true))
            } else if (chipPlatform == 3) {
                keva.storeInt("zl_perflock_kirin", SettingsProvider.getPrimaryProvider().getInt(31744, 46, "zl_perflock_kirin", true))
            }
            if (NetworkMonitor.initialized) {
                keva.storeInt("zl_network_ipc_fix", ZlNetworkIpcMode.getZlNetworkIpcMode())
            }
            keva.storeInt("feed_cache_filter_opt", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "feed_cache_filter_opt", true))
            keva.storeInt("fluency_downgrade_opt_v2", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "fluency_downgrade_opt_v2", true))
            keva.storeInt("cold_boot_mainAct_degradation", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "cold_boot_mainAct_degradation", true))
            keva.storeInt("set_main_thread_priority", SettingsProvider.getPrimaryProvider().getInt(31744, -100, "set_main_thread_priority", true))
            run {
                val sleepEnabled = BootRunnableFlags.isBit2Enabled()
                val sleepTime = ConfigSleepTime.getSleepTime()
                if (sleepEnabled) {
                    try {
                        Thread.sleep(sleepTime)
                    } catch (e: Exception) {
                    }
                }
            }
            KevaRepoHolder.refresh()
            ServiceManager.get().getService(IAVInitializer::class.java).updateAB()
            run {
                val sleepEnabled = BootRunnableFlags.isBit2Enabled()
                val sleepTime = ConfigSleepTime.getSleepTime()
                if (sleepEnabled) {
                    try {
                        Thread.sleep(sleepTime)
                    } catch (e: Exception) {
                    }
                }
            }
            keva.storeInt("thread_convergence_optimize_experiment", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "thread_convergence_optimize_experiment", true))
            keva.storeBoolean("performance_opt_great_reversal_2440", SettingsProvider.getPrimaryProvider().getBool(31744, "performance_opt_great_reversal_2440", true, false))
            keva.storeBoolean("performance_player_opt_great_reversal", SettingsProvider.getPrimaryProvider().getBool(31744, "performance_player_opt_great_reversal", true, false))
            keva.storeInt("ab_dynamic_feature_opt", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "ab_dynamic_feature_opt", true))
            keva.storeBoolean("feed_viewstub_opt", SettingsProvider.getPrimaryProvider().getBool(31744, "feed_viewstub_opt", true, false))
            keva.storeBoolean("coldboot_commerce_logic_opt_enable", ColdBootCommerceLogicOpt.isEnabled())
            keva.storeInt("paging_transition_experiment", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "paging_transition_experiment", true))
            keva.storeInt("fresco_executor_supplier_fix_experiment", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "fresco_executor_supplier_fix_experiment", true))
            keva.storeBoolean("tt_mall_top_tab_experiment", ServiceManager.get().getService(IECommerceMallService::class.java).hitTopTabExpExperiment())
            SettingsManager.getInstance()
            keva.storeString("sliver_tracker_str", SettingsManager.getStringValue("sliver_tracker_str", ""))
            SettingsManager.getInstance()
            keva.storeString("sliver_tracker_str_full", SettingsManager.getStringValue("sliver_tracker_str_full", ""))
            SettingsManager.getInstance()
            keva.storeString("sliver_scene_str", SettingsManager.getStringValue("sliver_scene_str", ""))
            SettingsManager.getInstance()
            keva.storeString("gwpasan_scene_action_setting", SettingsManager.getStringValue("gwpasan_scene_action_setting", ""))
            keva.storeBoolean("feed_viewstub_opt_v2", SettingsProvider.getPrimaryProvider().getBool(31744, "feed_viewstub_opt_v2", true, false))
            keva.storeFloat("xjl_feed_apm_sampling_opt", SettingsProvider.getPrimaryProvider().getFloat(31744, "xjl_feed_apm_sampling_opt", true, -1.0f))
            keva.storeFloat("xjl_feed_apm_sampling_opt_report_v1", SettingsProvider.getPrimaryProvider().getFloat(31744, "xjl_feed_apm_sampling_opt_report_v1", true, 1.0f))
            keva.storeInt("new_fps_monitor_exp", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "new_fps_monitor_exp", true))
            keva.storeInt("xjl_feed_apm_looper_println_opt", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "xjl_feed_apm_looper_println_opt", true))
            SettingsManager.getInstance()
            keva.storeBoolean("network_set_rxjava_error_handler", SettingsManager.getBooleanValue("network_set_rxjava_error_handler", true))
            keva.storeInt("double_color_ball_invalidate_delay_experiment", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "double_color_ball_invalidate_delay_experiment", true))
            keva.storeInt("fresco_fade_duration_disable_experiment", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "fresco_fade_duration_disable_experiment", true))
            keva.storeInt("fyp_animation_delay_experiment", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "fyp_animation_delay_experiment", true))
            val config = SearchConfigProvider.getInstance().getConfig(AppLogSendCallbackConfig.Model::class.java, AppLogSendCallbackConfig.defaultValue, "AppLog_send_callback_config", false)
            keva.storeString("AppLog_send_callback_config", JsonUtils.toJson(config))
            SettingsManager.getInstance()
            keva.storeString("lancet_hook_method_collector", SettingsManager.getStringValue("lancet_hook_method_collector", ""))
            BootFinishCpuMonitorList.update()
            AppLaunchCpuMonitorList.update()
            ReDexExperimentOpt.update()
            ColdBootConfigSync.syncExperiments()
            ColdBootConfigSync.syncSettings()
            keva.storeString("multi_scene_feed_components", JsonUtils.toJson(SearchConfigProvider.getInstance().getConfig(FeedMultiSceneComponentsData::class.java, null, "multi_scene_feed_components", true)))
            keva.storeInt("video_consistency_experiment", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "video_consistency_experiment", true))
            keva.storeLong("player_jato_boot_config", SettingsProvider.getPrimaryProvider().getLong(31744, 0L, "player_jato_boot_config", true))
            keva.storeLong("player_jato_start_activity_config", SettingsProvider.getPrimaryProvider().getLong(31744, 0L, "player_jato_start_activity_config", true))
            keva.storeLong("player_jato_start_service_config", SettingsProvider.getPrimaryProvider().getLong(31744, 0L, "player_jato_start_service_config", true))
            keva.storeLong("player_jato_receiver_config", SettingsProvider.getPrimaryProvider().getLong(31744, 0L, "player_jato_receiver_config", true))
            keva.storeLong("player_jato_pager_scroll_config", SettingsProvider.getPrimaryProvider().getLong(31744, 0L, "player_jato_pager_scroll_config", true))
            keva.storeLong("player_jato_pager_adapter_config", SettingsProvider.getPrimaryProvider().getLong(31744, 0L, "player_jato_pager_adapter_config", true))
            keva.storeLong("player_jato_view_scroll_config", SettingsProvider.getPrimaryProvider().getLong(31744, 0L, "player_jato_view_scroll_config", true))
            keva.storeLong("player_jato_view_adapter_config", SettingsProvider.getPrimaryProvider().getLong(31744, 0L, "player_jato_view_adapter_config", true))
            keva.storeLong("player_jato_boost_min_interval", SettingsProvider.getPrimaryProvider().getLong(31744, 500L, "player_jato_boost_min_interval", true))
            keva.storeBoolean("zero_video_view_monitor_olduser_exp", SettingsProvider.getPrimaryProvider().getBool(31744, "zero_video_view_monitor_olduser_exp", true, false))
            keva.storeInt("v_provider_cache_experiment", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "v_provider_cache_experiment", true))
            keva.storeInt("slow_method_drop_count_index_experiment", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "slow_method_drop_count_index_experiment", true))
            keva.storeInt("app_launcher_cpu_stage", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "app_launcher_cpu_stage", true))
            keva.storeInt("xjl_alog_report_by_thread_pool_exp", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "xjl_alog_report_by_thread_pool_exp", true))
            AlogThreadPoolExperiment.apply()
            keva.storeInt("xjl_tux_auto_size_cache_exp", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "xjl_tux_auto_size_cache_exp", true))
            keva.storeInt("feed_small_screen_for_size_experiment", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "feed_small_screen_for_size_experiment", true))
            keva.storeInt("feed_small_screen_for_size_no_bottom_experiment", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "feed_small_screen_for_size_no_bottom_experiment", true))
            keva.storeInt("xjl_feed_alog_sampling_exp", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "xjl_feed_alog_sampling_exp", true))
            keva.storeInt("xjl_feed_sync_frame_state_opt_exp", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "xjl_feed_sync_frame_state_opt_exp", true))
            keva.storeInt("xjl_feed_sync_frame_opt_type_exp", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "xjl_feed_sync_frame_opt_type_exp", true))
            if (SearchLowEndDowngradeHolder.searchLowEndDowngrade()) {
                (ServiceManager.get().getService(ISearchServiceLowEnd::class.java) as BatchTickable).tick()
            } else {
                SearchTracker.instance.tick()
            }
            OptimizeTabManagerFlag.update()
            FeedAbSync.sync()
            PlayerAbSync.sync()
            LaunchAbSync.sync()
            RuntimeFlags.syncStartupFlags()
            RuntimeFlags.syncRuntimeFlags()
            RuntimeFlags.syncDebugFlags()
            keva.storeBoolean("aot_disable_opt", SettingsProvider.getPrimaryProvider().getBool(31744, "aot_disable_opt", true, false))
            keva.storeInt("big_screen_bottom_height", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "big_screen_bottom_height", true))
            keva.storeInt("system_launch_ab_preload_experiment", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "system_launch_ab_preload_experiment", true))
            keva.storeLong("aot_threshold_opt", SettingsProvider.getPrimaryProvider().getLong(31744, -1L, "aot_threshold_opt", true))
            SettingsManager.getInstance()
            keva.storeBoolean("enable_assem_log_settings", SettingsManager.getBooleanValue("enable_assem_log_settings", false))
            keva.storeBoolean("follow_feed_viewstub_opt", SettingsProvider.getPrimaryProvider().getBool(31744, "follow_feed_viewstub_opt", true, false))
            SettingsManager.getInstance()
            keva.storeInt("tab_preload_for_fcp", SettingsManager.getIntValue("tab_preload_for_fcp", 0))
            SettingsManager.getInstance()
            keva.storeInt("adjust_clear_six_tab_result", SettingsManager.getIntValue("adjust_clear_six_tab_result", 0))
            keva.storeInt("feed_tab_platform_enable", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "feed_tab_platform_enable", true))
            keva.storeInt("ultimate_inflater_layout_preload_for_fyp_at_lest_2880", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "ultimate_inflater_layout_preload_for_fyp_at_lest_2880", true))
            FriendsExperimentSettings.config.value
            if (SettingsProvider.getPrimaryProvider().getInt2(31744, -1, 2, "tt_friends_experiment", true) != -1) {
                keva.storeInt("tt_friends_experiment", SettingsProvider.getPrimaryProvider().getInt2(31744, -1, 2, "tt_friends_experiment", true))
            }
            val indexOnTop = (
                if (MainTabManager.hasFriendsTab(false)) FriendsTabTopExperiment.defaultConfig
                else FriendsTabTopExperiment.config.value as FriendsTabTopExperiment.FriendsTabTopConfig
                ).indexOnTop
            if (indexOnTop != -1) {
                keva.storeInt("tt_friends_top_tab_experiment_index", indexOnTop)
            }
            keva.storeInt("zl_background_runnable1", SettingsProvider.getPrimaryProvider().getInt(31744, 1, "zl_background_runnable1", true))
            ServiceManager.get().getService(IAccountFeatureFlagService::class.java).refreshFeatureFlags()
            keva.storeBoolean("vk_init_provider_startup_experiment", SettingsProvider.getPrimaryProvider().getBool(31744, "vk_init_provider_startup_experiment", true, false))
            keva.storeInt("splash_realtime", SplashRealtimeValue.getValue())
            keva.storeLong("splash_realtime_timeout", SplashRealtimeTimeoutValue.getValue())
            keva.storeBoolean("splash_realtime_np", RealTimeSplashGate.isEnabled())
            keva.storeLong("splash_realtime_np_delay_time", SplashRealtimeNpDelayValue.getValue())
            keva.storeInt("traffic_monitor_experiment", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "traffic_monitor_experiment", true))
            keva.storeFloat("traffic_monitor_sampling_experiment", SettingsProvider.getPrimaryProvider().getFloat(31744, "traffic_monitor_sampling_experiment", true, 1.0f))
            keva.storeInt("tt_check_app_compat_theme_opt", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "tt_check_app_compat_theme_opt", true))
            keva.storeInt("tt_theme_enforcement_opt", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "tt_theme_enforcement_opt", true))
            keva.storeInt("tt_resources_compat_opt", ResourcesCompatOptHolder.getResourcesCompatOpt())
            keva.storeInt("tt_disable_event_tracker_opt", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "tt_disable_event_tracker_opt", true))
            keva.storeInt("tt_tracing_return_false_opt", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "tt_tracing_return_false_opt", true))
            keva.storeInt("max_bitmap_cache_mb", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "max_bitmap_cache_mb", true))
            keva.storeInt("max_anim_cache_mb", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "max_anim_cache_mb", true))
            keva.storeInt("max_encoded_cache_mb", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "max_encoded_cache_mb", true))
            keva.storeFloat("max_cache_proportion", SettingsProvider.getPrimaryProvider().getFloat(31744, "max_cache_proportion", true, 0.33f))
            keva.storeInt("tt_logger_and_tostring_opt", LoggerToStringOptHolder.getLoggerToStringOpt())
            keva.storeInt("tt_set_max_spins", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "tt_set_max_spins", true))
            keva.storeInt("top_thread_runnable_experiment", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "top_thread_runnable_experiment", true))
            keva.storeInt("content_capture_opt", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "content_capture_opt", true))
            PrefsUtil.saveGsonAdapterOpt(AppContextProvider.getApplication(), SettingsProvider.getPrimaryProvider().getInt(31744, 0, "key_gson_get_adapter_1", true))
            keva.storeBoolean("open_bdtracker_event_priority", SettingsProvider.getPrimaryProvider().getBool(31744, "open_bdtracker_event_priority", true, false))
            keva.storeInt("gecko_clean_phase_three_experiment", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "gecko_clean_phase_three_experiment", true))
            keva.storeInt("gecko_clean_phase_three_expire_day_experiment", SettingsProvider.getPrimaryProvider().getInt(31744, 7, "gecko_clean_phase_three_expire_day_experiment", true))
            keva.storeBoolean("ttk_a11y_system_setting_track_enabled", SettingsProvider.getPrimaryProvider().getBool(31744, "ttk_a11y_system_setting_track_enabled", true, false))
            keva.storeInt("aweme_oncreate_before_super_tasks_anr_opt", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "aweme_oncreate_before_super_tasks_anr_opt", true))
            keva.storeInt("apm_init_push_process_opt", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "apm_init_push_process_opt", true))
            keva.storeBoolean("strict_mode_thread_policy_violation_check", SettingsProvider.getPrimaryProvider().getBool(31744, "strict_mode_thread_policy_violation_check", true, false))
            LaunchSettingsSync.syncSettings()
            keva.storeInt("paging_transition_more_fast_scroll_experiment", SettingsProvider.getPrimaryProvider().getInt(31744, 0, "paging_transition_more_fast_scroll_experiment", true))
            keva.storeString(
                "spark_webview_optimize_experiment",
                JsonUtils.toJson(
                    SettingsProvider.getPrimaryProvider().getList(
                        SparkWebViewOptimizeExperiment.WebViewOptimizeModel::class.java,
                        SparkWebViewOptimizeExperiment.defaultValue,
                        "spark_webview_optimize_experiment",
                        true
                    )
                )
            )
            keva.storeString(
                "spark_ecom_optimize_experiment",
                JsonUtils.toJson(
                    SettingsProvider.getPrimaryProvider().getList(
                        SparkEcomOptimizeExperiment.EcomOptimizeModel::class.java,
                        SparkEcomOptimizeExperiment.defaultValue,
                        "spark_ecom_optimize_experiment",
                        true
                    )
                )
            )
            SettingsManager.getInstance()
            keva.storeString("ms_settings_android", SettingsManager.getStringValue("ms_settings_android", "5d3a57922d5da57e49f3625d79d0d4669632612f6582c496d8487843468bbb85fcbe5f71fde92348b08d9efdd9971c3040dcbab55c2b2843"))

            if (SparkIABOptimizeFlag.isEnabled()) {
                keva.storeBoolean("spark_enable_e2e_tracing", SettingsProvider.getPrimaryProvider().getBool2(31744, 2, "spark_enable_e2e_tracing", true, false))
                SettingsManager.getInstance()
                keva.storeString("spark_i18n_starling_prefix", SettingsManager.getStringValue("spark_i18n_starling_prefix", "10/starling/resource"))
                keva.storeString(
                    "spark_iab_optimize_config",
                    JsonUtils.toJson(
                        SettingsProvider.getPrimaryProvider().getObject(
                            true,
                            "spark_iab_optimize_config",
                            31744,
                            SparkIABOptimizeConfig.SparkIABOptimizeConfigModel::class.java,
                            SparkIABOptimizeConfig.defaultValue,
                            2
                        )
                    )
                )
            }

            if (GeckoOfflineChecker.isEnabled()) {
                keva.storeStringArray(
                    "aweme_gecko_offline_host_prefix",
                    SettingsManager.getInstance().getValueSafely("aweme_gecko_offline_host_prefix", Array<String>::class.java, null) as Array<String>?
                )
                keva.storeString(
                    "gecko_cdn_config",
                    JsonUtils.toJson(
                        SettingsManager.getInstance().getValueSafely("gecko_cdn_config", n::class.java, GeckoCdnConfigDefault.defaultValue)
                    )
                )
                keva.storeBoolean("use_quick_view_monitor", SettingsProvider.getPrimaryProvider().getBool(31744, "use_quick_view_monitor", true, false))
                keva.storeString(
                    "jsb_secure_auth_config",
                    JsonUtils.toJson(
                        SettingsManager.getInstance().getValueSafely("jsb_secure_auth_config", JsbSecureAuthConfigSettings.JsbSecureAuthConfigModel::class.java, JsbSecureAuthConfigSettings.defaultValue)
                    )
                )
                keva.storeString(
                    "search_elements_async_white_list",
                    JsonUtils.toJson(
                        SettingsProvider.getPrimaryProvider().getList(
                            List::class.java,
                            SearchWhiteListDefault.defaultValue,
                            "search_elements_async_white_list",
                            true
                        )
                    )
                )
                keva.storeString(
                    "hybrid_monitor_settings_android",
                    JsonUtils.toJson(
                        SettingsManager.getInstance().getValueSafely("hybrid_monitor_settings_android", n::class.java, HybridMonitorAndroidDefault.defaultValue)
                    )
                )
                keva.storeString(
                    "hybrid_monitor_settings_timing",
                    JsonUtils.toJson(
                        SettingsManager.getInstance().getValueSafely("hybrid_monitor_settings_timing", n::class.java, HybridMonitorTimingDefault.defaultValue)
                    )
                )
                keva.storeBoolean("BDXBridgeManagerOptimize", SettingsProvider.getPrimaryProvider().getBool(31744, "BDXBridgeManagerOptimize", true, false))
                SettingsManager.getInstance()
                keva.storeBoolean("BDXBridgeWebviewMemoryLeak", SettingsManager.getBooleanValue("BDXBridgeWebviewMemoryLeak", true))
                keva.storeString(
                    "spark_lynx_bridge_thread_dispatcher",
                    JsonUtils.toJson(
                        SettingsManager.getInstance().getValueSafely(
                            "spark_lynx_bridge_thread_dispatcher",
                            SparkLynxBridgeThreadDispatcherSettings.SparkLynxBridgeThreadDispatcherModel::class.java,
                            SparkLynxBridgeThreadDispatcherSettings.defaultValue
                        )
                    )
                )
                SettingsManager.getInstance()
                keva.storeBoolean("bdxbridge_log_control", SettingsManager.getBooleanValue("bdxbridge_log_control", false))
                keva.storeString(
                    "jsb_sdk_error_block_jsb_list",
                    JsonUtils.toJson(
                        SettingsManager.getInstance().getValueSafely("jsb_sdk_error_block_jsb_list", JsbSdkErrorBlockJsbListSettings.JsbSdkErrorBlockJsbListModel::class.java, JsbSdkErrorBlockJsbListSettings.defaultValue)
                    )
                )
                SettingsManager.getInstance()
                keva.storeBoolean("auth_fallback_solution_optimize", SettingsManager.getBooleanValue("auth_fallback_solution_optimize", false))
                keva.storeString(
                    "sdui_enable_switch",
                    JsonUtils.toJson(
                        SettingsManager.getInstance().getValueSafely(
                            "sdui_enable_switch",
                            SDUIGlobalSettings.SduiEnableSwitchModel::class.java,
                            SDUIGlobalSettings.defaultValue
                        )
                    )
                )
                keva.storeString(
                    "forest_strategy_settings",
                    JsonUtils.toJson(
                        SettingsManager.getInstance().getValueSafely("forest_strategy_settings", ForestStrategy::class.java, ForestStrategyHolder.instance)
                    )
                )
                keva.storeString(
                    "tiktok_font_interception",
                    JsonUtils.toJson(
                        SettingsManager.getInstance().getValueSafely("tiktok_font_interception", n::class.java, TiktokFontDefault.defaultValue)
                    )
                )
                keva.storeString(
                    "tiktok_intercept_illegal_bundle_config",
                    JsonUtils.toJson(
                        SettingsManager.getInstance().getValueSafely(
                            "tiktok_intercept_illegal_bundle_config",
                            TiktokInterceptIllegalBundleConfigModel::class.java,
                            IllegalBundleConfigHolder.defaultConfig
                        )
                    )
                )
                keva.storeString(
                    "tiktok_intercept_third_party_cdn_resource_config",
                    JsonUtils.toJson(
                        SettingsManager.getInstance().getValueSafely(
                            "tiktok_intercept_third_party_cdn_resource_config",
                            TiktokInterceptThirdPartyCdnResourceConfigModel::class.java,
                            TiktokCdnConfigHolder.defaultConfig
                        )
                    )
                )
                SettingsManager.getInstance()
                keva.storeString("spark_hide_loading_js", SettingsManager.getStringValue("spark_hide_loading_js", ""))
                keva.storeString(
                    "ug_spark_optimization",
                    JsonUtils.toJson(
                        SettingsManager.getInstance().getValueSafely("ug_spark_optimization", SparkOptimizationModel::class.java, SparkOptimizationProvider.defaultValue)
                    )
                )
                SettingsManager.getInstance()
                keva.storeBoolean("incentive_preload_flag", SettingsManager.getBooleanValue("incentive_preload_flag", false))
                keva.storeString(
                    "incentive_reuse_urls",
                    JsonUtils.toJson(
                        SettingsManager.getInstance().getValueSafely("incentive_reuse_urls", Array<String>::class.java, IncentiveReuseUrls.defaultValue)
                    )
                )
            }

            ColdBootPrefs.putOption("4050_sp_sync_opt", SpSyncOptValue.getSpSyncOpt())
            ColdBootPrefs.putOption("4120_internal_get_process_name_opt", ProcessNameOptValue.getProcessNameOpt())
            ColdBootPrefs.putOption("4130_app_init_preload_opt", AppInitPreloadSettings.getAppInitPreloadOpt())
            ColdBootPrefs.putOption("cold_boot_keva_adv_opt", SplashParamOptimizer.getOption())
            ColdBootPrefs.putOption("cold_boot_preload_pumbaa_so", PreloadPumbaaSo.getOption())
            AppInitPreloadSettings.setDisableTTWebView(!TTWebViewEnableStatusSettings.getConfig().isTTWebViewEnabled)

            val isLessMadviseOptConfigContainWebViewSo = if (
                SettingsProvider.getPrimaryProvider().getInt2(31744, 0, 2, "less_madvise_opt_config_mode", true) == 1 &&
                SettingsProvider.getPrimaryProvider().getString(31744, 2, "less_madvise_opt_files", "", true).contains("webview.apk")
            ) true else false
            ColdBootPrefs.putOption("resource_not_found_fix", ResourceNotFoundFixValue.getValue())
            AppInitPreloadSettings.setLessMadviseWebView(isLessMadviseOptConfigContainWebViewSo)
            AppInitPreloadSettings.setWebViewSdkCheck(WebViewSdkChecker.check())
            AppInitPreloadSettings.setClassPreloadDexImageSize(ClassPreloadDexImageSize.getValue())

            AppInitPreloadSettings.setColdBootDelay((ColdBootDelayHolder.setting.value as Number).toInt())
            AppInitPreloadSettings.setColdBootRecord((ColdBootRecordHolder.setting.value as Number).toInt())
            AppInitPreloadSettings.setClassMarkNoClinit(ColdBootClassMarkNoCinit.getValue())

            ColdBootPrefs.putOption("cold_boot_disable_verify_apex_max_version", ColdBootApexVersion.getValue())

            ColdBootSettingsHolder.sync()
            ColdBootConfigSync.syncLateConfig()

            keva.storeBoolean("report_bg_init_status", ReportBgInitConfig.isReportBgInitEnabled())
            KevaImpl.getRepo("settings_v3_config", 1).storeBoolean("tt_use_libra_config_and", true)

            try {
                if (ColdBootHolder.pendingReport != null) {
                    val currentTimeMillis = System.currentTimeMillis() - ColdBootHolder.startTimeMillis
                    val executor: ScheduledExecutorService = ExecutorFactory.getScheduledExecutor()
                    // Runs no earlier than 30 seconds after the recorded start time.
                    executor.schedule(
                        RunnableTask89(executor, 103),
                        if (30000L - currentTimeMillis > 0L) 30000L - currentTimeMillis else 0L,
                        TimeUnit.MILLISECONDS
                    )
                }
                ColdBootHolder.report()
                val context = AppContextHolder.getContext()
                LaunchProtectService.init(context)
            } catch (e: Throwable) {
            }

            val context: Context = AppContextHolder.getContext()
            if (!LifeguardProtect.initialized) {
                LifeguardProtect.init(
                    context,
                    SettingsManager.getInstance()
                        .getValueSafely("lifeguard_config", h::class.java, null) as h?
                )
                LifeguardProtect.initialized = true
            }

            if (!AirCushionSettings.initialized) {
                AirCushionSettings.init(
                    SettingsManager.getInstance()
                        .getValueSafely("safe_cushion_config", h::class.java, null) as h?
                )
                AirCushionSettings.initialized = true
            }

            ColdBootAbState.abConfigStored = true

            if (DeferredTaskSetting.setting.value as Boolean) {
                val task = AFwS178S0000000_4.`get$arr$`(2875)
                TaskRunner.callInBackground(FunctionCallable(task))
            }
        }
    }

    override fun requestSettings() {
        ABSettingsCore.getInstance()
        val requestBundle = FallbackEvent()
        requestBundle.name = "settings_v3_fallback_to_v1"
        EventLogger.log(FallbackEventTask(requestBundle))
        AbApiHolder.api.value.querySettings()
            .onSuccess(SettingsResponseHandler(5))
            .continueWith(SettingsResponseHandler(6), TaskRunner.uiExecutor, null)
        if (FallbackRequestState.pending) {
            FallbackRequestState.retry()
        }
    }

    override fun listen(listener: SimpleDispatcher?) {
        listeners.add(listener)
    }

    @Throws(JSONException::class)
    override fun saveSettings(settings: n?) {
        val wrapper = n()
        wrapper.LJJ("data", settings)
        AbSettingsStore.save(wrapper)
    }

    override fun refreshAbTest(finish: Boolean) {
        val startTime = System.currentTimeMillis()
        BoostStatsRecorder.instance.onComplete(3, finish)
        if (finish) {
            if (RefreshSettingFlag.setting.value as Boolean) {
                ThreadPoolHelper.getBackgroundExecutor().execute(RunnableTask89(this, 59))
            } else {
                if (AbUpdateConfig.asyncNotify) {
                    DispatchUtils.postDelayed(300L, MainDispatcherHolder.instance.dispatcher, RunnableTask89(this, 61))
                } else {
                    storeColdBootConfig()
                }
                ErrorLogger.log(4, "InterestSelectExperiment", "ab value refresh success,start to notify")
                try {
                    for (listener in listeners) {
                        listener?.dispatch()
                    }
                } catch (e: ConcurrentModificationException) {
                    ErrorLogger.logException(e)
                }
                if (AbUpdateConfig.asyncNotify) {
                    DispatchUtils.post(MainDispatcherHolder.instance.dispatcher, RunnableTask79(49))
                } else {
                    SettingsManager.getInstance()
                    SafeViewChecker.setEnabled(SettingsManager.getBooleanValue("enable_safe_view_checker", false))
                    val settingsRequestService = ServiceManager.get()
                        .getService(ISettingsRequestService::class.java)
                    val appContext = AppContextHolder.getContext()
                    settingsRequestService.fetchSettings(appContext)
                }
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val duration = System.currentTimeMillis() - startTime
            TMSamplerRegistry.get("system_launch").record(duration, "AbTestManager:onAbTestCompleteEvent")
        }
    }
}
