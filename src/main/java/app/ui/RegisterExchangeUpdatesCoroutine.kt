/*
 * Emits a single RechargeEvent carrying ExchangeHandler's current exchange into the delegate's
 * event flow, inside trace markers.
 */
package app.ui

internal class RegisterExchangeUpdatesCoroutine(
    private val delegate: WalletDelegateFactory
) {
    suspend fun run() {
        val tag = "WalletEventDataSource@7f89.registerExchangeUpdates\$2"
        TraceLogger.begin(tag)
        delegate.eventFlow.emit(RechargeEvent(ExchangeHandler.instance().exchange))
        TraceLogger.end(tag)
    }
}
