/*
 * Builds and initializes the shared location controller from a JSON config, host settings, remote
 * settings models and region lists. resolveController checks the current dispatch region against
 * the blocked list and hands initController either an empty config or the given one.
 * initController gathers everything into a ControllerConfig and installs it on the
 * LocationControllerCore singleton, de-initializing it first if it was already set up. It starts
 * the monitor wrapper once, then gates full setup on the init checker, config parsing, token match
 * and user region. Every exit records a status code and label in precisionLevel and allowedRegion
 * and reports elapsed uptime.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.os.SystemClock
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.google.gson.n
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import com.ss.android.ugc.tiktok.location_api.service.experiment.LocationControllerSettingsModel
import com.ss.android.ugc.tiktok.location_api.service.experiment.LocationSdkConfigModel
import org.json.JSONObject
import java.util.Collections

object LocationController {
    /**
     * Both certificates are created only on first access, and initController reads just one of
     * them: the first on SDK 31 and above, the second below that.
     */
    val tokenCertSdk31Lazy: Lazy<TokenCert> = lazy(PrecisePermissionCertSupplier())
    val tokenCertLegacyLazy: Lazy<TokenCert> = lazy(LowEndPermissionCertSupplier())
    /**
     * These dialog makers are read on every resolveController call, so all inits share the same
     * instances once created.
     */
    val locationSourceLazy: Lazy<SystemPromoteDialogMaker> = lazy(SystemPromoteDialogMakerSupplier())
    val fusedSourceLazy: Lazy<InAppPromoteDialogMaker> = lazy(InAppPromoteDialogMakerSupplier())
    val configSourceLazy: Lazy<SystemDialogMaker> = lazy { DefaultSystemDialogMaker() }
    /**
     * Both plugin lookups may yield null; initController registers each one with the event
     * reporter only when it is present.
     */
    val statusFlagLazy: Lazy<BtmChainReader?> = lazy { pluggableSpi(BtmChainReader::class.java) }
    val timeSourceLazy: Lazy<LocationEventListener?> = lazy { pluggableSpi(LocationEventListener::class.java) }
    /**
     * Built during initialization of the object, with the provider config and no init checker, so
     * the first access to LocationController runs a full init.
     */
    @JvmStatic
    public val defaultController: LocationControllerCore = resolveController(SdkControlConfigProvider.getConfig(), null)

    @JvmStatic
    public fun resolveLocationAvailability() : Int {
        var locationEnabled: Boolean? = null
        val service: ILocationBaseServiceForMT? = pluggableSpi(ILocationBaseServiceForMT::class.java)
        var systemLocationEnabled: Boolean? = null
        if (service != null) {
            locationEnabled = service.isLocationEnabled()
            systemLocationEnabled = service.isSystemLocationEnabled()
        }
        var b = 2
        if (locationEnabled == true) {
            b = 1
        } else if (systemLocationEnabled != false) {
            b = 0
        }
        return b
    }

    @JvmStatic
    public fun resolveController(configJson: n, initChecker: Function0<Boolean>?) : LocationControllerCore {
        // Both sides are uppercased, so "us" in the blocked list matches a current region of "US".
        val currentRegion: String = DispatchConstants.currentRegion.uppercase()
        // A blocked current region starts the controller with an empty config
        val blockedRegion: String? = RegionsConfigProvider.getRegionsConfig().blockedRegions.firstOrNull { it.uppercase() == currentRegion }
        if (blockedRegion != null) {
            return initController(n(), locationSourceLazy.value, fusedSourceLazy.value, configSourceLazy.value, initChecker)
        }
        return initController(configJson, locationSourceLazy.value, fusedSourceLazy.value, configSourceLazy.value, initChecker)
    }

    @JvmStatic
    public fun initController(configJson: n, systemPromoteDialogMaker: SystemPromoteDialogMaker, inAppPromoteDialogMaker: InAppPromoteDialogMaker, systemDialogMaker: SystemDialogMaker, initChecker: Function0<Boolean>?) : LocationControllerCore {
        val host: String = AppContextManager.hostConfig.host
        val baseUrl: String = if (!host.startsWith("https://")) "https://" + host else host
        val context: Context = AppContextManager.getContext()
        val localAdapter: LocationSettingAdapter = LocationSettingAdapter()
        val hostImpl: PermissionHostImpl = PermissionHostImpl()
        val enableConsent: Boolean = getSettings().enableConsent
        val maxAccuracyLevel: Int = getSettings().maxAccuracyLevel
        val zIsEnabled: Boolean = PreciseLocationHelper.isEnabled()
        val settingsManager: SettingsManager = SettingsManager.getPrimaryProvider()
        val locationControllerSettings: LocationControllerSettingsModel = LocationControllerSettingsDefaults.DEFAULT
        // When the settings manager yields no model under this key, the bundled default supplies
        // clickOutsideDelayedMills.
        val value: LocationControllerSettingsModel? = settingsManager.getModel(LocationControllerSettingsModel::class.java, locationControllerSettings, "location_controller_settings", true) as LocationControllerSettingsModel?
        val clickOutsideDelayedMills: Long = (value ?: locationControllerSettings).clickOutsideDelayedMills
        val locationControlConfigManager: LocationRegionClient = LocationRegionClient
        val locationSdkNetwork: NetworkConfigSpec = NetworkConfigSpec(baseUrl, locationControlConfigManager)
        val fineRegions: Set<String> = RegionsConfigProvider.getRegionsConfig().fineRegions
        val coarseRegions: Set<String> = RegionsConfigProvider.getRegionsConfig().coarseRegions
        val blockedRegions: Set<String> = RegionsConfigProvider.getRegionsConfig().blockedRegions
        // The certificate is chosen by the running SDK level and passed into ControllerConfig.
        val cert: TokenCert = if (Build.VERSION.SDK_INT >= 31) {
            tokenCertSdk31Lazy.value
        } else {
            tokenCertLegacyLazy.value
        }
        val context2: Context = AppContextManager.getContext()
        val providerImpl: HeaderProviderImpl = HeaderProviderImpl()
        val nullStringSupplier: BlankStringSupplier = BlankStringSupplier()
        val paramsProviderImpl: CommonParamsProviderImpl = CommonParamsProviderImpl()
        val sdkMonitorConfig: SdkMonitorConfig = SdkMonitorConfig(context2, providerImpl, nullStringSupplier, paramsProviderImpl)
        val settingsManager2: SettingsManager = SettingsManager.getPrimaryProvider()
        val locationSdkConfig: LocationSdkConfigModel = LocationSdkSettings.config
        // The same fallback applies here: a missing model means enableTokenCheck comes from the
        // bundled default.
        val modelLiveData: LocationSdkConfigModel? = settingsManager2.getModel(LocationSdkConfigModel::class.java, locationSdkConfig, "location_sdk_config", false) as LocationSdkConfigModel?
        val zEnableTokenCheck: Boolean = (modelLiveData ?: locationSdkConfig).enableTokenCheck
        val mKey: Boolean = LocationControlFlowFlag.enabled
        val nullSupplier: NullValueSupplier = NullValueSupplier()
        val uidGetter: UidSupplier = UidSupplier()
        val userRegionGetter: UserRegionSupplier = UserRegionSupplier()
        // The later checks read enableTokenCheck, maxAccuracyLevel, uidGetter and userRegionGetter
        // back through c.config rather than from these locals.
        val configLocationReporter: ControllerConfig = ControllerConfig(configJson, context, enableConsent, maxAccuracyLevel, zIsEnabled, zEnableTokenCheck, mKey, clickOutsideDelayedMills, localAdapter, nullSupplier, uidGetter, hostImpl, locationSdkNetwork, userRegionGetter, fineRegions, coarseRegions, blockedRegions, sdkMonitorConfig, cert, systemPromoteDialogMaker, inAppPromoteDialogMaker, systemDialogMaker, initChecker)
        // LocationControllerCore is a single shared object, so every call to initController
        // mutates the same instance and returns it.
        val c: LocationControllerCore = LocationControllerCore
        val ddsConfig: LocationEventListener? = timeSourceLazy.value
        val configSource: BtmChainReader? = statusFlagLazy.value
        LocationLogger.info("LocationController", "init: ")
        // Start time for the elapsed duration sent with each reportInitializeStatus call below.
        val jUptimeMillis: Long = SystemClock.uptimeMillis()
        if (ddsConfig != null) {
            LocationEventReporter.addListener(ddsConfig)
        }
        if (configSource != null) {
            LocationEventReporter.btmChainReader = configSource
        }
        // Calling init again clears the previous state through deInit before the new config and
        // clients are assigned.
        if (c.initialized.get()) {
            LocationLogger.warn("LocationController", "init: already initialized, cleaning up first")
            c.deInit()
        }
        c.permissionRequester = hostImpl
        c.config = configLocationReporter
        c.networkClient = LocationNetworkClient(locationSdkNetwork)
        // Monitor setup happens at most once per process, because the flag set after obtaining the
        // instance makes later calls skip this block.
        if (!SdkMonitorWrapper.isInitialized()) {
            SDKMonitorUtils.setConfigUrl("YOUR_SDK_MONITOR_AID", Collections.singletonList("https://monitor.example/monitor/appmonitor/v2/settings"))
            SDKMonitorUtils.setDefaultReportUrl("YOUR_SDK_MONITOR_AID", Collections.singletonList("https://monitor.example/monitor/collect/"))
            // The common header JSON is extended with the SDK version before being handed to
            // initMonitor.
            val jSONObject: JSONObject = providerImpl.invoke()
            jSONObject.put("location_sdk_version", "3.5.0-alpha.3-fifa")
            SDKMonitorUtils.initMonitor(context2, "YOUR_SDK_MONITOR_AID", jSONObject, MonitorParamsProvider(sdkMonitorConfig))
            SdkMonitorWrapper.sdkMonitor = SDKMonitorUtils.getInstance("YOUR_SDK_MONITOR_AID")
            SdkMonitorWrapper.initializedFlag.set(true)
        }
        // The max accuracy level is sent before any gating, so it is reported even when init later
        // fails, provided monitoring is initialized; the send runs on the wrapper's executor.
        val reportedMaxAccuracyLevel: Int = c.config.maxAccuracyLevel
        LocationLogger.info("SdkMonitorWrapper", "reportMaxAccuracyLevel: " + reportedMaxAccuracyLevel)
        if (!SdkMonitorWrapper.isInitialized()) {
            LocationLogger.info("SdkMonitorWrapper", "reportMaxAccuracyLevel: not initialized")
        } else {
            ThreadPoolHelper.execute(SdkMonitorWrapper.executor, Runnable { SdkMonitorWrapper.sendMaxAccuracyLevel(reportedMaxAccuracyLevel) })
        }
        // The frequency manager is created before the checks so it exists on every return path.
        c.frequencyManager = LocationPopupController(context, c.config.enableFrequencyCtrl, uidGetter)
        // A checker returning false ends init with code -998 and no deInit call, leaving the
        // config and clients assigned above in place.
        if (initChecker != null && !initChecker.invoke()) {
            LocationLogger.warn("LocationController", "init: initChecker return false, skip init")
            c.precisionLevel = -998
            c.allowedRegion = "init_checker_failed"
            SdkMonitorWrapper.reportInitializeStatus(-998, SystemClock.uptimeMillis() - jUptimeMillis, null, null, null, "location_controller", "init_checker_failed", null)
            return c
        }
        // The uid is read once and reused for the token comparison and the cached probability key.
        val s4: String? = c.config.uidGetter.invoke()
        // An unknown user region counts as blocked
        val userRegion: String? = c.config.userRegionGetter?.invoke()
        val regionBlocked: Boolean = userRegion == null || blockedRegions.any { it.equals(userRegion, ignoreCase = true) }
        // A parse exception ends init with code -997 and calls deInit.
        val config: LocationControlConfigs = try {
            ControlConfigParser.parseControlConfig(configLocationReporter.gson, configLocationReporter.enableTokenCheck)
        } catch (e: Exception) {
            LocationLogger.error("LocationController", "init failed: config parsing error - " + e.message, null)
            c.precisionLevel = -997
            c.allowedRegion = "config_parse_error"
            SdkMonitorWrapper.reportInitializeStatus(-997, SystemClock.uptimeMillis() - jUptimeMillis, null, null, null, "location_controller", "config_parse_error", null)
            c.deInit()
            return c
        }
        val str: String? = config.source
        // Identity comparison with the DEFAULT sentinel, or a missing initializationConfig, ends
        // init with code -996.
        if (config === LocationControlConfigs.DEFAULT || config.initializationConfig == null) {
            LocationLogger.error("LocationController", "init failed: configs is empty or initializationConfig is null", null)
            c.precisionLevel = -996
            c.allowedRegion = "invalid_configs"
            SdkMonitorWrapper.reportInitializeStatus(-996, SystemClock.uptimeMillis() - jUptimeMillis, null, null, null, "location_controller", "invalid_configs", str)
            c.deInit()
            return c
        }
        val s10: String? = config.token
        // A match needs both values non-empty and equal: token "abc" with uid "abc" matches, while
        // an empty or null uid never does.
        val tokenMatched: Boolean = if (!s10.isNullOrEmpty() && !s4.isNullOrEmpty()) config.token == s4 else false
        // With token checking off, a mismatch never blocks; with it on, any mismatch, including an
        // empty token, blocks.
        val tokenBlocked: Boolean = c.config.enableTokenCheck && !tokenMatched
        if (!tokenBlocked && !regionBlocked) {
            c.controlConfigs = config
            // Cert names are grouped by permission group in first-seen order: items (g1,c1),
            // (g1,c2), (g2,c3) give {g1:[c1,c2], g2:[c3]}.
            val linkedHashMap: LinkedHashMap<String, MutableList<String>> = LinkedHashMap()
            for (next in config.permissionConfigs.entries) {
                val locationPermissionItem: LocationPermissionItem = next.value
                val permissionGroup: String = locationPermissionItem.group
                val certName: String = locationPermissionItem.certName
                linkedHashMap.getOrPut(permissionGroup) { ArrayList() }.add(certName)
            }
            c.permissionGroups = linkedHashMap
            c.consentStore = ConsentStatusCache(configLocationReporter.context)
            val frequencyManager: LocationPopupController = c.frequencyManager
            if (frequencyManager.enabled) {
                LocationLogger.info("LocationController", "initPassiveCacheForCurrentUser: ")
                // The passive cache is set up only when the frequency manager reports itself
                // enabled.
                frequencyManager.initPassiveCache(TriggerType.Passive)
            }
            c.dialogManager = DialogManager(configLocationReporter.defaultSystemPromoteDialogMaker, configLocationReporter.defaultInAppPromoteDialogMaker, configLocationReporter.defaultSystemDialogMaker)
            // In-app precise mode is applied only when the max accuracy level is at least 2 and an
            // initialization config exists; the accuracy value is applied on the background
            // handler.
            if (c.config.maxAccuracyLevel >= 2) {
                val initializationConfig: LocationInitConfig? = c.controlConfigs.initializationConfig
                if (initializationConfig != null) {
                    val accuracy: Int = initializationConfig.accuracy
                    if (c.config.maxAccuracyLevel >= 2) {
                        LocationLogger.warn("LocationController", "initInAppPreciseMode: " + accuracy)
                        ThreadPoolHelper.execute(LocationBgHandler, Runnable { c.applyInAppPreciseMode(accuracy) })
                    }
                }
            }
            if (configLocationReporter.probabilityEnabled) {
                val consentStore: ConsentStatusCache? = c.consentStore
                if (consentStore != null) {
                    // Cached probabilities are stored per user under "prob_" plus the uid; a null
                    // uid yields the key "prob_null".
                    val string: String? = consentStore.preferences.getString("prob_" + s4, null)
                    if (string != null) {
                        // The cached JSON holds a top-level "ec" and "em" plus an "items" object
                        // whose entries each carry "v", "ec" and "em"; "em" may be JSON null.
                        val result = runCatching {
                            val jsonObject = JSONObject(string)
                            val errCode: Int = JSONObjectProtectorUtils.getInt(jsonObject, "ec")
                            val errMsg: String? = if (jsonObject.isNull("em")) null else JSONObjectProtectorUtils.getString(jsonObject, "em")
                            val items: JSONObject = JSONObjectProtectorUtils.getJSONObject(jsonObject, "items")
                            val probabilities: LinkedHashMap<String, PopupProbability> = LinkedHashMap()
                            val keys: Iterator<String> = items.keys()
                            while (keys.hasNext()) {
                                val key: String = keys.next()
                                val item: JSONObject = JSONObjectProtectorUtils.getJSONObject(items, key)
                                val probability: Double = JSONObjectProtectorUtils.getDouble(item, "v")
                                val itemErrCode: Int = JSONObjectProtectorUtils.getInt(item, "ec")
                                val itemErrMsg: String? = if (item.isNull("em")) null else JSONObjectProtectorUtils.getString(item, "em")
                                probabilities.put(key, PopupProbability(itemErrCode, itemErrMsg, probability))
                            }
                            LocationLogger.debug("LocationControllerCache", "loadProbabilities: uid=" + s4 + ", errCode=" + errCode + ", size=" + probabilities.size)
                            Triple(errCode, errMsg, probabilities)
                        }
                        // Malformed cached data is only logged, and certConfigs keeps its previous
                        // value.
                        val e: Throwable? = result.exceptionOrNull()
                        if (e != null) {
                            LocationLogger.error("LocationControllerCache", "loadProbabilities: parse failed for uid=" + s4, e)
                        }
                        val loaded = result.getOrNull()
                        if (loaded != null) {
                            // Only the per-key probability map is kept; the top-level error code
                            // appears only in the debug log.
                            c.certConfigs = loaded.third
                        }
                    }
                }
                val probabilityReporter: ProbabilityReporter = ProbabilityReporter()
                // The reporter is registered immediately when the region is ready, otherwise
                // queued with the pending listeners.
                if (RegionStore.isRegionReady()) {
                    RegionStore.regionManager.registerListener(probabilityReporter)
                } else {
                    RegionStore.pendingStateListeners.add(probabilityReporter)
                }
            }
            // The initialized flag is set only on this success path.
            c.initialized.set(true)
            // The label comes from the parsed config's errCode: 0 gives "success", -10003 gives
            // "config_not_found", and unlisted codes give "unknown".
            val preciseLevel: Int = c.controlConfigs.errCode
            c.precisionLevel = preciseLevel
            val initValue2: String = if (preciseLevel != 0) {
                when (preciseLevel) {
                    -10004 -> "config_query_failed"
                    -10003 -> "config_not_found"
                    -10002 -> "yu"
                    -10001 -> "nl"
                    -998 -> "init_checker_failed"
                    -997 -> "config_parse_error"
                    -996 -> "invalid_configs"
                    else -> "unknown"
                }
            } else {
                "success"
            }
            c.allowedRegion = initValue2
            LocationLogger.info("LocationController", "init success")
            // This report sends 0 and "success" whatever errCode the parsed config carried.
            SdkMonitorWrapper.reportInitializeStatus(0, SystemClock.uptimeMillis() - jUptimeMillis, null, null, null, "location_controller", "success", c.controlConfigs.source)
        } else {
            c.deInit()
            // A token failure alone yields -1002 "token_blocked"; a region failure, with or
            // without a token failure, yields -1001 "region_blocked".
            val pair: Pair<Int, String> = if (!regionBlocked && tokenBlocked) Pair(-1002, "token_blocked") else Pair(-1001, "region_blocked")
            val preciseLevel: Int = pair.first
            val initValue2: String = pair.second
            c.precisionLevel = preciseLevel
            c.allowedRegion = initValue2
            LocationLogger.error("LocationController", "init failed: " + initValue2, null)
            SdkMonitorWrapper.reportInitializeStatus(preciseLevel, SystemClock.uptimeMillis() - jUptimeMillis, null, null, null, "location_controller", initValue2, str)
        }
        // The token check result is reported after both the success and blocked branches, but not
        // after the earlier returns.
        val source: String? = c.controlConfigs.source
        LocationLogger.info("SdkMonitorWrapper", "reportTokenCheckResult: " + tokenMatched)
        if (!SdkMonitorWrapper.isInitialized()) {
            LocationLogger.info("SdkMonitorWrapper", "reportTokenCheckResult: not initialized")
            // Without an initialized monitor the result is only logged, and the same singleton is
            // returned.
            return c
        }
        ThreadPoolHelper.execute(SdkMonitorWrapper.executor, Runnable { SdkMonitorWrapper.sendTokenCheckResult(tokenMatched, source) })
        return c
    }
}
