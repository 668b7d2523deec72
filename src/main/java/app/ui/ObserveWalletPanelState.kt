/*
 * Turns a collected recharge event into a view-model state update, but only when the current panel
 * params exist and carry banner params.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel
import kotlin.jvm.internal.AwS241S0300000_30

internal class ObserveWalletPanelState(
    private val model: RechargePanelBodyViewModel,
    private val collectedValue: Any?,
) {
    suspend fun run() {
        TraceSection.begin("RechargePanelBodyViewModel@d42d.observeWalletServices$4$1")
        // This cast throws ClassCastException when the collected value is not a RechargeEvent.
        val rechargeEvent = collectedValue as RechargeEvent
        val panelParams = model.currentPanelParams()
        // If either lookup is null, the state stays unchanged and only the trace section runs.
        if (panelParams != null) {
            val bannerParams = panelParams.bannerParams
            if (bannerParams != null) {
                model.setState(AwS241S0300000_30(bannerParams, rechargeEvent, model, 25))
            }
        }
        TraceSection.end("RechargePanelBodyViewModel@d42d.observeWalletServices$4$1")
    }
}
