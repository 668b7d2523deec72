/*
 * Asks the recharge panel view model's callback to observe service results, with the call wrapped
 * in a begin/end trace section under its own name.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel

class ObserveWalletServicesContinuation2(private val model: RechargePanelBodyViewModel)
{
    suspend operator fun invoke() {
        TraceLogger.begin("RechargePanelBodyViewModel@d42d.observeWalletServices$2")
        this.model.panelCallback.observeServiceResult()
        TraceLogger.end("RechargePanelBodyViewModel@d42d.observeWalletServices$2")
    }
}
