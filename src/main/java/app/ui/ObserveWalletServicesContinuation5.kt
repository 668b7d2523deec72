/*
 * Reads the recharge panel callback's data flow and collects it with a WalletDataCollector built
 * around the view model, so data updates reach the model.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel

class ObserveWalletServicesContinuation5(private val model: RechargePanelBodyViewModel) {
    suspend operator fun invoke() {
        TraceLogger.begin("RechargePanelBodyViewModel@d42d.observeWalletServices$5")
        var result = this.model.panelCallback.dataFlow()
        var lambda = WalletDataCollector(model)

        FlowUtils.collectWith(result, lambda)
        TraceLogger.end("RechargePanelBodyViewModel@d42d.observeWalletServices$5")
    }
}
