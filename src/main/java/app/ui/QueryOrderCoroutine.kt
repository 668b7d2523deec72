package app.ui

import kotlin.jvm.internal.AFwS295S0000000_17

/** Coroutine body of the purchase strategy's order query. */
internal class QueryOrderCoroutine(
    private val poller: ContractStatusPoller,
    private val orderId: String?,
    private val request: SuperFanCreateContractParams,
    private val forceRefresh: Boolean,
    private val tag: String?,
) {
    suspend fun run() {
        TraceLogger.begin("FansPurchaseStrategy@cd98.queryOrder\$1")
        poller.queryOrder(orderId, request, forceRefresh, tag, AFwS295S0000000_17.`get$arr$`(4))
        TraceLogger.end("FansPurchaseStrategy@cd98.queryOrder\$1")
    }
}
