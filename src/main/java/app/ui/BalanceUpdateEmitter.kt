/*
 * Wraps the given balance in a BalanceUpdateEvent and emits it on the source's balance flow.
 */
package app.ui

class BalanceUpdateEmitter(
    val source: WalletEventSource
) {
    suspend fun emit(balance: Long): Unit {
        source.balanceFlow.emit(BalanceUpdateEvent(balance))
    }
}
