/*
 * Builds version metadata maps from build info that is loaded once, and reports operation
 * durations to a pluggable monitor service. getVersionInfo gives every nullable build field a
 * fixed key and uses an empty string when the field is absent. reportMonitor measures time since a
 * start value supplied by the caller and skips reporting when the init config disables SDK logs.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.saas.core.ECBuildInfo
import com.ss.android.ugc.aweme.ecommerce.saas.core.service.monitor.IECSaaSCoreMonitorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object MonitorReporter4 {

    private val buildInfo: ECBuildInfo by lazy(EcomBuildInfoSupplier())

    fun getVersionInfo(): Map<String, String> {
        return buildInfo.run {
            mapOf(
                "ecom_version" to (ecomVersion ?: ""),
                "ecomAppVersion" to (appVersion ?: ""),
                "ecom_version_code" to (versionCode ?: ""),
                "ecom_version_name" to (versionName ?: ""),
                "ecom_appid" to (appId ?: ""),
                "ecom_build_number" to (buildNumber ?: ""),
                "ecom_commit_id" to (gitSha ?: ""),
                "ecom_aar_version" to (aarVersion ?: ""),
            )
        }
    }

    fun getVersionInfoWithSaas(): Map<String, String> {
        // Map plus puts the right-hand entries last, so use_ecom_saas is always "0" here.
        return getVersionInfo() + mapOf("use_ecom_saas" to "0")
    }

    fun reportMonitor(
        startElapsed: Long,
        monitorType: Int,
        category: String,
        extra: String,
        isSuccess: Boolean
    ) {
        // A missing init config or a null flag still reports. Only an explicit true suppresses it.
        val disableMonitor = ServiceLocator9.getInitConfig()?.disableSDKLog
        if (disableMonitor == true) return
        // startElapsed must come from SystemClock.elapsedRealtime for this difference to be a real
        // duration.
        val duration = SystemClock.elapsedRealtime() - startElapsed
        val service = pluggableSpi(IECSaaSCoreMonitorService::class.java)
        // If no monitor service is available, the report is dropped without error.
        service?.reportDuration(isSuccess, false, category, monitorType, duration, extra)
    }
}
