/*
 * Configures the Forest resource loading stack from host services and HybridKitConfigTask values.
 * initEnv fills the shared GeckoGlobals fields and hands the application context to
 * ResourceHostRegistry. initForest builds the Gecko and resource configs, loads prefixes into the
 * path router and installs the provider in GeckoGlobals, while getPrefixes supplies such a prefix
 * list. The getters and setters read and write HybridKitConfigTask fields, so setChannel and
 * setGroupName affect initForest only when called before it.
 */
package app.ui

import android.app.Application
import android.os.Bundle
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.hybridkit.task.HybridKitConfigTask
import com.ss.android.ugc.aweme.spark.ISparkHostApi
import com.tiktok.forestx.config.ForestXEnvData
import com.tiktok.forestx.config.ForestXEnvType

object ForestConfigHelper {
    /**
     * Starts with two fixed prefixes and appends each non-empty prefix from the host SPI.
     * Duplicates are kept, and with no SPI only the two fixed prefixes are returned.
     */
    fun getPrefixes(): MutableList<String> {
        val prefixes = mutableListOf("ecom_prefix").apply {
            add("tt/webview/js_manage")
        }
        val service = pluggableSpi<ISparkHostApi>()
        service?.prefixes()?.forEach {
            if (it.isNotEmpty()) {
                prefixes.add(it)
            }
        }
        return prefixes
    }

    fun initForest(prefixes: Iterable<String>) {
        // The tertiary value becomes the group name and the secondary value becomes the access
        // key; setGroupName and setChannel write these same fields.
        val group = getTertiaryConfigValue()
        val geckoConfig = GeckoConfig3(
            accessKey = getSecondaryConfigValue(),
            channel = "offlineX",
            enableX = true,
        )
        geckoConfig.monitor =
            pluggableSpi<ISparkHostApi>()?.createSource(OfflineChecker.instance.getApplicationContext())
        val forestConfig = ResourceConfig3(
            name = "ContainerForest", groupName = group,
            geckoConfig = geckoConfig,
        )
        // Prefixes are loaded before updates are dispatched, and the provider is published last.
        GeckoGlobals.pathRouter.apply {
            loadPrefixes(prefixes)
            dispatchUpdates()
        }
        GeckoGlobals.provider = ResourceProvider3(forestConfig)
    }


    fun initEnv(
        deviceId: String?,
        testConfig: SparkHostLocalTestConfig?,
        channel: String?
    ) {
        val isBoe = testConfig?.boeConfig?.enabled == true
        // BOE wins when it is enabled and a device id is given. Otherwise PPE is used when
        // enabled, and a missing PPE env name leaves envData null.
        val envData = if (isBoe && deviceId != null) {
            ForestXEnvData(ForestXEnvType.BOE, deviceId)
        } else if (testConfig?.ppeConfig?.enabled == true) {
            testConfig.ppeConfig?.envName?.let {
                ForestXEnvData(ForestXEnvType.PPE, it)
            }
        } else null

        // Falls back to 0 when the host config or a numeric id is missing.
        val appId = pluggableSpi<ISparkHostApi>()?.hostConfig()?.idText?.toLongOrNull() ?: 0L

        val networkState = OfflineChecker.instance.currentState()
        val serverDeviceId = AppLog.getServerDeviceId()

        val region = if (pluggableSpi<ISparkHostApi>()?.hostInfo() != null) {
            RegionProvider7.region() ?: ""
        } else ""
        val appContext = OfflineChecker.instance.getApplicationContext() as Application


        with(GeckoGlobals) {
            this.appId = appId
            this.networkState = networkState
            this.serverDeviceId = serverDeviceId
            this.region = region
            this.envData = envData
            // The existing interceptor is kept when ForestRuntime has no instance.
            this.resourceInterceptor = ForestRuntime.instance ?: resourceInterceptor
            this.channel = channel
        }
        ResourceHostRegistry.setApplicationContext(appContext)

        // Clear leftover ForestX cache files in the background.
        runCatching {
            val cacheDir = CacheDirProvider2.cacheDir()
            // The directory listing is taken now, and only the deletion runs on the executor.
            // runCatching covers the listing and the scheduling, not the deletion itself. Each
            // ghost cache name is placed into a regex, so a file is deleted when its name contains
            // forest_cache_<name>_.
            val immutableCacheFiles = cacheDir.listFiles()?.toList() ?: return@runCatching
            CommonTaskExecutor.executeAsync {
                GeckoGlobals.ghostCaches.forEach { item ->
                    val legacyFiles =
                        immutableCacheFiles.filter { it.name.contains("forest_cache_${item}_.*".toRegex()) }
                    legacyFiles.forEach { it.delete() }
                }
            }
        }

    }

    fun getSecondaryConfigValue() = HybridKitConfigTask.secondaryConfigValue

    fun getTertiaryConfigValue() = HybridKitConfigTask.tertiaryConfigValue

    fun getTimeoutValue() = HybridKitConfigTask.timeoutValue

    fun setChannel(channel: String?) {
        HybridKitConfigTask.secondaryConfigValue = channel
    }

    fun setGroupName(name: String?) {
        HybridKitConfigTask.tertiaryConfigValue = name
    }

    fun getPerformanceMetrics(): Map<String, Float> {
        val result = mutableMapOf<String, Float>()
        // On any failure the map is returned as filled so far. A missing handler or an absent
        // metric reads as 0f, the Bundle default.
        runCatching {
            val handler =
                BundleProviderRegistry.getInstance().findHandler(OfflineChecker.instance.getAppId())
            val bundleKeys = arrayOf(
                BundleKey.PRIMARY,
                BundleKey.SECONDARY,
                BundleKey.TERTIARY,
                BundleKey.QUATERNARY,
                BundleKey.QUINARY,
                BundleKey.SENARY,
                BundleKey.SEPTENARY,
                BundleKey.OCTONARY,
                BundleKey.NONARY)
            val bundle = Bundle()
            handler?.fillMetrics(bundleKeys, bundle)
            for (key in bundleKeys) {
                result[key.name] = bundle.getFloat(key.name)
            }
        }
        return result
    }
}
