/*
 * Forwards params.requestId to the prefetch service and reports whatever result it returns through
 * the bridge callback as a success with an empty message.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.minis.perf.prefetch.MinisPrefetchServiceImpl

class MinisPrefetchMethod : PrefetchBridgeMethod() {
    override fun handle(
        params: PrefetchParamModel,
        callback: CompletionBlock<PrefetchResultModel>,
        type: BridgePlatformType
    ) {
        MinisPrefetchServiceImpl.service().prefetchApi(
            params.requestId
        ) { result: PrefetchResultModel -> callback.onSuccess(result, "") }
    }
}
