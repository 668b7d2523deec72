/*
 * Holds configured conditions for play and checks them against account, device and network state.
 * matchesAllConditions walks the keys of innerMap, runs only the checks those keys name and stops
 * at the first failure; each check takes its threshold from the instance fields. The device score
 * and account settings are lazily created once in the companion and shared by all instances.
 * Network checks obtain the application dependency service either through the plugin path, which
 * times and reports its creation, or through the regular service provider.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.bytedance.ttnet.TTNetInit
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService

data class EcPlayConfig(
    @JvmField val autoPlay: Int = 0,
    @JvmField val playPercent: Int = 25,
    @JvmField val repeatPlay: Int = 0,
    @JvmField val login: Int = 0,
    @JvmField val deviceScore: Double = 0.0,
    @JvmField val networkType: Int = 0,
    @JvmField val networkLevel: Int = -1,
    @JvmField val inertiaPlay: Int = 0,
    @JvmField val cacheDataPlay: Int = 0,
    @JvmField val innerMap: Map<String, Any>? = null
) {
    companion object {
        /**
         * Lazily computed on first access and shared across instances.
         */
        private val deviceScoreSetting = LazyFactory2.create { DevServerSetting.parseGoofyApiSetting1() }
        private val accountServiceSetting = LazyFactory2.create { AccountDependencyServiceImp.parseGoofyApiSetting1() }
    }

    fun checkNetworkLevel(): Boolean {
        // A negative networkLevel, the default -1, disables this check.
        if (networkLevel < 0) return true
        val effectiveConnectionType = TTNetInit.getEffectiveConnectionType()
        val service: IECommerceHostService?
        if (MonsterPluginConfig.isEnabled()) {
            ECServiceManager.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            val created = service != null
            ServiceCreateMonitor.report(
                elapsedRealtime,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                created
            )
        } else {
            ECServiceManager.ensureInit()
            service = ECServiceManager.serviceProvider.getService(IApplicationDependencyService::class.java)
        }
        // Debug mode only adds a log line; it does not change the result.
        if ((service as IApplicationDependencyService).isDebug()) {
            val sb = StringBuilderUtils.newStringBuilder()
            sb.append("networkLevel: ")
            sb.append(effectiveConnectionType)
            DsaLogger.logPerf("MixMall", StringBuilderUtils.release(sb))
        }
        // With networkLevel 2, an effective connection type of 3 passes and 1 fails.
        return effectiveConnectionType >= networkLevel
    }

    fun checkNetworkType(context: Context): Boolean {
        // Only networkType 1 demands Wi-Fi; any other value passes. The local below shadows the
        // field from here on.
        if (networkType != 1) return true
        val networkType = NetworkUtils3.getNetworkType(context)
        val sb = StringBuilderUtils.newStringBuilder()
        sb.append("networkType: ")
        sb.append(networkType)
        DsaLogger.logPerf("MixMall", StringBuilderUtils.release(sb))
        return when (networkType) {
            NetworkType5.WIFI,
            NetworkType5.WIFI_24GHZ,
            NetworkType5.WIFI_5GHZ -> true
            else -> false
        }
    }

    fun checkDeviceScore(): Boolean {
        // A non-positive required score or a non-positive device setting passes; requiring 6.0
        // with a setting of 5.5 fails.
        if (deviceScore <= 0.0) return true
        if (deviceScoreSetting.value <= 0.0) return true
        return deviceScoreSetting.value >= deviceScore
    }

    fun matchesAllConditions(): Boolean {
        val map = innerMap
        // A null or empty map passes everything.
        if (map.isNullOrEmpty()) return true
        // Keys only choose which checks run; map values are not read, and unknown keys pass.
        for (key in map.keys) {
            val pass = when (key) {
                "login" -> {
                    // Login is enforced only when login is 1, and fails only if the account
                    // setting loaded and reports not logged in.
                    if (login == 1) {
                        val accoutnConf = accountServiceSetting.value
                        if (accoutnConf != null && !accoutnConf.isLogin()) {
                            false
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                }
                "device_score" -> checkDeviceScore()
                "network_type" -> {
                    val service: IECommerceHostService?
                    if (MonsterPluginConfig.isEnabled()) {
                        ECServiceManager.ensureInit()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                        val created = service != null
                        ServiceCreateMonitor.report(
                            elapsedRealtime,
                            1,
                            IApplicationDependencyService::class.java.name,
                            service?.javaClass?.name,
                            created
                        )
                    } else {
                        ECServiceManager.ensureInit()
                        service = ECServiceManager.serviceProvider.getService(IApplicationDependencyService::class.java)
                    }
                    // The service supplies the application context needed for the network type
                    // query.
                    checkNetworkType((service as IApplicationDependencyService).getApplicationContext())
                }
                "network_level" -> checkNetworkLevel()
                else -> true
            }
            // The first failing key ends evaluation with false.
            if (!pass) return false
        }
        return true
    }
}
