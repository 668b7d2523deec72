/*
 * Logs the banner type and play id, then posts the panel opening to the main thread.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

/*
    Bridge method which opens the countdown panel for all.
 */
class OpenCountdownForAllPanelMethod : CountdownMethodBase() {
    override fun handle(params: CountdownParamHolder, callback: CompletionBlock<CountdownResultModel>, type: BridgeContext) {
        Logger.log("OpenCountdownForAllPanelMethod", StringBuilder().append("handle. bannerType=").append(params.data?.bannerType).append(", playId=").append(params.data?.playId).toString());
        runOnMainThread {
            LiveCountdownPanelManager.openCountdownPanel(params)
        }
        // Success is reported at once, without waiting for the posted panel opening to run.
        val data = createResultModel<CountdownResultModel>()
        callback.onSuccess(data, "")
    }
}
