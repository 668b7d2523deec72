/*
 * Wires device-related JavaScript APIs into their bridges when the host starts and keeps an active
 * flag across the lifecycle. onStart sets the flag and puts named JsApiMethod entries into each
 * helper's bridge methods, covering orientation, network type, screen, battery, clipboard and
 * vibration. It also subscribes the network handler to OnNetworkChange and OnNetworkWeakChange
 * through deviceInfo.addListener and keeps both handles. onExit clears the flag and removes those
 * two subscriptions with background jobs, while onPause and onResume only toggle the flag.
 */
package app.ui

import kotlin.jvm.internal.AwS596S0100000_34

/**
 * 设备相关 JS API 注册表，启动时注册各 JS API 处理器。
 */
class JsApiRegistry(moduleRegistry: ModuleRegistry2) : LifecycleAdapter() {
    /**
     * Holds the two listener handles that onExit later removes.
     */
    val networkStatusHandler = NetworkStatusHandler(moduleRegistry)
    val orientationBridge = OrientationBridge(moduleRegistry)
    val storageBridge = StorageBridge(moduleRegistry)
    val batteryModule = ClipboardBridge(moduleRegistry)
    val clipboardModule = ClipboardModule(moduleRegistry)
    val vibrationModule = VibrateHost(moduleRegistry, this)
    /**
     * True from start or resume until pause or exit.
     */
    var active = false

    override fun onExit() {
        active = false
        val handler = networkStatusHandler
        // Each removal runs on its own background scope; a handle that was never set is skipped.
        handler.networkChangeHandle?.let { handle ->
            val deviceInfo = handler.registry.deviceInfo
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.backgroundDispatcher),
                null, null,
                ListenerRemovalJob(deviceInfo, handle, null)
            )
        }
        handler.weakNetworkHandle?.let { handle ->
            val deviceInfo = handler.registry.deviceInfo
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.backgroundDispatcher),
                null, null,
                ListenerRemovalJob(deviceInfo, handle, null)
            )
        }
    }

    override fun onPause() {
        active = false
    }

    override fun onResume() {
        active = true
    }

    override fun onStart() {
        active = true

        val orientation = orientationBridge
        // Each entry pairs the JS name with a function reference bound to its helper object; the
        // same string serves as key and as JsApiMethod name.
        orientation.bridge.methods.put(
            "setDeviceOrientation",
            JsApiMethod("setDeviceOrientation", SetDeviceOrientationFunction(orientation), orientation)
        )

        // 订阅网络变化与弱网变化事件
        val handler = networkStatusHandler
        // Handles are stored so that onExit can remove exactly these subscriptions.
        handler.networkChangeHandle = handler.registry.deviceInfo.addListener(
            EventType17.OnNetworkChange, AwS596S0100000_34(handler, 330)
        )
        handler.weakNetworkHandle = handler.registry.deviceInfo.addListener(
            EventType17.OnNetworkWeakChange, AwS596S0100000_34(handler, 331)
        )
        handler.bridge.methods.put(
            "getNetworkType",
            JsApiMethod("getNetworkType", GetNetworkTypeFunction(handler), handler)
        )

        val screen = storageBridge
        screen.bridge.methods.put(
            "setKeepScreenOn",
            JsApiMethod("setKeepScreenOn", SetKeepScreenOnFunction(screen), screen)
        )
        screen.bridge.methods.put(
            "setScreenBrightness",
            JsApiMethod("setScreenBrightness", SetScreenBrightnessFunction(screen), screen)
        )
        screen.bridge.methods.put(
            "getScreenBrightness",
            JsApiMethod("getScreenBrightness", GetScreenBrightnessFunction(screen), screen)
        )

        val battery = batteryModule
        battery.bridge.methods.put(
            "getBatteryInfo",
            JsApiMethod("getBatteryInfo", GetBatteryInfoFunction(battery), battery)
        )
        battery.bridge.methods.put(
            "getBatteryInfoSync",
            JsApiMethod("getBatteryInfoSync", GetBatteryInfoSyncFunction(battery), battery)
        )

        val clipboard = clipboardModule
        clipboard.bridge.methods.put(
            "setClipboardData",
            JsApiMethod("setClipboardData", SetClipboardDataFunction(clipboard), clipboard)
        )
        clipboard.bridge.methods.put(
            "getClipboardData",
            JsApiMethod("getClipboardData", GetClipboardDataFunction(clipboard), clipboard)
        )

        val vibration = vibrationModule
        vibration.bridge.methods.put(
            "vibrateShort",
            JsApiMethod("vibrateShort", VibrateShortFunction(vibration), vibration)
        )
        vibration.bridge.methods.put(
            "vibrateLong",
            JsApiMethod("vibrateLong", VibrateLongFunction(vibration), vibration)
        )
    }
}
