/*
 * Builds one Forest instance for e-commerce resource loading, configured from host services and a
 * vmsdk access key. The key comes from accessKey, which reads it fresh on every call, while forest
 * is computed once when the object is first initialized and stays null when no key is available.
 * Each of the five host-service lookups follows the same pattern: ensure HostServiceManager is
 * initialized, then either create the service through the plugin factory and report the load, or
 * read it from the registry. The gathered values go into EcForestConfig and ForestInitParams
 * before the Forest is constructed.
 */
package app.ui

import android.app.Application
import android.os.SystemClock
import com.bytedance.forest.Forest
import com.ss.android.ugc.aweme.ecommerce.ab.EcVmSdkConfigSettings
import com.ss.android.ugc.aweme.ecommerce.dependency.HybridDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.hybrid.IHybridDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService

object EcForestHolder {
    /**
     * Re-evaluated on every read; the PPE key is chosen only for a debug build on the local_test
     * channel, otherwise the online key.
     */
    val accessKey: String?
        get() = if (AppContextHolder.isDebug() && AppContextHolder.getChannel() == "local_test") {
            // When the master switch in ApiCheckConfig is on, its vmsdk key overrides the one from
            // EcVmSdkConfigSettings; the online branch makes the same choice.
            if (ApiCheckConfig.getConfig().switchConfig.masterSwitch) ApiCheckConfig.getConfig().vmsdkConfig.accessKeyPPE
            else EcVmSdkConfigSettings.getEcVmSdkConfig().accessKeyPPE
        } else {
            if (ApiCheckConfig.getConfig().switchConfig.masterSwitch) ApiCheckConfig.getConfig().vmsdkConfig.accessKeyOnline
            else EcVmSdkConfigSettings.getEcVmSdkConfig().accessKeyOnline
        }

    /**
     * Initialized once with the object, so a key that appears later does not create a Forest; a
     * null key leaves this null and skips all service lookups below.
     */
    val forest: Forest? = accessKey?.let { k ->
        val application: Application = AppContextHolder.getApplication()

        val hybridService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            HostServiceManager.ensureInitialized()
            // The start time is taken before plugin creation so the report covers the creation
            // cost; the report also records the implementation class name and whether creation
            // returned null.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            hybridService = HybridDependencyService.createIHybridDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime, 1, IHybridDependencyService::class.java.name,
                hybridService?.javaClass?.name, hybridService != null
            )
        } else {
            HostServiceManager.ensureInitialized()
            hybridService = HostServiceManager.registry.getService(IHybridDependencyService::class.java)
        }
        // The cast throws if the service is null or of another type, which aborts the object's
        // initialization; the later lookups behave the same way.
        val geckoHost = (hybridService as IHybridDependencyService).geckoHost

        val appIdService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            HostServiceManager.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            appIdService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                appIdService?.javaClass?.name, appIdService != null
            )
        } else {
            HostServiceManager.ensureInitialized()
            appIdService = HostServiceManager.registry.getService(IApplicationDependencyService::class.java)
        }
        val appId = (appIdService as IApplicationDependencyService).appId.toLong()

        val versionService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            HostServiceManager.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The application service is looked up a second time here, separately from the one
            // used for appId, and reported again when the plugin path is on.
            versionService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                versionService?.javaClass?.name, versionService != null
            )
        } else {
            HostServiceManager.ensureInitialized()
            versionService = HostServiceManager.registry.getService(IApplicationDependencyService::class.java)
        }
        val versionName = (versionService as IApplicationDependencyService).versionInfo.version.toString()

        val accountService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            HostServiceManager.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            accountService = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime, 1, IAccountDependencyService::class.java.name,
                accountService?.javaClass?.name, accountService != null
            )
        } else {
            HostServiceManager.ensureInitialized()
            accountService = HostServiceManager.registry.getService(IAccountDependencyService::class.java)
        }
        // A null device id is passed on as an empty string rather than failing.
        val deviceId = (accountService as IAccountDependencyService).deviceId ?: ""

        val locationService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            HostServiceManager.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            locationService = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime, 1, ILocationDependencyService::class.java.name,
                locationService?.javaClass?.name, locationService != null
            )
        } else {
            HostServiceManager.ensureInitialized()
            locationService = HostServiceManager.registry.getService(ILocationDependencyService::class.java)
        }
        val regionCode = (locationService as ILocationDependencyService).currentRegionCode

        val geckoConfig = EcForestConfig(k, "offlineX", appId, versionName, deviceId, regionCode)
        val params = ForestInitParams(geckoHost, geckoConfig).apply {
            // Suffixing the name with the access key gives each key its own Forest name.
            forestName = "ECForest-$k"
        }
        Forest(application, params)
    }
}
