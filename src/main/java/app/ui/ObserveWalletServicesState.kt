/*
 * Casts the collected wallet service value to a balance data event and passes it to the view model
 * as a state update, inside a trace section.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel
import kotlin.jvm.internal.AwS592S0100000_30

internal class ObserveWalletServicesState(
    private val model: RechargePanelBodyViewModel,
    private val walletService: Any?,
) {
    suspend fun run() {
        TraceSection.begin("RechargePanelBodyViewModel@d42d.observeWalletServices$5$1")
        // Any value of another type makes this cast throw.
        val dataEvent = walletService as WalletBalanceDataEvent
        model.setState(AwS592S0100000_30(dataEvent, 332))
        TraceSection.end("RechargePanelBodyViewModel@d42d.observeWalletServices$5$1")
    }
}
