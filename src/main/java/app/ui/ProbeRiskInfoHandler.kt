/*
 * Answers a bridge call with probe risk information gathered through the pluggable IProbeService.
 * If the service is missing or collects null, the call fails with code -3 and "collect failed".
 * Otherwise the info is set on a ProbeRiskInfoModel and the call completes with success.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.probe.IProbeService

class ProbeRiskInfoHandler : BridgeMethodBase() {
    override fun handle(
        model: XBaseParamModel,
        iBridgeMethod: CompletionBlock<XBaseResultModel>,
        bridgeContext: BridgeContext
    ) {
        val service = pluggableSpi(IProbeService::class.java)
        val info = if (service == null) null else service.collectProbeInfo()
        if (info == null) {
            fail(iBridgeMethod, -3, "collect failed")
            return
        }
        val result = XModelFactory.createModel(ProbeRiskInfoModel::class) as ProbeRiskInfoModel
        result.riskInfo = info
        iBridgeMethod.onSuccess(result, "")
    }
}
