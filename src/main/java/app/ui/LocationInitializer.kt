/*
 * Builds the location SDK configuration from remote settings, app identity and account data, then
 * starts the lifecycle client with it. load warms up the base location service first, then stops
 * early if privacy restrictions apply or no API host is set. Next it reads sensor, cell, Wi-Fi,
 * cache and certificate-skip settings, each falling back to its holder default when the lookup
 * returns null. All of these feed a single LocationConfig whose host logger is this instance's
 * state field. The caller's callback runs from the lifecycle client's completion lambda, not
 * before load returns.
 */
package app.ui

import android.content.res.Resources
import android.os.Build
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.location.config.CacheConfigModel
import com.ss.android.ugc.tiktok.location.config.CellConfigModel
import com.ss.android.ugc.tiktok.location.config.DeSkipCertForLbsModel
import com.ss.android.ugc.tiktok.location.config.DeSkipCertForOthersModel
import com.ss.android.ugc.tiktok.location.config.DeSkipCertForSearchModel
import com.ss.android.ugc.tiktok.location.config.SensorConfigModel
import com.ss.android.ugc.tiktok.location.config.WifiConfigModel
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import com.ss.android.ugc.tiktok.location_api.service.experiment.LocationSdkConfigModel

class LocationInitializer {
    /**
     * The one logger handed to the SDK as hostLogger, so every log from this initializer's SDK
     * session goes through it.
     */
    val state = LocationLogger()
    
    companion object {
        const val DEFAULT_FLAG = 0
        
        @JvmStatic
        fun getCurrentUid(): String {
            // Each step short-circuits to "0" (DEFAULT_FLAG as text) when the service is missing
            // or nobody is logged in. Only a logged-in user's uid is returned.
            return pluggableSpi(IAccountService::class.java)
                ?.let { it.accountService }
                ?.takeIf { it.isLogin }
                ?.let { it.curUser.uid }
                ?: DEFAULT_FLAG.toString()
        }
    }

    
    /**
     * The three timing arguments are optional. Each is only recorded in loadTypeParams when it is
     * non-null.
     */
    fun load(loadType: String?, coldStartTime: Long?, locationTaskLoadStartTime: Long?, settingsCallbackTime: Long?, callback: LocationCallback) {
        val finalLoadType = loadType ?: "unknown"
        // Runs before the privacy check, so the base service is warmed up even when load returns
        // early.
        ServiceManager.get().getService(ILocationBaseServiceForMT::class.java).warmUp()
        
        if (PrivacyUtils.isRestricted()) return
        
        // A null or empty host is logged and ends load without starting the SDK.
        val rawHost = AppContextHolder20.hostConfig.host
        val sanitizedHost = rawHost?.takeIf { it.isNotEmpty() } 
            ?: run { 
                ErrorReporter5.error("LocationInitializer", "Api host is null")
                return 
            }
        val baseUrl = if (sanitizedHost.startsWith("https://")) sanitizedHost else "https://$sanitizedHost"
        
        val cacheMap = CacheRegistry4.cache
        // Registers the app-state listener before the SDK starts.
        CacheRegistry4.register(LocationAppStateListener.INSTANCE)
        
        val context = AppContextHolder20.getContext()
        val settings = SettingsManager2.getPrimaryProvider()
        
        // 配置收集
        val sensorConfigModel = settings.get(SensorConfigModel::class.java, SensorConfigHolder.DEFAULT, "android_sensor_config", true) ?: SensorConfigHolder.DEFAULT
        
        // The two-step fallback covers both a missing setting and a null result from get.
        val cellConfigModel = settings.get(CellConfigModel::class.java, LocationCellConfigHolder.defaultConfig, "pns_cell_config", true) ?: LocationCellConfigHolder.defaultConfig
        
        val wifiConfigModel = settings.get(WifiConfigModel::class.java, WifiConfigHolder.DEFAULT, "android_wifi_config", true) ?: WifiConfigHolder.DEFAULT
        
        // The debug flag is on only for the "local_test" channel.
        val isDebug = AppContextHolder20.channel == "local_test"
        val deEnabled = settings.getBoolean(31744, "android_location_de_enable", true, false)
        
        val lbsSkipCertList = settings.get(
            DeSkipCertForLbsModel::class.java, LbsCertSkipConfig.INSTANCE, "android_location_de_skip_cert_for_lbs", true
        )?.list ?: LbsCertSkipConfig.INSTANCE.list
        val searchSkipCertList = settings.get(
            DeSkipCertForSearchModel::class.java, SearchCertSkipConfig.DEFAULT, "android_location_de_skip_cert_for_search", true
        )?.list ?: SearchCertSkipConfig.DEFAULT.list
        // The search and LBS skip-cert lists are merged first. The others list is merged with that
        // result further down to form enabledRegions.
        val searchAndLbsSkipCertList = ListUtils17.merge(searchSkipCertList, lbsSkipCertList)
        val othersSkipCertList = settings.get(
            DeSkipCertForOthersModel::class.java, OthersCertSkipConfig.DEFAULT, "android_location_de_skip_cert_for_others", true
        )?.list ?: OthersCertSkipConfig.DEFAULT.list
        
        val cacheTtlDefault = CacheTtlConfigHolder.DEFAULT
        // The optimize flag defaults to false. The min and max TTLs come from the same setting,
        // each falling back to the holder default.
        val cache4Config = CacheCOnfig4Factory(
            settings.getBoolean(31744, "enable_location_sdk_cache_time_optimize", false, false),
            (SettingsManager.getInstance().getValue("location_sdk_cache_ttl_range", CacheConfigModel::class.java, cacheTtlDefault) ?: cacheTtlDefault).minCacheTime,
            (SettingsManager.getInstance().getValue("location_sdk_cache_ttl_range", CacheConfigModel::class.java, cacheTtlDefault) ?: cacheTtlDefault).maxCacheTime
        )
        
        val ABTestSettingsKey = "location_force_h3_under_s"
        val ABTestSettingsDef = false
        
        // 构建配置
        val config = LocationConfig(
            context = context,
            isDebug = isDebug,
            enabled = deEnabled,
            enabledRegions = ListUtils17.merge(othersSkipCertList, searchAndLbsSkipCertList),
            deviceId = DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId(),
            userId = getCurrentUid(),
            appId = AppContextHolder20.appVersionCode.toString(),
            didId = AppContextHolder20.channel,
            installId = AppContextHolder20.getAid().toString(),
            appKey = AppContextHolder20.getChannelId().toString(),
            packageName = context.packageName,
            bpeaConfig = BpeaConfig(
                enabled = true,
                initCert = TokenCert.with("bpea-poi_location_sdk_init").apply { auth("dwcr") },
                startupCert = TokenCert.with("bpea-poi_sdk_cold_start").apply {
                    // The startup certificate also records whether the executor hook gate is
                    // enabled, as custom info.
                    auth("lubb")
                    attachCustomInfo("transmit_enable", ExecutorsHookGate.enabled)
                }
            ),
            networkConfig = NetworkConfigSpec(baseUrl, LocationRegionClient.INSTANCE),
            hostLogger = state,
            initGdprDataUsageOpen = ComplianceServiceProvider.getPNSDeviceConsentService().checkConsent(null),
            defaultLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Resources.getSystem().configuration.locales[0] else Resources.getSystem().configuration.locale,
            fuzzMode = FuzzMode(true, 1, 7, 2),
            cacheTimeConfig = cache4Config,
            geocodeType = (settings.get(LocationSdkConfigModel::class.java, LocationSdkConfigHolder.DEFAULT, "location_sdk_config", false) ?: LocationSdkConfigHolder.DEFAULT).enableLocalGeocode,
            skipContacts = LocationSdkSettings::isEnableSkipContacts,
            getFallbackLocation = LocationSdkSettings::getFallbackLocation,
            fineRegions = RegionsConfigProvider.getRegionsConfig().fineRegions,
            blockedRegions = RegionsConfigProvider.getRegionsConfig().blockedRegions,
            useGpsOnly = sensorConfigModel.withGps,
            sensorConfig = SensorConfig(
                context, sensorConfigModel.enabled, sensorConfigModel.requiredPermissionLevel, sensorConfigModel.enabledRegions,
                sensorConfigModel.enabledSensors, sensorConfigModel.batchSize, sensorConfigModel.batchTimeout, sensorConfigModel.sampleRate,
                MarketRegionUtils::getUserMarketRegion, { -> PermissionLevelProvider.getLevel(context) }
            ),
            cellConfig = CellConfig4(context, cellConfigModel.enabled, cellConfigModel.regionRequirements.entries.map { (k, v) -> RegionRequirement(k, v) }, cellConfigModel.requiredPermission, cellConfigModel.batchSize, { -> PermissionLevelProvider.getLevel(context) }, MarketRegionUtils::getUserMarketRegion, MarketRegionUtils::getPriorityRegion),
            forceH3UnderS = settings.getBoolean(31744, ABTestSettingsKey, ABTestSettingsDef, false),
            settingAdapter = LocationSettingAdapterAlt(),
            wifiConfig = WifiConfig(context, wifiConfigModel.enabled, wifiConfigModel.connectedOnly, { -> PermissionLevelProvider.getLevel(context) }, wifiConfigModel.enabledRegions, MarketRegionUtils::getUserMarketRegion, wifiConfigModel.realtimeScanCerts.toSet(), wifiConfigModel.scanTimeoutMs),
            suspendCollection = { false },
            consentLoginPermissionConfig = ConsentLoginConfig(TokenCert.with("bpea-consent_login_location_permission_downgrade"), PrivacyUtils::isRestricted, { LocationSettings.isEnabled }),
            // 加载类型参数
            loadTypeParams = mutableMapOf<String, Any>().apply {
                coldStartTime?.let { put("cold_start_time", it) }
                locationTaskLoadStartTime?.let { put("location_task_load_start_time", it) }
                settingsCallbackTime?.let { put("settings_callback_time", it) }
                // load_type is always present. It is "unknown" when no load type was passed.
                put("load_type", finalLoadType)
            }
        )
        
        // 启动
        val locationPopup: DefaultLocationPopup? = if (LocationSettings.isEnabled) LocationSettings.lazyPopup.value else null
        // start receives the finished config. Completion is reported through the lambda, which
        // forwards to the caller's onInitialized.
        LocationServices.getLifecycleClient().start(config, locationPopup) { callback.onInitialized(this) }
    }
}
