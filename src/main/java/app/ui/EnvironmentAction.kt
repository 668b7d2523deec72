/*
 * Runs the channel's environment check as a suspend action and brackets it with two events sent to
 * the sink. A START event carries the input as "order_id". Then, whether the check passes or
 * throws, a REPORT event carries the elapsed time, the outcome and the channel's common event
 * info.
 */
package app.ui

/**
 * 环境事件：START → 执行检查 → REPORT（成功/失败）
 */
class EnvironmentAction(
    private val client: IapChannel,
    private val eventSink: ProductResultCallback
) : Action10<String, Unit> {

    override val name = "iap_env_action"

    override suspend operator fun invoke(input: String) {

        val start = System.currentTimeMillis()
        // The START event goes out before the check, so the sink always sees it, even when the
        // check then throws.
        eventSink.onResult(NonNullParams(EnvironmentEvent.START) { params -> params.put("order_id", input) })
        // The common info is read before the check runs, so the report carries it as it was at the
        // start.
        val info = client.commonEventInfo
        var error: Throwable? = null

        try {
            client.checkEnvironment()
        } catch (e: Throwable) {
            // The error is recorded before it is rethrown so that the finally block can report a
            // failure; the caller still receives the original exception.
            error = e
            throw e
        } finally {
            // The report is sent on both success and failure.
            report(
                elapsed = System.currentTimeMillis() - start,
                orderId = input,
                error = error,
                commonEventInfo = info
            )
        }
    }

    fun report(
        elapsed: Long,
        orderId: String,
        error: Throwable?,
        commonEventInfo: Map<String, Any?>
    ) {
        val ok = error == null
        // The cast yields null for any error that is not an ApiException, so the report then has
        // no exception even though ok is false.
        val ex = error as? ApiException
        eventSink.onResult(
            NonNullParams(
                EnvironmentReport.REPORT,
                EnvironmentReportLambda(orderId, ex, ok, elapsed, commonEventInfo)
            )
        )
    }
}
