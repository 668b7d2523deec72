/*
 * Builds a map of device, app and environment values for a probe event and merges it into that
 * event's parameters. collectDeviceInfo walks the configured native field names, computes each one
 * in a when branch, and drops those that throw or yield null. It then adds the pitaya fields,
 * ProbeService's default params and a probe_id, in that order. populateEvent calls it and layers
 * the event's own values on top, with entrance and event_name set in between. The object keeps no
 * state of its own and reads its services through getters on every access.
 */
package app.ui

import android.os.Build
import android.os.StatFs
import android.provider.Settings
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.WindowManager
import com.bytedance.applog.AppLog
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.AccountUserService
import com.ss.android.ugc.aweme.pipo.probe.ProbeService
import com.ss.android.ugc.aweme.pipo.probe.ab.PipoProbeSdkConfigSettings
import java.io.BufferedReader
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.BatteryManager

object DeviceInfoCollector2 {

    /**
     * A getter rather than a stored value, so each use asks PipoServices again and sees whatever
     * scene is current at that moment.
     */
    private val sceneHostService
        get() = PipoServices.getSceneHostService()

    private val appInfoService
        get() = PipoServices.getAppInfoService()

    @JvmStatic
    fun populateEvent(event: ProbeSDKEvent) {
        // The generated map is built before the event is touched; the order of the putAll calls
        // below decides which source wins on a shared key.
        val generateParams = collectDeviceInfo()
        if (event.params == null) {
            event.params = HashMap()
        }
        // Params already set on the event take precedence over the generated ones
        val originalParams = HashMap<String, Any?>()
        // The copy has to be taken before the clear on the next line, because that clear empties
        // the very map the original values would otherwise come from.
        event.params?.let { originalParams.putAll(it) }
        event.params?.clear()
        val params: HashMap<String, Any?>? = event.params
        if (params != null) {
            // Generated values go in first, so they have the lowest priority of the three layers.
            params.putAll(generateParams)
        }
        val params2: HashMap<String, Any?>? = event.params
        if (params2 != null) {
            // These two keys overwrite any generated key with the same name; a null eventName is
            // stored as "_".
            params2["entrance"] = event.entrance
            params2["event_name"] = event.eventName ?: "_"
        }
        // Original values are re-applied last, so they win. For example, if the event already held
        // "os" -> "x" and the generated map has "os" -> "android", the result keeps "x". An
        // "event_name" already on the event likewise replaces the one set just above.
        event.params?.putAll(originalParams)
    }

    @JvmStatic
    fun collectDeviceInfo(): HashMap<String, Any?> {
        // Collects every value for the event; later steps in this method may overwrite keys
        // written earlier.
        var param = HashMap<String, Any?>()
        // Field names are handled in the order the settings give them. A repeated name is computed
        // again and overwrites the same key, and a name no branch knows falls through to else and
        // adds nothing.
        for (fieldName in PipoProbeSdkConfigSettings.getSettings().nativeFields) {
            // Read on every pass before the when, outside its try, so a throw here ends the whole
            // collection rather than just one field.
            val networkStatus =
                NetworkTypeHelper.getNetworkType(appInfoService.applicationContext)

            var mediaPathFile: Pair<Long, Long>? = null
            var blockSize: Long
            var blockCount: Long
            var availableBlocks: Long
            // Disk figures are only computed when the current scene has an activity and the
            // external storage state is "mounted". Otherwise mediaPathFile stays null, and
            // total_disk_space and free_disk_space fall back to 0L.
            if (sceneHostService.currentScene?.activity == null) {
                // mediaPathFile remains null
            } else if (ViewUtils5.getExternalStorageState() != "mounted") {
                // mediaPathFile remains null
            } else {
                val mediaPathFile2 = ViewUtils5.getExternalStorageDirectory().getPath()
                val statFs = StatFs(mediaPathFile2)
                // The StatFs reads go through SystemApiInvoker, each with its own ApiCallContext,
                // rather than calling StatFs directly.
                blockSize = SystemApiInvoker.getBlockSizeLong(
                    statFs,
                    ApiCallContext(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CAzCCl6sXrQ8QP2B62SNTVjw9zgQhMeLolvaMglKlOZEh6SiH6h7lKwa3FdOxkKEmAZ4QUB5kU8Wqxag==",
                        null
                    )
                )
                blockCount = SystemApiInvoker.getBlockCountLong(
                    statFs,
                    ApiCallContext(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CAzCCl6sXrQ8QP2B62SNTVjw9zgQhMeLolvaMglKlOZEh6SiH6h7lKwa3FdOxkKEmAZ4QUB5kU8Wqxag==",
                        null
                    )
                )
                availableBlocks = SystemApiInvoker.getAvailableBlocksLong(
                    statFs,
                    ApiCallContext(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CAzCCl6sXrQ8QP2B62SNTVjw9zgQhMeLolvaMglKlOZEh6SiH6h7lKwa3FdOxkKEmAZ4QUB5kU8Wqxag==",
                        null
                    )
                )
                // Total bytes are blockCount times blockSize, and free bytes are availableBlocks
                // times blockSize. For example, with 4096-byte blocks, 1,000,000 blocks and
                // 250,000 available, the pair is (4,096,000,000, 1,024,000,000), computed in Long.
                mediaPathFile = Pair(blockCount * blockSize, blockSize * availableBlocks)
            }

            // This may be null. Branches that need it either check it themselves or hand it to
            // helpers as is.
            val activityWrapper = sceneHostService.currentScene?.activity

            // Any Throwable raised inside a branch turns this field's entry into null, so the
            // field is skipped and the loop moves on to the next name.
            val valueEntry = try {
                // Read for every field, not just app_version, so a failure here drops whichever
                // field this pass is handling.
                val currentVersion = appInfoService.versionInfo

                when (fieldName) {
                    "device_brand" -> FeatureEntry(
                        fieldName,
                        Build.MANUFACTURER
                    )
                    "app_channel" -> FeatureEntry(
                        fieldName,
                        appInfoService.channel
                    )
                    "aid" -> FeatureEntry(
                        fieldName,
                        appInfoService.appId.toString()
                    )
                    "iid" -> FeatureEntry(
                        fieldName,
                        AppLog.getIid()
                    )
                    "app_language" -> FeatureEntry(
                        fieldName,
                        PipoServices.getLanguageService().appLanguage
                    )
                    "app_version" -> FeatureEntry(
                        fieldName,
                        currentVersion.value
                    )
                    "source" -> FeatureEntry(
                        fieldName,
                        "API"
                    )
                    "channel" -> FeatureEntry(
                        fieldName,
                        appInfoService.channel
                    )

                    "android_id" -> FeatureEntry(
                        fieldName,
                        ""
                    )

                    "build_device" -> FeatureEntry(
                        fieldName,
                        Build.DEVICE
                    )

                    "build_product" -> FeatureEntry(
                        fieldName,
                        Build.PRODUCT
                    )

                    "build_manufacturer" -> FeatureEntry(
                        fieldName,
                        Build.MANUFACTURER
                    )

                    "device_cpu_abi" -> FeatureEntry(
                        fieldName,
                        Build.CPU_ABI
                    )

                    "carrier" -> FeatureEntry(
                        fieldName,
                        ""
                    )

                    "carrier_region" -> FeatureEntry(
                        fieldName,
                        ""
                    )

                    "screen_width" -> FeatureEntry(
                        fieldName,
                        ScreenDimensionUtils.toDpValue(
                            ViewVisibility4.getScreenWidth(activityWrapper),
                            activityWrapper
                        )
                    )

                    "screen_height" -> FeatureEntry(
                        fieldName,
                        ScreenDimensionUtils.toDpValue(
                            ViewVisibility4.getScreenHeight(activityWrapper),
                            activityWrapper
                        )
                    )

                    "status_bar_height" -> FeatureEntry(
                        fieldName,
                        ScreenDimensionUtils.toDpValue(
                            ViewVisibility4.getStatusBarHeight(activityWrapper),
                            activityWrapper
                        )
                    )

                    "device_id" -> FeatureEntry(
                        fieldName,
                        PipoCommonUtils.getDeviceId2()
                    )

                    "device_manufacturer" -> FeatureEntry(
                        fieldName,
                        Build.MANUFACTURER
                    )

                    "gaid" -> FeatureEntry(fieldName, GaidProvider2.getGaid() ?: "")
                    "sys_language" -> FeatureEntry(
                        fieldName,
                        ViewUtils5.localeToString(Locale.getDefault())
                    )

                    "priority_region" -> FeatureEntry(
                        fieldName,
                        PipoServices.getRegionService().currentRegionCode
                    )

                    "app_region" -> FeatureEntry(
                        fieldName,
                        PipoServices.getRegionService().region
                    )

                    "sys_region" -> FeatureEntry(
                        fieldName,
                        PipoServices.getRegionService().sysRegion
                    )

                    "app_name" -> FeatureEntry(
                        fieldName,
                        appInfoService.appName
                    )

                    "bundle_id" -> FeatureEntry(
                        fieldName,
                        appInfoService.applicationContext.packageName
                    )

                    "build_model" -> FeatureEntry(
                        fieldName,
                        Build.MODEL
                    )

                    "domain" -> FeatureEntry(
                        fieldName,
                        ProbeService.domain
                    )

                    "eth_ip" -> FeatureEntry(
                        fieldName,
                        EthernetIpProvider.getIp().toString()
                    )

                    "gpu_model" -> try {
                        // Reads the whole of /proc/gpuinfo as the value. Any exception while
                        // opening or reading it is logged and reported as "Unknown".
                        val bufferedReader = BufferedReader(
                            FileReaderWrapper("/proc/gpuinfo")
                        )
                        val readAll = StreamUtils3.readAll(bufferedReader)
                        bufferedReader.close()
                        FeatureEntry(fieldName, readAll)
                    } catch (e: Exception) {
                        ViewUtils5.logException(e)
                        FeatureEntry(fieldName, "Unknown")
                    }

                    "in_app" -> FeatureEntry(
                        fieldName,
                        true
                    )

                    "is_multi_app" -> FeatureEntry(
                        fieldName,
                        SystemPropUtils.isMultiApp(activityWrapper)
                    )

                    "is_usb_linking" -> {
                        val isUsbLinking: Boolean
                        // With no activity there is nothing to register against, so the result is
                        // false.
                        if (activityWrapper == null) {
                            isUsbLinking = false
                        } else {
                            // Only the returned intent's "connected" extra is used; a null result
                            // or a missing extra both give false.
                            val registerResult =
                                ViewUtils5.registerReceiverSafely(
                                    activityWrapper,
                                    null,
                                    IntentFilter("android.hardware.usb.action.USB_STATE")
                                )
                            isUsbLinking =
                                registerResult?.getBooleanExtra("connected", false) ?: false
                        }
                        FeatureEntry(fieldName, isUsbLinking)
                    }

                    "is_vpn" -> {
                        var isVpn = false
                        try {
                            // A VPN is assumed when any interface is named tun0 or tun1. Any
                            // Throwable, including one from listing the interfaces, gives false.
                            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                            val list = Collections.list(networkInterfaces)
                            for (networkInterface in list) {
                                if (networkInterface.name == "tun0" || networkInterface.name == "tun1") {
                                    isVpn = true
                                    break
                                }
                            }
                        } catch (t: Throwable) {
                            isVpn = false
                        }
                        FeatureEntry(fieldName, isVpn)
                    }

                    "net_type" -> FeatureEntry(fieldName, networkStatus)
                    "os" -> FeatureEntry(
                        fieldName,
                        "android"
                    )

                    "os_version" -> FeatureEntry(
                        fieldName,
                        "android" + Build.VERSION.RELEASE
                    )

                    "platform" -> FeatureEntry(
                        fieldName,
                        "android"
                    )

                    "screen_brightness" -> {
                        // The 0.5 default stands when there is no activity or the setting can't be
                        // read.
                        var screenBrightness = 0.5f
                        if (activityWrapper != null) {
                            try {
                                val i = Settings.System.getInt(
                                    activityWrapper.contentResolver,
                                    "screen_brightness",
                                    127
                                )
                                // Scales the raw 0–255 setting to the range 0 to 1. The fallback
                                // of 127, for example, gives about 0.498.
                                screenBrightness = i.toFloat() / 255.0f
                            } catch (e: Settings.SettingNotFoundException) {
                                ViewUtils5.logException(e)
                            }
                        }
                        FeatureEntry(fieldName, screenBrightness)
                    }

                    "screen_refresh_rate" -> {
                        // 60 is reported when there is no activity.
                        var hz = 60
                        if (activityWrapper != null) {
                            val display = SystemApiInvoker.getDefaultDisplay(
                                ViewUtils5.getSystemService(activityWrapper, "window") as WindowManager,
                                ApiCallContext(
                                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CAzCCl6sXrQ8QP2B62SNTVjw9zgQhMeLolvaMglKlOZEh6SiH6h7lKwa3FdOxkKEmAZ4QUB5kU8Wqxag==",
                                    null
                                )
                            )
                            // Below API 24, a non-positive rate or an exception gives 60. From 24
                            // on, the raw rate is truncated with no fallback, so 59.94 becomes 59
                            // and 0 stays 0.
                            if (Build.VERSION.SDK_INT < 24) {
                                try {
                                    val intValue: Int = display.refreshRate.toInt()
                                    hz = if (intValue <= 0) 60 else intValue
                                } catch (e: Exception) {
                                    ViewUtils5.logException(e)
                                }
                            } else {
                                hz = display.refreshRate.toInt()
                            }
                        }
                        FeatureEntry(fieldName, hz)
                    }

                    "sys_timezone" -> FeatureEntry(
                        fieldName,
                        TimeZone.getDefault().id
                    )

                    "time_system" -> FeatureEntry(
                        fieldName,
                        if (DateFormat.is24HourFormat(activityWrapper)) "24" else "12"
                    )

                    "cpu_model" -> try {
                        val cpuModel = CpuInfoProvider.getCpuModel()
                        FeatureEntry(fieldName, cpuModel ?: "Unknown")
                    } catch (e: Exception) {
                        ViewUtils5.logException(e)
                        FeatureEntry(fieldName, "Unknown")
                    }

                    "channel_op" -> FeatureEntry(
                        fieldName,
                        appInfoService.channel
                    )

                    "is_emulator" -> FeatureEntry(
                        fieldName,
                        SystemPropUtils.isEmulator()
                    )

                    "camera_available_count" -> FeatureEntry(
                        fieldName,
                        CameraInfoUtils.countCameras(activityWrapper)
                    )

                    "camera_specifications" -> FeatureEntry(
                        fieldName,
                        CameraInfoUtils.listCameras(activityWrapper)
                    )

                    "is_bootloader" -> {
                        var isBootloader: Boolean
                        try {
                            // If ro.boot.flash.locked is present and non-empty, the result is true
                            // only when it equals "0". Otherwise the check falls back to whether
                            // ro.boot.verifiedbootstate starts with "orange", ignoring case. For
                            // example, "1" gives false, while an absent flag with "ORANGE" gives
                            // true.
                            var property = SystemPropUtils.getProperty("ro.boot.flash.locked")
                            isBootloader = if (property == null || property.length <= 0) {
                                property = SystemPropUtils.getProperty("ro.boot.verifiedbootstate")
                                property?.startsWith("orange", true) ?: false
                            } else {
                                property == "0"
                            }
                        } catch (e: Exception) {
                            // An exception counts as not unlocked and is logged, so the field is
                            // still reported.
                            isBootloader = false
                            ViewUtils5.logException(e)
                        }
                        FeatureEntry(fieldName, isBootloader)
                    }

                    "is_child_mode" -> FeatureEntry(
                        fieldName,
                        (ServiceLocator31.getAccountUserService() as AccountUserService).isChildrenMode()
                    )

                    "is_developer_mode" -> FeatureEntry(
                        fieldName,
                        activityWrapper?.let { Settings.Global.getInt(it.contentResolver, "development_settings_enabled", 0) != 0 } ?: false
                    )

                    "is_debugger" -> FeatureEntry(
                        fieldName,
                        if (activityWrapper == null) false else Settings.Global.getInt(
                            activityWrapper.contentResolver,
                            "adb_enabled",
                            0
                        ) > 0 || (activityWrapper.applicationInfo.flags and 2) != 0
                    )

                    "is_hook" -> {
                        // Stays false when there is no activity or none of the listed packages
                        // resolve.
                        var isHook = false
                        if (activityWrapper != null) {
                            // Packages of common hooking frameworks
                            val listOf = ListUtils16.arrayToList(
                                arrayOf(
                                    "de.robv.android.xposed.installer",
                                    "io.va.exposed",
                                    "com.topjohnwu.magisk"              // Magisk
                                )
                            )
                            val packageManager = activityWrapper.getPackageManager()
                            for (str in listOf) {
                                try {
                                    // A successful lookup means the package is installed, which
                                    // ends the search as true. NameNotFoundException just moves on
                                    // to the next name, while any other exception reaches the
                                    // outer catch and drops the field.
                                    ViewUtils5.getPackageInfo(packageManager, str, 0)
                                    isHook = true
                                    break
                                } catch (e: PackageManager.NameNotFoundException) {
                                }
                            }
                        }
                        FeatureEntry(fieldName, isHook)
                    }

                    "is_proxy" -> {
                        var isProxy: Boolean
                        try {
                            val property2 = System.getProperty("http.proxyHost")
                            val property3 = System.getProperty("http.proxyPort")
                            // A missing port becomes -1, which the check below treats as no proxy.
                            val parseInt = if (property3 != null) CastIntegerProtector.parseInt(property3) else -1
                            isProxy = if (TextUtils.isEmpty(property2) || parseInt == -1) {
                                false
                            } else {
                                true
                            }
                        } catch (t: Throwable) {
                            // Any Throwable while reading or parsing the properties is reported as
                            // false rather than dropping the field.
                            isProxy = false
                        }
                        FeatureEntry(fieldName, isProxy)
                    }

                    "total_disk_space" -> FeatureEntry(
                        fieldName,
                        mediaPathFile?.first ?: 0L
                    )

                    "free_disk_space" -> FeatureEntry(
                        fieldName,
                        mediaPathFile?.second ?: 0L
                    )

                    "battery_capacity" -> {
                        // Stays 0 when there is no activity to get the battery service from.
                        var intProperty = 0
                        if (activityWrapper != null) {
                            val systemService =
                                ViewUtils5.getSystemService(activityWrapper, "batterymanager") as BatteryManager
                            // The property is read through SystemApiInvoker with property id 1,
                            // and its raw Int is stored as is.
                            intProperty = SystemApiInvoker.getIntProperty(
                                systemService,
                                1,
                                ApiCallContext(
                                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CAzCCl6sXrQ8QP2B62SNTVjw9zgQhMeLolvaMglKlOZEh6SiH6h7lKwa3FdOxkKEmAZ4QUB5kU8Wqxag==",
                                    null
                                )
                            )
                        }
                        FeatureEntry(fieldName, intProperty)
                    }

                    "is_charging" -> {
                        val batteryInfo =
                            BatteryStateProvider.getBatteryInfo(appInfoService.applicationContext)
                        // Reported as the integers 1 and 0, not a Boolean, and as 0 when no
                        // battery info is available.
                        var isCharging = 0
                        if (batteryInfo != null) {
                            isCharging = if (batteryInfo.batteryStatus.isCharging) 1 else 0
                        }
                        FeatureEntry(fieldName, isCharging)
                    }

                    "is_root" -> FeatureEntry(
                        fieldName,
                        StorageInfoProvider.isRooted()
                    )

                    else -> null
                }
            } catch (t: Throwable) {
                // Swallowing the Throwable here keeps one failing field from stopping the others.
                null
            }

            // Fields without a value are left out
            if (valueEntry != null && valueEntry.value != null) {
                // Entries whose value is null are left out entirely rather than stored as null.
                param.put(valueEntry.key, valueEntry.value)
            }
        }

        // Pitaya fields are added after the native ones, so they overwrite any native key with the
        // same name. Only a null entry is skipped; an entry whose value is null is still stored.
        for (fieldName in PipoProbeSdkConfigSettings.getSettings().pitayaFields) {
            val pitayaEntry = PitayaFeatureCollector.collectFeature(fieldName)
            pitayaEntry?.let {
                param.put(pitayaEntry.key, pitayaEntry.value)
            }
        }

        // Default params overwrite both native and pitaya values on any shared key.
        param.putAll(ProbeService.defaultParams)
        // Set last, so probe_id always ends up as trxnId, or "" when trxnId is null, whatever
        // earlier steps put under that key.
        ProbeService.trxnId?.let { it ->
            param["probe_id"] = it
        } ?: run {
            param["probe_id"] = ""
        }

        // The caller receives the fresh map.
        return param
    }
}
