/*
 * Enforces a timeout for one bridge method call. After waiting timeoutMs, it takes the pending
 * callback out of the bridge center's map by callbackId. If that callback never triggered, it
 * reports the error and completes the callback with -9999.
 */
package app.ui

class MethodTimeoutCoroutine(
    val timeoutMs: Long,
    val bridgeCenter: EventCenter5,
    val callbackId: String,
    val requestData: TTKECMixKitData,
    val methodData: TTKECMixKitData,
    val monitorBean: CallRecord
) {
    // Waits for the timeout, then fails the pending method callback if it was never triggered
    suspend fun invokeSuspend() {
        TraceSection.begin("TTKECMMKPageBridgeCenter@320f.invokeMethod\$4")
        DelayHelper.delay(timeoutMs)
        // The entry is removed whenever it is present, even if it already triggered, so a later
        // lookup by callbackId finds nothing.
        val callback = bridgeCenter.getCallbacks()[callbackId]
        if (callback != null) {
            bridgeCenter.getCallbacks().remove(callbackId)
        }
        if (callback != null && !callback.hasTrigger) {
            val name = requestData.name
            val gson = runCatching { JsonMapUtils6.toJson(requestData.data) }.getOrNull()
            ErrorReporter18.reportBridgeCenterError(BridgeType.METHOD, CallType.CALL_METHOD, BridgeError.CALL_METHORD_WITHOUTBACK_IN_TIMEOUT, name, gson)
            val name2 = methodData.name
            callback.callback.onEvent(-9999, "invokeMethod time out error=> $name2", null)
            val monitorBean1 = monitorBean
            // The monitor record is given the same code and message before it is reported as a
            // METHOD call.
            monitorBean1.statusCode = -9999
            monitorBean1.trackingKey = "invokeMethod time out error=> $name2"
            val monitorBean2 = monitorBean
            val type = BridgeCallType.METHOD
            BridgeMonitorReporter.report(monitorBean2, type)
        }
        TraceSection.end("TTKECMMKPageBridgeCenter@320f.invokeMethod\$4")
    }
}
