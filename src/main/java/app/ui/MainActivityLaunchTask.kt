/*
 * Runs start-up work for the main screen each time it is invoked, and returns at once if the
 * helper's host is not a BaseActivity. When the UG service is not ready and the launch came
 * neither from a notification nor from a link carrying gd_label, it rebuilds the launch URI with
 * launch-source, cold-launch, network, cache, device, package and locale parameters and routes it
 * through SchemeRouter. It then reports push permission, preload-resource and dynamic-module
 * coverage, prepares special activities, schedules a timed callback, records the app open in a
 * key-value store and a database table, probes for a system service on some device brands, and may
 * publish a removal shortcut. Flags on FlagConfig8, ResourcePreloader and SwitchState8 are cleared
 * or set here, so later invocations skip or change those steps.
 */
package app.ui

import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.DeadObjectException
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.common.MobClick
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.deeplink.IDeepLinkService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.INewUserJourneyService
import com.ss.android.ugc.aweme.launcher.service.shortcut.IShortcutService
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import com.ss.android.ugc.aweme.specact.api.ISpecActService
import com.ss.android.ugc.aweme.ug.IUgCommonService
import com.ss.android.ugc.aweme.ug.appstart.MainActivityHelperAssem
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import unnamed.ResourcePreloader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * Used as a plain function object; all work happens in invoke, which reads the host activity from
 * the helper it is given.
 */
class MainActivityLaunchTask(val helper: MainActivityHelperAssem) : () -> Unit {

    override fun invoke() {
        val activity: BaseActivity = helper.hostActivity() as? BaseActivity
            ?: return
        // Writes the current switch value on every launch, so the stored flag always matches the
        // switch at the time of the latest launch.
        if (DauHookSwitch.enabled.value) {
            Keva.getRepo("main_activity_helper").storeBoolean("enable_dau_hook", true)
        } else {
            Keva.getRepo("main_activity_helper").storeBoolean("enable_dau_hook", false)
        }
        val uGService =
            ServiceManager.get().getService(IUgCommonService::class.java)
        // The labelled run block lets the early exits below leave only the synthetic routing,
        // while the rest of invoke still runs.
        if (!uGService.isUgReady) run launch@{
            try {
                val intent: Intent = activity.getIntent()
                val uri: Uri? = intent.data
                val fromNotification =
                    intent.getBooleanExtra("from_notification", false)

                val schemeLaunch: String? = uri?.let { it1 ->
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        it1,
                        "gd_label"
                    )
                }
                // A notification launch or a link that already carries gd_label keeps its own
                // route, so no synthetic launch URI is built or routed.
                if (fromNotification || schemeLaunch != null) {
                    return@launch
                }

                // A failure while reading the extras is treated the same as having no extras, and
                // both launch_method and channel then stay at their defaults.
                val extra = try {
                    intent.extras
                } catch (e: Exception) {
                    null
                }
                // Defaults to enter_launch and is replaced only by a launch_method string found
                // two bundles deep, in INTENT_BTM and then INTENT_BTM_ORIGINAL_INTENT_EXTRAS.
                var inhouseLaunchSource = "enter_launch"
                var channel: String? = null
                val btrm = extra?.getBundle("INTENT_BTM")
                val bespokeLaunchMethod =
                    btrm?.getBundle("INTENT_BTM_ORIGINAL_INTENT_EXTRAS")?.getString(
                        "launch_method"
                    )
                if (bespokeLaunchMethod != null) {
                    inhouseLaunchSource = bespokeLaunchMethod
                }
                channel = btrm?.getBundle("INTENT_BTM_ORIGINAL_INTENT_EXTRAS")?.getString(
                    "channel"
                )
                // behavior analysis
                if (ComplianceServiceProvider.getPNSDeviceConsentService()
                        .checkPolicy(null)
                ) {
                    // This event is sent only when the consent check passes, and its label is
                    // always enter_launch, even when the launch source above was overridden.
                    val click = MobClick.obtain()
                    click.setEventName("launch_app")
                    click.setLabelName("enter_launch")
                    EventTracker43.onEvent(click)
                }

                val launch_url_raw = uri ?: UriProtector.parse("")

                val f = CacheStateManager.instance.isCacheAvailable()
                val launchNetworkType =
                    ServiceManager.get()
                        .getService(INetworkStateService::class.java)?.getEffectiveConnectionType()
                // Uri.Builder returns itself from appendQueryParameter, so this chain, the
                // conditional ug_launch_method in apply, and the later appends to d all change one
                // builder. For a cold launch with cache present, the query gains is_cold_launch=1
                // and is_have_cache=true.
                val c = launch_url_raw?.buildUpon()?.appendQueryParameter(
                    "launch_method", inhouseLaunchSource
                )?.apply {
                    if (pluggableSpi(IDeepLinkService::class.java)?.isDeepLinkEnabled() == true) {
                        this.appendQueryParameter("ug_launch_method", "enter_launch")
                    }
                }?.appendQueryParameter(
                    "is_cold_launch",
                    if (FlagConfig8.instance.coldLaunch) "1" else "0"
                )
                    ?.appendQueryParameter(
                        "needlaunchlog",
                        "true"
                    )
                    ?.appendQueryParameter(
                        "launch_network_status",
                        launchNetworkType?.toString()
                    )
                    ?.appendQueryParameter(
                        "is_have_cache",
                        "$f"
                    )
                    ?.appendQueryParameter(
                        "device_ram_type",
                        DeviceTypeInfo.ramType(activity).toString()
                    )
                    ?.appendQueryParameter(
                        "device_go_type",
                        DeviceTypeInfo.goType().toString()
                    )
                    ?.appendQueryParameter(
                        "is_gp_large_screen",
                        "0"
                    )
                    ?.appendQueryParameter(
                        "is_pad",
                        "" + AppConfigHolder5.instance.settings().deviceInfo().isPad
                    )

                // Yields 3 when the first package name resolves, 2 when only the second resolves,
                // and 1 when neither does. runCatching turns a lookup failure into the failure
                // branch of fold.
                val lemonPackageType = with(AppContextHolder20) {
                    context.runCatching {
                        PackageManagerProxy.getPackageInfo(packageManager, "com.lemon.lvoverus", 0)
                    }.fold({
                        "3"
                    }, {
                        if (context.runCatching {
                                PackageManagerProxy.getPackageInfo(
                                    packageManager,
                                    "com.lemon.lvoverseas",
                                    0
                                )
                            }.isSuccess)
                            "2"
                        else "1"
                    })
                }

                // A missing I18n service or a null locale gives the fallback instead of a null
                // parameter.
                val i18nAppLocale: String? = with(AppContextHolder20) {
                    pluggableSpi(I18nServiceApi::class.java)?.managerApi()
                        ?.getLocale(context)
                } ?: ""
                val d = c?.appendQueryParameter("cc_mode", lemonPackageType)?.appendQueryParameter(
                    "locale",
                    i18nAppLocale
                );
                // channel is appended only when the nested extras carried one; d is the same
                // builder, so the value that is discarded still reaches the built URI.
                if (channel != null) {
                    d?.appendQueryParameter(
                        "channel",
                        channel
                    );
                }

                // An exception anywhere above drops out to the empty catch, so nothing is routed
                // and coldLaunch stays set for the next invocation.
                val schemeUri = d?.build()
                SchemeRouter.forActivity(activity).route(schemeUri)

                // Clearing the flag after the first routed launch makes every later URI carry
                // is_cold_launch=0.
                if (FlagConfig8.instance.coldLaunch) {
                    FlagConfig8.instance.coldLaunch = false
                }
            } catch (exception: Exception) {

            }
        }
        // The value is 0 when push is authorized and 1 when it is not, under the same event name.
        if (PermissionChecker3.isPushAuthorized(activity)) {
            EventReporter36.report(
                "aweme_push_authority_rate",
                0, null
            )
        } else {
            EventReporter36.report(
                "aweme_push_authority_rate",
                1, null
            )
        }
        ResourcePreloader.run {
            var context = activity.applicationContext
            // The application fallback is used only when the switch allows it and the activity has
            // no application context.
            if (AppContextHolder2.useApplicationFallback && context == null) {
                context = AppContextHolder2.application
            }
            // Once preloaded is set, by the last line of this block, later invocations skip the
            // whole preload report.
            if (ResourcePreloader.preloaded) {
                return@run
            }
            val coveredViaImageArchives = ArrayList<Int>()
            val preloadContents = ArrayList<Any?>()
            // Reads preload_resource_1.txt through preload_resource_6.txt. A result counts only
            // when its first element is true, and its position plus one is recorded, so successes
            // on files 1 and 3 give [1, 3].
            val bundle = (1..6).map() {
                ResourcePreloader.readPreloadResource(context, "preload_resource_$it.txt")
            }

            bundle.forEachIndexed { index, pair ->
                if (pair.first) {
                    coveredViaImageArchives.add(index + 1)
                    preloadContents.add(pair.second)
                }
            }

            val coveredViaImageAssets =
                ResourcePreloader.readPreloadResource(context, "preload_large_resource.txt")
            // The large-resource file adds its content but no number, so only new_module_covered
            // reports it.
            if (coveredViaImageAssets.first) {
                preloadContents.add(coveredViaImageAssets.second)
            }

            // one bit per installed dynamic feature module, df_preload_6 first
            var installedModuleBitmaskCode = 0
            for (key in 6 downTo 1) {
                val exp = pluggableSpi(IPluginService::class.java)
                val installed = exp?.let { service ->
                    service.checkPluginInstalled("df_preload_$key")
                } ?: false
                // Shifting left and adding each bit leaves df_preload_6 in the highest bit. With
                // only modules 6 and 1 installed, the loop gives 1, 2, 4, 8, 16, 33, so df_code is
                // 33. A missing plugin service counts as not installed.
                installedModuleBitmaskCode = installedModuleBitmaskCode * 2 + if (installed) 1 else 0
            }

            val f = EventParams3()
            f.putInt(installedModuleBitmaskCode, "df_code")
            // resource_fetch_success only reflects the six numbered files; the large-resource file
            // does not affect it.
            f.putObject(coveredViaImageArchives.isNotEmpty(), "resource_fetch_success")
            f.putObject(coveredViaImageArchives.contains(1), "df_1_covered")
            f.putObject(coveredViaImageArchives.contains(2), "df_2_covered")
            f.putObject(coveredViaImageArchives.contains(3), "df_3_covered")
            f.putObject(coveredViaImageArchives.contains(4), "df_4_covered")
            f.putObject(coveredViaImageArchives.contains(5), "df_5_covered")
            f.putObject(coveredViaImageArchives.contains(6), "df_6_covered")
            f.putObject(coveredViaImageAssets.first, "new_module_covered")
            f.putObject(
                preloadContents,
                "content"
            )
            EventTracker43.trackEventAll("preload_large_resource_fetch", f.params)

            ResourcePreloader.preloaded = true
        }

        // The same check gates TtsShortcutManager.start at the end of invoke.
        if (!ColdStartChecker.isAllowed) {
            DeeplinkTracker.reportEvent("enter_feed")
        }

        val specActService = ServiceManager.get()
            .getService(ISpecActService::class.java)
        // prepareSpecAct is called before initSpecAct, which gets the same application-context
        // fallback as the preload block.
        specActService.prepareSpecAct()
        val context = activity.applicationContext
        specActService.initSpecAct(
            if (AppContextHolder2.useApplicationFallback && context
                == null
            ) AppContextHolder2.application else context
        )
        // Schedules the shared callback on the holder's executor with a 10000 ms timeout.
        TaskExecutor9.withTimeout(10000L)
            .schedule(
                ScheduleCallbackHolder.callback,
                ExecutorHolder11.executor(), null
            )

        // The listener is attached to whatever is on top of the current activity stack at this
        // moment.
        ActivityStack2.current().top()
            .addListener(LaunchListener.instance)

        val deepLinkService = pluggableSpi(IDeepLinkService::class.java)
        deepLinkService?.run {
            onActivityLaunch(activity)
        }
        try {
            val sp = AppOpenStore.LIKE
            // The first record logs the open through recordOpen. The second one writes the same
            // kind of timestamp directly under key_app_last_open_time.
            val sp1: AppOpenRecord = AppOpenRecord(sp)
            sp1.recordOpen(System.currentTimeMillis())

            val sp2: AppOpenRecord = AppOpenRecord(sp)
            val now: Long = System.currentTimeMillis()
            sp2.lastOpenTime = now
            sp2.store.storeLong("key_app_last_open_time", now)

            val values: ContentValues = ContentValues()
            // Truncates the current time to local midnight, so 14:35:12.250 is stored as
            // 00:00:00.000 of that day, and all opens on one day share one open_time.
            val instance: Calendar = Calendar.getInstance()
            instance.setTimeInMillis(System.currentTimeMillis())
            instance.set(Calendar.HOUR_OF_DAY, 0)
            instance.set(Calendar.MINUTE, 0)
            instance.set(Calendar.SECOND, 0)
            instance.set(Calendar.MILLISECOND, 0)
            values.put("open_time", instance.getTimeInMillis())
            // Double-checked locking creates the helper at most once even when threads race. A
            // null database makes the insert a no-op, and any exception in this block is
            // swallowed.
            if (AppDatabaseHelper.instance == null) {
                synchronized(AppDatabaseHelper::class.java) {
                    if (AppDatabaseHelper.instance == null) {
                        AppDatabaseHelper.instance = AppDatabaseHelper()
                    }
                }
            }
            AppDatabaseHelper.instance!!.database?.insert("app_open", null, values)
            val logLevel = LogLevelHolder.level

            val ugService = ServiceManager.get().getService(IUgCommonService::class.java)
            "recordLaunchDate(" + SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Date(ugService.getLastSyncTime())) + ")"

        } catch (e: Exception) {
        }

        // The flag is set before probing, so the probe runs once even if it throws.
        if (!SwitchState8.checked) {
            SwitchState8.checked = true
            val u = run {
                // Locale.ROOT keeps lowercasing independent of the device language, so the brand
                // comparison below stays stable.
                Build.BRAND.lowercase(Locale.ROOT)
            }
            if (u == "tecno" || u == "infinix" || u == "itel") try {
                val isIt = (Intent("com.transsion.tms.sdk.TMS_SERVER")).let { serviceIntent ->
                    val flags =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) PackageManager.MATCH_SYSTEM_ONLY else 0
                    val packageManager = activity.getPackageManager()
                    if (packageManager == null) {
                        listOf<ResolveInfo>()
                    } else {
                        packageManager.queryIntentServices(serviceIntent, flags)
                    }
                }
                // Reports only when at least one service resolves. support_smart_net is 1 only
                // when the system property is exactly "1".
                if (isIt?.isNotEmpty() ?: false) {
                    val f = EventParams3()
                    f.putSanitized(
                        "support_smart_net",
                        if (SystemPropertyReader.get("ro.tran_bandwidth_alloc2_support") == "1"
                        ) "1" else "0"
                    )
                    EventTracker43.trackEventAll("support_system_level_perf_sdk", f.params)
                }
            } catch (e: DeadObjectException) {
            }
        }
        val getStringList = AgeGateCacheProvider.instance.getStringList(
            "main_lazy_doit"
        )
        // A null list skips the report. Each entry becomes a key with value 1, so an empty list
        // still sends an event with no keys.
        getStringList?.run {
            val event = EventParams3()
            for (one in getStringList) {
                event.putInt(1, one);
            }
            BackupReporter.instance.report(
                event,
                "first_launch_value_has_wrong_clean_up"
            )
        }

        ServiceManager.get().getService(INewUserJourneyService::class.java).onLaunch()
        // Dynamic shortcuts need API 25 (N_MR1) or later, and the config must also enable the
        // feature.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            if (UninstallRemoveConfig.uninstallRemoveData.enable) {
                val builder = IconDrawableBuilder();
                builder.width = DimensionUtils2.toPixel(DpConverter2.toPx(20));
                builder.height = DimensionUtils2.toPixel(DpConverter2.toPx(20));
                builder.resId = com.ss.android.ugc.tiktok.lite.R.raw.icon_x_mark_circle;
                builder.attrId = com.ss.android.ugc.tiktok.lite.R.attr.a0r;
                val bitmap = DrawableBitmapUtils2.toBitmap(builder.build(activity));
                var content: String? = ""
                // The label comes from one of two string resources picked by the config text; any
                // other text leaves it empty.
                if (UninstallRemoveConfig.uninstallRemoveData.text == "uninstall") {
                    content =
                        activity.getString(com.ss.android.ugc.tiktok.lite.R.string.ybh);
                } else if (UninstallRemoveConfig.uninstallRemoveData.text == "remove") {
                    content =
                        activity.getString(com.ss.android.ugc.tiktok.lite.R.string.ybj);
                }
                val battleCry =
                    UninstallRemoveConfig.uninstallRemoveData.link;
                // Builds one REMOVE_TIKTOK shortcut whose single entry is the configured link,
                // with a 20 dp icon drawn to a bitmap.
                val shortcuts: List<ShortcutInfo2> = Collections.singletonList(
                    ShortcutInfo2(
                        ShortcutType.REMOVE_TIKTOK,
                        content,
                        Icon.createWithBitmap(bitmap),
                        Collections.singletonList(battleCry), false, 1
                    )
                )
                // succeeded is true only when the service returns as many shortcuts as were passed
                // in, and null when the service is missing.
                val succeeded =
                    (pluggableSpi(IShortcutService::class.java))?.applyShortcuts(
                        shortcuts
                    )?.run {
                        this.size == shortcuts.size
                    }
            }
        }
        if (!ColdStartChecker.isAllowed) {
            TtsShortcutManager.start()
        }
    }
}
