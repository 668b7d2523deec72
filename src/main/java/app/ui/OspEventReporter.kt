/*
 * Turns the steps of OSP privacy-popup processes into tracking events under one table name. Each
 * report method builds an ordered parameter map holding the process name and a step of "start" or
 * "end", plus, where it applies, an error code, a duration, an error message and the JSON extra as
 * text. It then passes the map to logEvent. logEvent merges the common tracker parameters, these
 * parameters and a fixed module_type, then sends the event. In debug builds it also prints the
 * merged map to logcat, at warning level for failed end steps.
 */
package app.ui

import android.os.SystemClock
import android.util.Log
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import org.json.JSONObject
import java.util.LinkedHashMap

/** Reports the steps of OSP privacy-popup processes as tracking events. */
class OspEventReporter : OspProcessReporter {

    @JvmField
    val tableName = "rd_tiktokec_osp_general_action_record"

    override fun reportSuccess(durationMs: Long?, process: String, extra: JSONObject?) {
        val params = LinkedHashMap<String, Any?>()
        params.put("process", process)
        params.put("step", "end")
        params.put("error_code", "0")
        // Duration is left out when it is unknown, rather than sent as a placeholder.
        if (durationMs != null) params.put("duration", durationMs.toString())
        if (extra != null) params.put("extra", Encoders.jsonToText(extra))
        logEvent(tableName, params)
    }

    override fun reportStart(process: String, extra: JSONObject?) {
        val params = LinkedHashMap<String, Any?>()
        params.put("process", process)
        params.put("step", "start")
        // Unlike the two end reports, this adds extra even when it is null.
        params.put("extra", Encoders.jsonToText(extra))
        logEvent(tableName, params)
    }

    override fun reportFailure(process: String, reporterStatus: OspProcessError, extra: JSONObject?) {
        val params = LinkedHashMap<String, Any?>()
        params.put("process", process)
        params.put("step", "end")
        // Stored as a string so that logEvent's comparison against "0" applies; for example, code
        // 3 becomes "3" and is logged as a warning.
        params.put("error_code", reporterStatus.errorCode.toString())
        params.put("error_message", reporterStatus.message)
        if (extra != null) params.put("extra", Encoders.jsonToText(extra))
        logEvent(tableName, params)
    }

    companion object {
        @JvmStatic
        fun logEvent(tableName: String, params: Map<String, Any?>) {
            val map = LinkedHashMap<String, Any?>()
            // Later puts win: the report's own params override common params with the same key,
            // and module_type overrides both.
            map.putAll(EventTracker25.commonParams)
            map.putAll(params)
            map.put("module_type", "privacy_popup")
            EventTracker.onEvent(tableName, map, true)
            val applicationService: IECommerceHostService?
            if (MonsterPluginConfig.isEnabled()) {
                ServiceLocator10.INSTANCE.ensureInitialized()
                val lookupStartMs = SystemClock.elapsedRealtime()
                applicationService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceLoadReporter.onServiceLoaded(
                    lookupStartMs, 1, IApplicationDependencyService::class.java.name,
                    applicationService?.javaClass?.name, applicationService != null
                )
            } else {
                ServiceLocator10.INSTANCE.ensureInitialized()
                applicationService = ServiceLocator10.registry.getService(IApplicationDependencyService::class.java)
            }
            val debugEnabled = (applicationService as IApplicationDependencyService).isDebug()
            if (debugEnabled) {
                // A start event has no error_code, so its step check below keeps it at info level.
                val step = map["step"]
                val errorCode = map["error_code"]
                // Finished processes with a non-zero error code are logged as warnings.
                val failed = step == "end" && errorCode != "0"
                Log.println(if (failed) Log.WARN else Log.INFO, "OspProcessLogger", map.toString())
            }
        }
    }
}
