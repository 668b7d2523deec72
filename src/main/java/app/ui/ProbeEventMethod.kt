/*
 * Forwards a probe event from the bridge to IProbeService as a ProbeSDKEvent built from the
 * entrance, event name and extra params, then reports success.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.probe.IProbeService

class ProbeEventMethod : ProbeEventBase() {

    /**
     * [ProbeEventMethod] 通过 IProbeService 上报 eventName
     */
    override fun handle(
        params: ProbeEventParam,
        block: CompletionBlock<ProbeEventResultModel?>,
        env: BridgeContext2
    ) {
        val probeService = pluggableSpi(IProbeService::class.java)
        // If no service is found nothing is reported, yet the call still succeeds.
        probeService?.apply {
            val data = HashMap<String, Any>()
            // Params are copied into a fresh map; null params give an empty map.
            params.params?.let {
                data.putAll(it)
            }
            reportEntrance(ProbeSDKEvent(params.entrance, params.eventName, data))
        }
        block.onSuccess(XModelFactory.createModel(ProbeEventResult5::class), "")
    }
}
