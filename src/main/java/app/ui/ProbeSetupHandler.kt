/*
 * Handles a bridge call that starts a probe session from the given entrance, domain and
 * fingerprint session id, returning the transaction id the probe service hands back.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.probe.IProbeService

class ProbeSetupHandler : ProbeSetupMethod() {
    override fun handle(
        params: XBaseParamModel,
        callbackBlock: CompletionBlock<XBaseResultModel>,
        bridgeContext: BridgeContext
    ) {
        val params = params as ProbeSetupParams
        val entrance = params.entrance
        val domain = params.domain
        // A null fingerprint session id is passed on as an empty string.
        val fpSessionId = params.fpSessionId.orEmpty()
        val transactionId = pluggableSpi(IProbeService::class.java)?.initialize(
            config = ProbeSDKSetupConfig(
                entrance = entrance,
                domain = domain,
                fpSessionId = fpSessionId,
            )
        )

        // The transaction id is null when the probe service is unavailable; that, or an empty id,
        // is reported as failure code -3.
        if (transactionId.isNotNullOrEmpty()) {
            val result = ModelFactory.createModel(ProbeSetupResult::class)
            result.transactionId = transactionId
            callbackBlock.onSuccess(result, "")
        } else {
            callbackBlock.reportFailure(-3, "setup failed")
        }
    }
}
