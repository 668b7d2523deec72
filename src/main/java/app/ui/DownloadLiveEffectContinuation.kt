/*
 * Handles a bridge request to download a live effect. A MethodScope coroutine bound to the
 * callback asks the effect service's controller to download by resource id, panel name and tab
 * key. It replies with code 1 on success or fails with code 0 and a message. A trace section opens
 * and closes around the work.
 */
package app.ui

import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import java.util.concurrent.ConcurrentHashMap

class DownloadLiveEffectMethod : DownloadLiveEffectMethodBase() {

    val pending = ConcurrentHashMap<String, Int>()
    override fun handle(
        param: DownloadLiveEffectParam,
        callback: CompletionBlock<DownloadLiveEffectResult>,
        type: BridgeCallType
    ) {
        MethodScope(callback).launch {
            // The begin and end labels must be identical for the trace section to pair up.
            TraceSection.beginFromAnnotation("DownloadLiveEffectMethod@fd9a.handle\$1")
            val controller = ServiceLocator.get(IEffectService::class.java).liveEffectController
            val result = controller.downloadEffect(param.resourceId, param.panelName, param.tabKey)
            if(result) {
                val downloadResult = BridgeModelFactory.create(DownloadLiveEffectResult::class.java, null) as DownloadLiveEffectResult
                downloadResult.code = 1
                downloadResult.msg = ""
                BridgeCallbacks.success(callback as CompletionBlock<DownloadLiveEffectResult>, downloadResult)
            } else {
                BridgeCallbacks.fail(callback, 0, "download fail")
            }

            // Runs after the reply; removing a resource id that has no entry does nothing.
            pending.remove(param.resourceId)
            TraceSection.endFromAnnotation("DownloadLiveEffectMethod@fd9a.handle\$1")
        }
    }
}
