/*
 * Builds and sends one monitoring report for an error code, run as a Runnable. It first fills a
 * common JSONObject with the page name and error code and passes it to reportCallback. It then
 * fills a second object with identifiers, params, the rule, messages, an optional chain and a
 * shortened stack trace. Both objects go through the monitor dependency's merge when one exists,
 * then to ErrorReporter, and finally to BtmLogger with sync as its block flag. runCatching catches
 * any throwable, so TraceSection.end always follows begin.
 */
package app.ui

import android.util.Log
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.bcm.impl.model.BcmUnit
import com.bytedance.android.btm.impl.BtmServiceImpl
import kotlin.jvm.internal.AwS419S0200000_25
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONObject

internal class BcmMonitorTask(
    private val code: Int,
    private val unit: BcmUnit?,
    private val errorMsg: String?,
    private val btmId: String?,
    private val pageName: String?,
    private val btmChain: String?,
    private val throwable: Throwable?,
    private val params: Map<String, Any?>?,
    private val lazyMsg: () -> Any?,
    private val reportCallback: (JSONObject) -> Unit,
    private val sync: Boolean
) : Runnable {
    override fun run() {
        TraceSection.begin("BcmMonitor@fd8f.monitor$1L")
        runCatching {
            // 公共参数
            val callback = JSONObject().apply {
                runCatching {
                    put("page_name", pageName.orEmpty())
                    put("error_code", code)
                }
            }.also(reportCallback)
            // 监控数据
            val monitor = JSONObject().apply {
                // If lazyMsg() or any put throws, the remaining puts are skipped, but the report
                // still goes out with the keys added so far.
                runCatching {
                    put("btmId", btmId)
                    put("params", params)
                    put("rule", unit)
                    put("error_msg", errorMsg)
                    put("lazy_msg", lazyMsg().toString())
                    btmChain?.run {
                        put("btm_chain", BtmServiceImpl.INSTANCE.getChainRecorderExp().LIZ(10, this))
                    }
                    throwable?.also {
                        val stackString = Log.getStackTraceString(it)
                        // Keeps at most the first 1000 characters. A 2500-character trace keeps
                        // its first 1000, a 300-character trace is kept whole, and an empty one
                        // adds no key.
                        when (val limit = min(stackString.length, 1000)) {
                            1000 -> put("stack_trace", stackString.substring(0, limit))
                            in 1 .. 999 -> put("stack_trace", stackString.substring(0, limit))
                            else -> { }
                        }
                    }
                }
            }
            BtmConfig.INSTANCE
                .getMonitorDepend()
                ?.merge(callback, monitor)
            ErrorReporter.report(code, errorMsg, btmId, params, unit, callback)
            unit?.let {
                val array = JSONArray()
                it.enumValue?.forEach { element -> array.put(element) }
                callback.put("bcm_key", it.bcmFieldName)
                callback.put("arctic_bcm_params", array)
                // Falls back to an empty string when params or its ecom_entrance entry is null; a
                // value of another type throws, which ends the block before logging.
                val origin = params?.get("ecom_entrance") as BcmParams? ?: ""
                callback.put("origin_bcm_params", origin)
            }
            BtmLogger.logDepend(
                tag = code.toString(),
                job = AwS419S0200000_25(callback, monitor, 91),
                block = sync
            )
        }
        TraceSection.end("BcmMonitor@fd8f.monitor$1L")
    }
}
