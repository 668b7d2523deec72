/*
 * Declares the logging contract for cashier events. Its variants differ in whether they take a
 * request id, a success flag or a duration, and its setters supply common, global or extra
 * parameters and a callback.
 */
package app.ui

import kotlin.jvm.internal.AwS118S1000000_25

interface CashierErrorLogger {
    fun logEvent(eventName: String, params: Map<String, String>)

    fun logEventLite(eventName: String, params: Map<String, String>)

    fun logEventWithId(eventName: String, requestId: String, params: Map<String, String>)

    fun logEventWithIdAndTag(eventName: String, requestId: String, params: Map<String, String>)

    fun logResult(eventName: String, requestId: String, success: Boolean?, params: Map<String, String>)

    fun logFailure(eventName: String, requestId: String, params: Map<String, String>)

    fun logTiming(duration: Long, eventName: String, requestId: String, params: Map<*, *>, flag: Boolean)

    fun setCommonParams(params: Map<String, String>)

    fun setGlobalParams(params: Map<String, String>)

    /**
     * CashierTracker.createLogger passes null here when the request id is not in
     * pendingRequestIds, and a callback built from the id when it is.
     */
    fun setCallback(callback: AwS118S1000000_25?)

    fun logDuration(duration: Long, eventName: String, params: Map<*, *>, requestId: String)

    fun logPayment(eventName: String, requestId: String, params: Map<String, String>)

    fun logCheckout(eventName: String, requestId: String, success: Boolean?, params: Map<String, String>)

    fun logSimple(eventName: String, params: Map<*, *>)

    /**
     * CashierTracker.createLogger passes the stored per-request parameters plus pay_request_id
     * through this method.
     */
    fun setExtraParams(params: Map<String, String>)
}
