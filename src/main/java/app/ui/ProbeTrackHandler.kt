/*
 * Handles a bridge call that tears down the probe session for the given entrance and answers with
 * an empty teardown result.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.probe.IProbeService

class ProbeTrackHandler : ProbeTeardownMethod() {
    override fun handle(
        params: XBaseParamModel,
        callbackBlock: CompletionBlock<XBaseResultModel>,
        bridgeContext: BridgeContext
    ) {
        val entrance = (params as ProbeTeardownParams).entrance
        // If the probe service is unavailable the teardown is skipped, yet success is still
        // reported, since no outcome is checked.
        pluggableSpi(IProbeService::class.java)?.teardown(
            config = ProbeSDKTeardownConfig(
                entrance = entrance,
            )
        )
        val result = ModelFactory.createModel(ProbeTeardownResult::class)
        callbackBlock.onSuccess(result, "")
    }
}
