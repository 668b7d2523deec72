/*
 * Collects device facts for the host and keeps connectivity, proxy and signal state in one shared
 * NetworkStatusData that the lifecycle hooks keep current. onStart gets the connectivity, Wi‑Fi
 * and telephony services and seeds networkStatus. It then builds an orientation listener,
 * registers a NetworkChangeCallback and installs a ConnectionTypeAdapter into both Cronet
 * managers. onPause and onResume toggle the orientation listener, and onExit cancels both scopes,
 * clears listeners and unregisters the callback. updateNetworkState compares the stored type with
 * currentNetworkType and, on a change, hands networkStatus to dispatchEvent, which runs on a
 * background coroutine.
 */
package app.ui

import android.app.ActivityManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.telephony.TelephonyManager
import com.bytedance.ttnet.TTNetInit
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap
import org.chromium.CronetAppProviderManager
import org.chromium.CronetDependManager

/**
 * 设备信息模块。
 *
 * 负责采集设备硬件信息（内存、屏幕、网络类型等）、
 * 设备方向监听、网络状态变化监听，并提供事件分发和震动功能。
 */
class DeviceInfoModule2(val host: AppConfig2) : LifecycleHook {
    /**
     * Null until onStart finds the connectivity service; until then the network queries fall back
     * to NONE, no proxy and zero signal.
     */
    var connectivityManager: ConnectivityManager? = null
    /**
     * Kept so that onStart and onExit can unregister the same instance; onStart unregisters any
     * earlier one before it registers a new one.
     */
    var networkCallback: NetworkChangeCallback? = null
    var orientationListener: DeviceOrientationListener? = null
    var telephonyManager: TelephonyManager? = null
    var wifiManager: WifiManager? = null
    val ioScope: ScopeHolder = CoroutineScopeFactory2.create(
        CoroutineContexts.combine(JobFactory.get(), CoroutineDispatchers.mainDispatcher)
    )
    val mainScope: ScopeHolder = CoroutineScopeFactory2.create(
        CoroutineContexts.combine(JobFactory.get(), IoDispatcher.instance)
    )
    /**
     * addListener and dispatchEvent pass this module to jobs launched on the background
     * dispatcher, so this map and its Vectors are synchronized types that may be reached from
     * other threads.
     */
    val eventListeners = ConcurrentHashMap<EventType17, Vector<EventHandle>>()
    /**
     * One mutable status object; updateNetworkState passes this same instance as the
     * OnNetworkChange payload, so receivers see any later changes to it.
     */
    val networkStatus = NetworkStatusData(0)
    val sdkVersion = "1.0.0"
    var cronetAdapter: ConnectionTypeAdapter? = null

    /**
     * 添加事件监听器。
     *
     * @param event 事件类型
     * @param callback 事件回调函数
     * @return 事件注册句柄，可用于取消订阅
     */
    fun addListener(event: EventType17, callback: (Any?) -> Unit): EventHandle {
        // The handle is returned at once while the registration job runs later on the background
        // dispatcher, so an event dispatched right after this call may not yet reach the callback.
        val handle = EventHandle(event, callback)
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(CoroutineDispatchers.backgroundDispatcher,),
            null, null,
            ListenerRegistrationJob(this, event, handle, null)
        )
        return handle
    }

    /**
     * 执行代码块。
     */
    fun runOnIo(block: () -> Unit) {
        CoroutineLauncher6.launchAsync(AsyncBlockLauncher(this, block, null))
    }

    /**
     * 在 mainScope 中异步执行代码块。
     */
    fun runOnMain(block: () -> Unit) {
        // Tied to mainScope, which onExit cancels.
        CoroutineLauncher6.launch(
            mainScope, null, null,
            AsyncMainBlockInvoker(block, null)
        )
    }

    /**
     * 获取当前网络类型。
     */
    fun currentNetworkType(): NetworkType8 {
        // A missing connectivity manager or null capabilities, or a network without capability 12
        // (NetworkCapabilities.NET_CAPABILITY_INTERNET), yields NONE.
        val activeNetwork = connectivityManager?.activeNetwork
        val capabilities = connectivityManager?.let {
            SystemApiProxy.getNetworkCapabilities(
                it, activeNetwork,
                ApiCallToken(
                    "dzBzEgAjS8/YVFkiQFyFazRzjkQWGhg/xMmInCmbDBgXSP3lHXwHkAK6sfEdvDiihSyN29ZGdEdsBqrR0klbMbwkcR9Iq39AS1NA",
                    null
                )
            )
        }
        if (capabilities == null || !capabilities.hasCapability(12)) {
            return NetworkType8.NONE
        }
        // Transports 1 (TRANSPORT_WIFI) and 3 (TRANSPORT_ETHERNET) are both reported as WIFI;
        // anything else that lacks transport 0 (TRANSPORT_CELLULAR) is UNKNOWN.
        if (capabilities.hasTransport(1)) return NetworkType8.WIFI
        if (capabilities.hasTransport(3)) return NetworkType8.WIFI
        if (!capabilities.hasTransport(0)) return NetworkType8.UNKNOWN

        // For cellular networks the subtype of the active NetworkInfo picks the generation; a null
        // subtype falls through to MOBILE_UNKNOWN.
        val subType = connectivityManager?.let { ViewUtils5.activeNetworkInfo(it) }?.let {
            SystemApiProxy.getSubtype(
                it,
                ApiCallToken(
                    "dzBzEgAjS8/YVFkiQFyFazRzjkQWGhg/xMmInCmbDBgXSP3lHXwHkAK6sfEdvDiihSyN29ZGdEdsBqrR0klbMbwkcR9Iq39AS1NA",
                    null
                )
            )
        }
        // Example: subtype 13 gives MOBILE_4G, 20 gives MOBILE_5G, 2 gives MOBILE_2G, and 18 is in
        // no list so it gives MOBILE_UNKNOWN.
        return when (subType) {
            13 -> NetworkType8.MOBILE_4G
            3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> NetworkType8.MOBILE_3G
            20 -> NetworkType8.MOBILE_5G
            1, 2, 4, 7, 11, 16 -> NetworkType8.MOBILE_2G
            else -> NetworkType8.MOBILE_UNKNOWN
        }
    }

    /**
     * 获取设备内存和硬件信息。
     */
    fun getDeviceMemoryInfo(): DeviceInfo8 {
        val info = DeviceInfo8(0)
        // The cast throws if the activity service lookup returns null or another type.
        val memInfo = ViewUtils5.systemService(host.context, "activity") as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        SystemApiProxy.getMemoryInfo(
            memInfo, memoryInfo,
            ApiCallToken(
                "dzBzEgAjS8/YVFkiQFyFazRzjkQWGhg/xMmInCmbDBgXSP3lHXwHkAK6sfEdvDiihSyN29ZGdEdsBqrR0klbMbwkcR9Iq39AS1NA",
                null
            )
        )
        // totalMem is in bytes and integer division truncates, e.g. 8,589,934,592 bytes gives 8192
        // MB.
        val totalMb = memoryInfo.totalMem / 1024L / 1024L

        // Both ABI fields take the first, most preferred entry of SUPPORTED_ABIS.
        info.abi = Build.SUPPORTED_ABIS[0]
        info.cpuAbi = Build.SUPPORTED_ABIS[0]
        info.model = Build.MODEL
        info.brand = Build.BRAND
        info.score = 30 + 10
        info.osVersion = "Android ${Build.VERSION.RELEASE}"
        info.platform = "android"
        info.carrier = ""
        info.totalMemoryMb = totalMb

        return info
    }

    /**
     * 获取屏幕相关信息。
     */
    fun getScreenInfo(): RenderConfig4 {
        val context = host.context
        val displaySource = host.displaySource
        // Refreshed first; every size, density and inset read below comes from displaySource after
        // this call.
        displaySource.refresh()

        val screenWidth = displaySource.getWidth()
        val screenHeight = displaySource.getHeight()
        val config = RenderConfig4(0)

        config.containerHeight = screenHeight
        config.screenHeight = screenHeight
        config.textColor = screenWidth
        config.screenWidth = screenWidth
        config.letterSpacing = displaySource.getDensity()
        config.lineSpacing = displaySource.getDensity()

        val padding = config.padding
        padding.left = displaySource.leftInset()
        padding.top = displaySource.topInset()
        padding.right = displaySource.rightInset()
        padding.bottom = displaySource.bottomInset()
        padding.width = displaySource.bottomInset() - displaySource.rightInset()
        padding.height = displaySource.topInset() - displaySource.leftInset()

        config.maxLines = displaySource.getStatusBarHeight()
        // Orientation comes from the resource configuration, not from the orientation listener;
        // anything other than landscape, including undefined, is reported as portrait.
        config.fontFamily =
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                "landscape" else "portrait"
        config.fontStyle = "Android ${Build.VERSION.RELEASE}"
        config.language = "android"
        config.fontName = host.appId
        config.verticalAlign = host.version
        config.textAlign = host.appKey
        config.direction = Build.MODEL
        config.content = Build.BRAND

        // API 30+ asks the configuration directly. Older versions mask uiMode with 48
        // (UI_MODE_NIGHT_MASK) and treat only 16 (UI_MODE_NIGHT_NO) as light, so an undefined
        // night mode (0) counts as dark there.
        val isLight = if (Build.VERSION.SDK_INT >= 30) {
            !context.resources.configuration.isNightModeActive
        } else {
            (context.resources.configuration.uiMode and 48) == 16
        }
        config.alt = if (isLight) "light" else "dark"
        config.baseFontSize = 16.0f
        config.scale = 1.0f
        config.locale = displaySource.getAppLanguage()

        return config
    }

    /**
     * 分发事件到所有监听器。
     */
    fun dispatchEvent(event: EventType17, payload: Any?) {
        // Fire-and-forget: delivery runs on a newly created background scope, so the caller
        // returns before any listener runs, and onExit's cancellation of ioScope and mainScope
        // does not cover it.
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(CoroutineDispatchers.backgroundDispatcher),
            null, null,
            EventDispatchJob(this, event, payload, null)
        )
    }

    /**
     * 更新网络状态信息。
     */
    fun updateNetworkState() {
        // Example: a stored WIFI and a fresh NONE set isConnected to false and dispatch
        // OnNetworkChange; WIFI followed by WIFI sends no event. Signal strength and proxy are not
        // refreshed here.
        val previousType = networkStatus.networkType
        networkStatus.networkType = currentNetworkType()
        networkStatus.isConnected = NetworkType8.NONE != networkStatus.networkType
        if (previousType != networkStatus.networkType) {
            dispatchEvent(EventType17.OnNetworkChange, networkStatus)
        }
    }

    /**
     * 更新代理状态。
     */
    fun updateProxyState() {
        val network = connectivityManager?.activeNetwork
        // hasProxy becomes false when there is no manager, no link properties or no HTTP proxy on
        // the active network.
        val proxy = connectivityManager?.let {
            SystemApiProxy.getLinkProperties(
                it, network,
                ApiCallToken(
                    "dzBzEgAjS8/YVFkiQFyFazRzjkQWGhg/xMmInCmbDBgXSP3lHXwHkAK6sfEdvDiihSyN29ZGdEdsBqrR0klbMbwkcR9Iq39AS1NA",
                    null
                )
            )
        }?.httpProxy
        networkStatus.hasProxy = proxy != null
    }

    /**
     * 更新信号强度。
     */
    fun updateSignalStrength() {
        // Branches on networkStatus.networkType, so the type must be stored first, as onStart
        // does.
        when (networkStatus.networkType) {
            NetworkType8.WIFI -> {
                // API 31+ takes the RSSI from the WifiInfo carried as transport info of the active
                // network; if that is missing or not a WifiInfo, the value stays 0.
                networkStatus.signalStrength = if (Build.VERSION.SDK_INT >= 31) {
                    var rssi = 0
                    val network = connectivityManager?.activeNetwork
                    val transportInfo = connectivityManager?.let {
                        SystemApiProxy.getNetworkCapabilities(
                            it, network,
                            ApiCallToken(
                                "dzBzEgAjS8/YVFkiQFyFazRzjkQWGhg/xMmInCmbDBgXSP3lHXwHkAK6sfEdvDiihSyN29ZGdEdsBqrR0klbMbwkcR9Iq39AS1NA",
                                null
                            )
                        )
                    }?.transportInfo
                    if (transportInfo is WifiInfo) {
                        rssi = SystemApiProxy.getRssi(
                            transportInfo,
                            ApiCallToken(
                                "dzBzEgAjS8/YVFkiQFyFazRzjkQWGhg/xMmInCmbDBgXSP3lHXwHkAK6sfEdvDiihSyN29ZGdEdsBqrR0klbMbwkcR9Iq39AS1NA",
                                null
                            )
                        )
                    }
                    rssi
                } else {
                    // Older versions ask the WifiManager, with 0 when onStart found none.
                    wifiManager?.let { WifiInfoHelper.getRssi(it) } ?: 0
                }
            }
            NetworkType8.MOBILE_2G, NetworkType8.MOBILE_3G, NetworkType8.MOBILE_4G,
            NetworkType8.MOBILE_5G, NetworkType8.MOBILE_UNKNOWN -> {
                // API 29+ with a telephony manager reports the strongest reading by dBm, e.g. -110
                // and -85 give -85; an empty or missing list gives 0.
                networkStatus.signalStrength = if (telephonyManager != null && Build.VERSION.SDK_INT >= 29) {
                    val cellSignalStrength = telephonyManager?.signalStrength?.cellSignalStrengths
                    cellSignalStrength?.maxByOrNull { it.dbm }?.dbm ?: 0
                } else {
                    0
                }
            }
            else -> {
                // NONE and UNKNOWN carry no signal value.
                networkStatus.signalStrength = 0
            }
        }
    }

    /**
     * 触发设备震动。
     *
     * @param type 震动类型
     * @return 震动结果状态
     */
    fun vibrate(type: VibrateType): HttpSupportStatus {
        val context = host.context
        // API 31+ gets the default vibrator from VibratorManager and older versions use the
        // vibrator service directly; a null service makes the cast throw.
        val vibrator = if (Build.VERSION.SDK_INT >= 31) {
            (ViewUtils5.systemService(context, "vibrator_manager") as VibratorManager).getDefaultVibrator()
        } else {
            ViewUtils5.systemService(context, "vibrator") as Vibrator
        }

        // Returns UNSUPPORTED without vibrating when the device has no vibrator.
        if (!vibrator.hasVibrator()) return HttpSupportStatus.UNSUPPORTED

        // Only LONG gets 400 ms; every other type vibrates for 15 ms.
        val duration = if (VibrateType.LONG == type) 400L else 15L
        var result = HttpSupportStatus.OK

        if (Build.VERSION.SDK_INT >= 26) {
            // -1 is VibrationEffect.DEFAULT_AMPLITUDE, which is kept for LONG and on devices
            // without amplitude control.
            var amplitude = -1
            if (vibrator.hasAmplitudeControl()) {
                // The short types map to strengths 10, 127 and 255 within the 1–255 amplitude
                // range.
                amplitude = when (type) {
                    VibrateType.SHORT_LIGHT -> 10
                    VibrateType.SHORT_MEDIUM -> 127
                    VibrateType.SHORT_HEAVY -> 255
                    else -> amplitude
                }
            } else if (VibrateType.SHORT_MEDIUM == type || VibrateType.SHORT_HEAVY == type) {
                // Without amplitude control, medium and heavy still vibrate at default strength
                // but report UNSUPPORTED, while light reports OK.
                result = HttpSupportStatus.UNSUPPORTED
            }
            vibrator.vibrate(VibrationEffect.createOneShot(duration, amplitude))
        } else {
            // Below API 26 there is no strength control, so medium and heavy report UNSUPPORTED
            // while still vibrating for 15 ms.
            if (VibrateType.SHORT_MEDIUM == type || VibrateType.SHORT_HEAVY == type) {
                result = HttpSupportStatus.UNSUPPORTED
            }
            @Suppress("DEPRECATION")
            vibrator.vibrate(duration)
        }

        return result
    }

    override fun onExit() {
        // Teardown cancels both scopes, drops every registered listener and unregisters the
        // network callback if one was registered.
        CoroutineScopeFactory2.cancel(ioScope, null)
        CoroutineScopeFactory2.cancel(mainScope, null)
        eventListeners.clear()
        networkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
        orientationListener = null
    }

    override fun onPause() {
        // Toggled only when canDetectOrientation is true, the same check onResume makes, so a
        // listener that cannot detect orientation is never touched.
        orientationListener?.let {
            if (it.canDetectOrientation()) it.disable()
        }
    }

    override fun onResume() {
        orientationListener?.let {
            if (it.canDetectOrientation()) it.enable()
        }
    }

    /**
     * onStart can run again: it replaces the orientation listener and unregisters the old network
     * callback before it registers a new one, so callbacks do not pile up.
     */
    override fun onStart() {
        val context = host.context

        // Service lookups and status seeding are skipped when the connectivity service is missing;
        // the Wi‑Fi and telephony managers use safe casts and may stay null.
        val connectivityService = ViewUtils5.systemService(context, "connectivity")
        if (connectivityService != null) {
            connectivityManager = connectivityService as ConnectivityManager

            // The Wi‑Fi service is looked up on the application context, unlike the other
            // services.
            val wm = ViewUtils5.systemService(ViewUtils5.appContext(context), "wifi")
            wifiManager = wm as? WifiManager

            val tm = ViewUtils5.systemService(context, "phone")
            telephonyManager = tm as? TelephonyManager

            networkStatus.networkType = currentNetworkType()
            networkStatus.isConnected = NetworkType8.NONE != networkStatus.networkType
            // isSlow is set only here, from the Cronet effective connection type compared against
            // 4; updateNetworkState does not refresh it.
            networkStatus.isSlow = TTNetInit.getEffectiveConnectionType() < 4

            // updateSignalStrength reads the networkType stored just above.
            updateSignalStrength()
            updateProxyState()
        }

        orientationListener = null
        networkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }

        // Created but not enabled here; onResume enables it.
        orientationListener = DeviceOrientationListener(host.context, this)

        if (connectivityManager != null) {
            // Asks for networks with capability 12 over transports 1, 0 or 3, the same transports
            // that currentNetworkType recognises.
            val networkRequest = NetworkRequest.Builder()
                .addCapability(12)
                .addTransportType(1)
                .addTransportType(0)
                .addTransportType(3)
                .build()

            val callback = NetworkChangeCallback(this)
            networkCallback = callback
            connectivityManager?.registerNetworkCallback(networkRequest, callback)
        }

        // One adapter instance is shared by both Cronet managers.
        cronetAdapter = ConnectionTypeAdapter(this)
        CronetDependManager.inst().setAdapter(cronetAdapter)
        CronetAppProviderManager.inst().setAdapter(cronetAdapter)
    }
}
