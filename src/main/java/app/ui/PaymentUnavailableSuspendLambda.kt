/*
 * Inside a trace span, waits via CoroutineDelays.delay(100L), turns host tracking back on, then
 * passes any bill info held by the sink to handleBillInfo with the tag.
 */
package app.ui

suspend fun paymentUnavailable(host: SkuPanelHost<*>, sink: SkuEventSink, tag: String) {
    TraceLogger.begin("OneClickPayService@2466.handlePaymentUnavailable\$1\$1\$1")
    CoroutineDelays.delay(100L)
    host.setTrackingEnabled(true)
    sink.billInfo?.let { billInfo ->
        sink.handleBillInfo(host, billInfo, tag)
    }
    TraceLogger.end("OneClickPayService@2466.handlePaymentUnavailable\$1\$1\$1")
}
