/*
 * Preloads the front-end cashier for a recharge view model: it gets a cashier from the wallet
 * service using the model's source type, then runs the model's shared CashierPreloadUseCase with
 * that cashier and the enabled flag.
 */
package app.ui

import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.walletnew.RechargeViewModel

internal suspend fun preloadFeResourceIfNeeded(model: RechargeViewModel, enabled: Boolean) {
    TraceLogger.begin("RechargeViewModel@9624.preloadFEResourceIfNeeded${'$'}1")
    val walletService = ServiceLocator26.get(IWalletService::class.java)
    TplLogHolder.flushSync()
    val businessNo = RechargeTaskManager.getCashierSource(model.getSourceType(), 0)
    val cashierSource = walletService.getCashierV3(businessNo, null, null, model.getSourceType(), true)
    val input = FECashierPreloadInput(cashierSource, enabled)
    // Lazily creates the shared preload job under the model's lock
    val job = model.cashierJob ?: synchronized(model) {
        // The second null check inside the lock stops two concurrent callers from each creating
        // and storing their own job.
        model.cashierJob ?: CashierPreloadUseCase().also { model.cashierJob = it }
    }
    job.execute(input)
    TraceLogger.end("RechargeViewModel@9624.preloadFEResourceIfNeeded${'$'}1")
}
