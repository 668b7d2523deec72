/*
 * Collects center status fields and sends them as one JSON report of type ReportType4.CENTER_INFO.
 * Callers set the public fields, then call report(). The queue sizes and active thread count are
 * sampled at that moment, and any exception from sending is swallowed.
 */
package app.ui

import java.util.concurrent.ThreadPoolExecutor
import kotlin.jvm.internal.AwS417S0200000_23
import org.json.JSONObject

internal class CenterInfoReport : ReportBase() {
    var eCode = StateCodeMapper.toErrorCode(CallResult.TTMStateCodeSuccess)
    var esgKey: String? = null
    var seType: String? = null
    var esgPackageKey: String? = null
    var esgPackageMd5: String? = null
    var seRunTime: Long? = null
    var eMessage: String? = null
    var esKey: String? = null

    fun report() {
        val json = JSONObject()
        json.put("e_code", eCode)
        json.put("esg_key", esgKey)
        json.put("se_type", seType)
        json.put("esg_package_key", esgPackageKey)
        json.put("esg_package_md5", esgPackageMd5)
        json.put("schedule_pending_task_size", TaskExecutor7.pendingTaskCount.get())
        // Becomes -1 when the executor is not a ThreadPoolExecutor, so this key always carries a
        // number.
        json.put("active_thread_count", (TaskExecutor7.executor as? ThreadPoolExecutor)?.activeCount ?: -1)
        json.put("applog_pending_task_size", ApplogPendingCounter.pendingTaskCount.get())
        json.put("feature_pending_task_size", FeaturePendingCounter.pendingTaskCount.get())
        // These three are added only when set. The fields above are put even when null, and
        // org.json's put with a null value leaves the key out.
        seRunTime?.let { json.put("se_run_time", it) }
        eMessage?.let { json.put("e_message", it) }
        esKey?.let { json.put("es_key", it) }
        val reportAction = AwS417S0200000_23(ReportType4.CENTER_INFO, json, 93)
        try {
            reportAction.invoke()
        } catch (e: Exception) {
            // 上报失败不影响调用方
        }
    }

}
