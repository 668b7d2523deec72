/*
 * Handles a bridge call that returns risk information for a scene as a JSON string, merging in
 * BNPL extra info and probe info when available. A null base object from CashierJsonHelper is the
 * only failing case.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.bnpl.IBNPLService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.probe.IProbeService

class RiskInfoHandler : GetRiskInfoMethod() {

    override fun handle(
        modelParams: XBaseParamModel, callbackBlock: CompletionBlock<XBaseResultModel>, bridgeContext: BridgeContext
    ) {
        // A null or empty scene defaults to "TTS_BNPL". The BNPL check ignores case, so "tts_bnpl"
        // also merges BNPL info, though the scene passes on unchanged.
        val scene = (modelParams as GetRiskInfoParams).scene.takeUnless { it.isNullOrEmpty() } ?: "TTS_BNPL"
        val riskInfoJsonObject = CashierJsonHelper.getJsonObject(scene)
        riskInfoJsonObject?.let {
            if (scene.equals("TTS_BNPL", ignoreCase = true)) {
                pluggableSpi(IBNPLService::class.java)?.getExtraInfo()?.forEach { (key, value) ->
                    riskInfoJsonObject.put(key, value)
                }
            }
            // The setting defaults to true; probe entries are written after the BNPL ones.
            if (SettingsManager.instance().getBoolean("pipo_bnpl_add_probe_info_in_riskinfo", true)) {
                pluggableSpi(IProbeService::class.java)?.collectProbeInfo()?.forEach { (key, value) ->
                    riskInfoJsonObject.put(key, value)
                }
            }
        }
        // An empty serialisation becomes "{}", so only a null object reaches failure code 0.
        val riskInfoJsonStr = riskInfoJsonObject?.toString()?.ifEmpty { "{}" }
        if (!riskInfoJsonStr.isNullOrEmpty()) {
            val riskInfoResModel = ModelFactory.createModel(GetRiskInfoResult::class)
            riskInfoResModel.riskInfo = riskInfoJsonStr
            callbackBlock.onSuccess(riskInfoResModel, "")
        } else {
            callbackBlock.reportFailure(0, "risk info is empty")
        }
    }
}
