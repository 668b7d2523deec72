/*
 * Bridge handler that passes the request's params to the probe service's cacheInfo and always
 * replies success, with result "success" when that returns true, or "malformed" when it returns
 * false or no probe service is available.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.probe.IProbeService

class ProbeStatusHandler : ProbeCacheMethod() {
    override fun handle(params: ProbeCacheParamModel, callback: CompletionBlock, context: BridgeContext2) {
        val ret = (pluggableSpi(IProbeService::class.java) as IProbeService?)?.cacheInfo(params.params) ?: false
        callback.onSuccess(XModelFactory.createModelFromKClass(ReflectionFactory.getOrCreateKotlinClass(ProbeCacheResultModel::class.java))
                .let { it as ProbeCacheResultModel }
                .apply { setResult(if (ret) "success" else "malformed") }, "")
    }
}
