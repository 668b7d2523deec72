/*
 * Does the same cashier preload for WalletPreloadLiveCashierMethod, but with source type fixed at
 * 1 and the preload flag false, reusing or creating the method's CashierPreloadUseCase.
 */
package app.ui

import com.bytedance.android.live.wallet.IWalletService

internal suspend fun preloadLiveCashier(method: WalletPreloadLiveCashierMethod) {
    TraceLogger.begin("WalletPreloadLiveCashierMethod@79bf.call${'$'}1")
    val walletService = ServiceLocator26.get(IWalletService::class.java)
    TplLogHolder.flushSync()
    val businessNo = RechargeTaskManager.getCashierSource(1, 0)
    val cashierSource = walletService.getCashierV3(businessNo, null, null, 1, true)
    // Lazily creates the shared preload job under the method's lock
    val job = method.cashierJob ?: synchronized(method) {
        // Checked again under the lock so that concurrent calls share a single job.
        method.cashierJob ?: CashierPreloadUseCase().also { method.cashierJob = it }
    }
    val input = FECashierPreloadInput(cashierSource, false)
    job.execute(input)
    TraceLogger.end("WalletPreloadLiveCashierMethod@79bf.call${'$'}1")
}
