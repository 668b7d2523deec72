/*
 * Has the recharge panel view model's callback observe service configuration, between trace begin
 * and end markers named for this third observer.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel

class ObserveWalletServicesContinuation3(private val model: RechargePanelBodyViewModel) {
    suspend operator fun invoke() {
        TraceLogger.begin("RechargePanelBodyViewModel@d42d.observeWalletServices$3")
        model.panelCallback.observeServiceConfig()
        TraceLogger.end("RechargePanelBodyViewModel@d42d.observeWalletServices$3")
    }
}
