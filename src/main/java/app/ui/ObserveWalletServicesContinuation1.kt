/*
 * Asks the recharge panel view model's callback to observe service state, wrapping the call in a
 * begin/end trace section.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel

class ObserveWalletServicesContinuation1(private val model: RechargePanelBodyViewModel) {
    suspend operator fun invoke() {
        TraceLogger.begin("RechargePanelBodyViewModel@d42d.observeWalletServices$1")
        model.panelCallback.observeServiceState()
        TraceLogger.end("RechargePanelBodyViewModel@d42d.observeWalletServices$1")
    }
}
