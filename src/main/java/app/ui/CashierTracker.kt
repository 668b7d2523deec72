/*
 * Keeps logging parameters per request and builds cashier loggers from them. putParams accumulates
 * parameters under a request id. createLogger copies them, adds pay_request_id, and attaches a
 * callback only when the id is listed in pendingRequestIds.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AwS118S1000000_25

object CashierTracker {

    @JvmField
    val paramsByRequestId = ConcurrentHashMap<String, Map<String, String>>()

    @JvmField
    val pendingRequestIds: MutableMap<String, String> = LinkedHashMap()

    @JvmStatic
    fun putParams(requestId: String, params: Map<String, String>) {
        // Merges under a lock so concurrent puts for one id keep each other's keys, and later
        // values win. For example, {a=1,b=2} followed by {b=3} gives {a=1,b=3}.
        synchronized(paramsByRequestId) {
            val existing = paramsByRequestId[requestId]
            if (existing == null) {
                paramsByRequestId[requestId] = params
            } else {
                val merged = LinkedHashMap<String, String>()
                merged.putAll(existing)
                merged.putAll(params)
                paramsByRequestId[requestId] = merged
            }
        }
    }

    @JvmStatic
    fun createLogger(requestId: String?): CashierErrorLogger {
        // A null id is looked up and reported as an empty string, and pay_request_id overrides any
        // stored key with the same name.
        val id = requestId ?: ""
        val baseParams = paramsByRequestId[id]
        val mergedParams = LinkedHashMap<String, String>()
        if (baseParams != null) {
            mergedParams.putAll(baseParams)
        }
        mergedParams["pay_request_id"] = id
        val logger = CashierRequestFactory.createRequest("CASHIER")
        logger.setExtraParams(mergedParams)
        if (pendingRequestIds.containsKey(id)) {
            logger.setCallback(AwS118S1000000_25(id, 3))
        } else {
            logger.setCallback(null)
        }
        return logger
    }
}
