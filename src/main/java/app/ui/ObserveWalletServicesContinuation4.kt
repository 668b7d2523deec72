/*
 * Reads the recharge panel callback's state flow and collects it with a WalletStateCollector built
 * around the view model, all inside one trace section.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel

class ObserveWalletServicesContinuation4(private val model: RechargePanelBodyViewModel) {
    suspend operator fun invoke() {
        TraceLogger.begin("RechargePanelBodyViewModel@d42d.observeWalletServices$4")
        var results = this.model.panelCallback.stateFlow()
        var state = WalletStateCollector(model)
        FlowUtils.collectWith(results, state)
        TraceLogger.end("RechargePanelBodyViewModel@d42d.observeWalletServices$4")
    }
}
