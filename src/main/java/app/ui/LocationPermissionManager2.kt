/*
 * Coordinates location SDK start-up with the feed location-permission popup. initialize() stamps
 * startUptimeMillis and, when the config value is 1 or 2, runs InitRunnable. On the main thread it
 * goes to an executor; on other threads it runs inline. Then, by mode, it runs a register or
 * unregister runnable, or subscribes to the event bus and registers region and settings listeners.
 * Login events set currentScene and the timestamps and release the SDK, so a later InitRunnable
 * run takes the login, switch or logout branch. checkLoginState and showPermissionPopup weigh
 * consent, guest mode, fyp business scenes and the granted permission, then queue the hint or
 * permission popup and report each outcome as a numeric status.
 */
package app.ui

import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.pumbaa.bpea.adapter.BPEAServiceImp
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.IGuestModeService
import com.ss.android.ugc.aweme.IMandatoryLoginService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import com.ss.android.ugc.tiktok.location_api.service.ILocationService

object LocationPermissionManager2 {
    /**
     * Starts as SCENE_BOOT and is changed only by onUserStateChangeEvent; InitRunnable reads it to
     * pick its branch.
     */
    var currentScene = LocationScene.SCENE_BOOT
    /**
     * Overwritten by each showLocationPopup call with the popup just queued.
     */
    var feedPopup: FeedLocationPermissionPopup? = null
    /**
     * Set when a logged-out user must first see forced login; InitRunnable's login branch then
     * shows the popup.
     */
    var forcedLoginPending: Boolean = false
    /**
     * Passed to LocationLogger.reportStatus alongside the two uptime stamps below.
     */
    val initWindowMillis = AppStartTime.launchTimestamp

    var allowLocationCache: Boolean? = null
    var startUptimeMillis = 0L // 模块初始化或账号状态变化时间戳
    var lastEventUptimeMillis = 0L // 最后一个登录登出事件时间戳

    fun registerListeners() {
        if (LocationControlFlowFlag.enabled) {
            val listener = RegionChangeListener()
            // Before the region store is initialised, the listener is parked in a pending list
            // rather than attached to the manager.
            if (RegionStore.isInitialized()) {
                RegionStore.regionManager!!.listeners.add(listener)
            } else {
                RegionStore.pendingListeners.add(listener)
            }
        }
        SettingsManager.getInstance().registerListener(SettingsChangeListener.INSTANCE)
    }

    val initRunnable = InitRunnable

    /**
     * Location init always starts first; the popup is deferred only for a logged-out user who must
     * see forced login, and shown immediately otherwise.
     */
    fun checkLoginState() {
        ServiceManager.get().getService(ILocationService::class.java).initLocation()
        val isLogin = AccountUserServiceImpl.config().isLogin
        if (!isLogin && ServiceManager.get().getService(IMandatoryLoginService::class.java).shouldShowForcedLogin(false)) {
            forcedLoginPending = true
        } else {
            showPermissionPopup()
        }
    }

    fun isInAllowLocationMode(): Boolean {
        val consent = ComplianceServiceProvider.getPNSDeviceConsentService().isAllowed(null)
        val guestMode = ServiceManager.get().getService(IGuestModeService::class.java).isGuestMode()
        // All three must hold; for example, consent true and not in guest mode but with a valid
        // follow state gives false.
        val allow = consent && !guestMode && !UserUtils.isFollowStateValid()
        ALog.i("poi", "isInAllowLocationMode:$allow")
        return allow
    }

    fun getFypBusiness(): String? {
        // With migration on, repository items are used and a query is logged comparing whether
        // each source is empty; the first entry of whichever list is chosen is returned, or null
        // when it is empty.
        val fypScenes = if (LocationPopupMigration.isLocationPopupMigrationEnabled()) {
            val businesses = LocationPopupManager.popupRepository().businessItems
            LocationPopupManager.popupRepository().reportBusinessQuery(
                "", "fyp", "getBusiness", businesses.isNotEmpty(), LocationPopupManager.getFypBusinesses().isNotEmpty()
            )
            businesses
        } else {
            LocationPopupManager.getFypBusinesses()
        }
        return if (fypScenes.isNotEmpty()) ListProtector.get(fypScenes, 0) as String else null
    }

    fun showPermissionPopup() {
        // Any non-null enable value stops the flow; only null lets it continue.
        if (PoiPermissionConfigHolder.getConfig().enable != null) return
        val activity = ActivityTracker.getCurrentActivity()
        if (activity !is HostActivity) return
        // False when there is no fyp business, so nothing below is reported or shown.
        val needTriggerPopup = getFypBusiness()?.let { LocationPopupManager.isSceneEnabled(it, "fyp") } ?: false
        if (!isInAllowLocationMode()) {
            if (needTriggerPopup) {
                // Status 1 is reported only when a popup would have been due but the mode
                // disallows it.
                PrivacyUtils.reportPopupStatus(1)
            }
            return
        }

        if (needTriggerPopup) {
            PrivacyUtils.reportPopupStatus(0)
            if (!activity.isFinishing &&
                try {
                    !PermissionChecker.isGranted(activity, "android.permission.ACCESS_COARSE_LOCATION")
                } catch (ex: Exception) {
                    ex.message
                    true
                }
            ) {
                val feedBusiness = getFypBusiness()
                // getFypBusiness is called again at each step, so each check reads the current
                // business list.
                if (TextUtil.isNotEmpty(feedBusiness) && LocationPopupManager.isPrePopup(feedBusiness, "fyp")) {
                    val business = getFypBusiness()
                    if (business != null && LocationPopupManager.isSceneEnabled(business, "fyp")) {
                        val hasConsented = KevaRepo.getStore().getBoolean("has_consented_location_permission", false)
                        // Prior consent goes straight to the permission popup (status 12); without
                        // it, the hint popup goes first (status 6) and its confirm opens the
                        // permission popup.
                        if (hasConsented) {
                            showLocationPopup(activity)
                            PrivacyUtils.reportPopupStatus(12)
                        } else {
                            PrivacyUtils.reportPopupStatus(6)
                            val popMessage = getFypBusiness()?.let {
                                LocationPopupManager.getPopupText(it, "fyp")
                            }
                            PopupManager.addPopup(LocationHintPopup(activity, popMessage, onConfirm = {
                                showLocationPopup(it)
                            }), true)
                        }
                    } else {
                        showLocationPopup(activity)
                    }
                } else {
                    showLocationPopup(activity)
                }
            } else if (activity.isFinishing) {
                PrivacyUtils.reportPopupStatus(2)
            } else {
                PrivacyUtils.reportPopupStatus(4)
            }
        }
    }

    fun reportLocationPermissionStatus(scene: LocationScene) {
        val bpea = BPEAServiceImp.getInstance()
        val isInitBpea = bpea?.isInit()
        if (isInitBpea == false) {
            ExceptionReporter.report(Throwable(), "bpea_not_init")
        }
        val mtLocationService = ServiceManager.get().getService(ILocationBaseServiceForMT::class.java)
        val isPrivacy = LocationPrivacyConfig.instance.isPrivacyAllowed()
        mtLocationService.setPermissionFlag({ }, isPrivacy)
        val locationService = ServiceManager.get().getService(ILocationBaseServiceForMT::class.java)
        locationService.refreshLocation()

        val firstPermissionRecord = !KevaRepo.getStore().contains("location_permission_is_allow")
        val lastAge = KevaRepo.getStore().getBoolean("location_permission_is_allow", false)
        val newAge = PrivacyUtils.isLocationPermissionGranted(AppContextHolder.appContext)
        // Stored value versus current grant: true then false gives short_term_permission, and
        // false then true gives deny_and_change.
        val userState = if (lastAge) {
            if (newAge) "long_term_permission" else "short_term_permission"
        } else {
            if (newAge) "deny_and_change" else "long_term_deny"
        }
        // The stored value is written on the first record or on a change, so it always ends equal
        // to the current grant.
        if (firstPermissionRecord) {
            KevaRepo.getStore().storeBoolean("location_permission_is_allow", newAge)
        } else {
            if (newAge != lastAge) {
                KevaRepo.getStore().storeBoolean("location_permission_is_allow", newAge)
            }
        }
        val param = linkedMapOf<String, String>()
        // On the first record no previous state exists, so app_status is left out and the event
        // carries no state.
        if (!firstPermissionRecord) {
            param["app_status"] = userState
        }
        // system_status is 1 when the GPS provider is enabled, and is added only for
        // long_term_permission.
        if (userState == "long_term_permission") {
            val androidGranted =
                (AppContextHolder.appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .isProviderEnabled(
                        LocationManager.GPS_PROVIDER
                    )
            param["system_status"] = (if (androidGranted) 1 else 0).toString()
        }
        EventTracker.trackEventAll("location_permission_status", param)
        if (LocationPluginLoader.isLoaded()) {
            LocationServices.current.deInit()
        }

        // Logout and any other scene report as Unknown.
        val sceneName = when (scene) {
            LocationScene.SCENE_BOOT -> "cold_start"
            LocationScene.SCENE_LOGIN -> "login"
            LocationScene.SCENE_SWITCH -> "account_switch"
            else -> "Unknown"
        }
        LocationLogger.reportStatus(
            sceneName,
            initWindowMillis,
            startUptimeMillis,
            lastEventUptimeMillis,
            null
        )
    }

    fun showLocationPopup(activity: HostActivity) {
        // A manual denial stored earlier suppresses the popup; only status 9 is reported.
        if (KevaRepo.getStore().getBoolean("has_deny_location_permission_manually", false)) {
            return PrivacyUtils.reportPopupStatus(9)
        }
        // Runs the runtime location permission request when the user agrees in the feed popup.
        val agreeHandler = { PermissionChecker.requestLocation(activity) }

        FeedLocationPermissionPopup(activity, agreeHandler).let { popup ->
            feedPopup = popup
            PopupManager.addPopup(popup, true)
        }
    }

    fun initialize() {
        startUptimeMillis = SystemClock.uptimeMillis()
        val enableDefaultLocationInit =
            SettingsManager2.getPrimaryProvider().getFlag(
                31744,
                "location_force_init_experiment",
                true,
                true
            )
        if (enableDefaultLocationInit) {
            // The SDK is initialised here only for config values 1 and 2.
            when (LocationInit3930Config.value) {
                1L, 2L -> {
                    // 直接初始化定位 SDK
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        ListenerExecutor.executor.execute(initRunnable)
                    } else {
                        initRunnable.run()
                    }
                }

                else -> {}
            }
        }
        // Mode 1 registers listeners, and mode 2 only runs the unregister runnable. Any other mode
        // also subscribes to the event bus, and only that branch here does so for
        // onUserStateChangeEvent.
        val mode = LocationModeHolder.getMode()
        if (mode == 1) {
            ExecutorProvider.getExecutor(false).execute(LocationRegisterRunnable)
            registerListeners()
        } else if (mode == 2) {
            ExecutorProvider.getExecutor(false).execute(LocationUnregisterRunnable)
        } else {
            EventBusHelper.register(this)
            registerListeners()
        }
    }

    @Subscribe
    fun onUserStateChangeEvent(event: UserLoginStateChangeEvent) {
        startUptimeMillis = SystemClock.uptimeMillis()
        lastEventUptimeMillis = SystemClock.uptimeMillis()
        when (event.type) {
            0 -> {
                currentScene = LocationScene.SCENE_LOGIN
                LocationSdkHolder.sdk.release()
                LocationServices.current.deInit()
            }

            1 -> {
                currentScene = LocationScene.SCENE_SWITCH
                LocationSdkHolder.sdk.release()
                LocationServices.current.deInit()
            }

            2 -> {
                currentScene = LocationScene.SCENE_LOGOUT
                LocationSdkHolder.sdk.release()
                LocationServices.current.deInit()
            }
        }
    }

    /**
     * Same dispatch as in initialize, but with no flag or config check.
     */
    fun runInitOnMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ListenerExecutor.executor.execute(initRunnable)
        } else {
            initRunnable.run()
        }
    }
}
