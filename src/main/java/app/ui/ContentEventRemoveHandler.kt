/*
 * Bridge method that reverses a content event registration, with the same name and SDK context
 * checks as registration. On a type match it looks up BridgeActionHost: EVENT types call
 * removeListener, while ACTION types call showToast. Success returns a SeaContentUnregisterResult
 * built for the container id. Every failure reports code -1.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel

class ContentEventRemoveHandler : SeaContentUnregisterMethod() {
    override fun handle(param: XBaseParamModel, callback: CompletionBlock, bridgeContext: BridgeContext) {
        val p = param as SeaContentUnregisterParams
        if (p.name.isEmpty()) {
            callback.onError(-1, "empty event name")
            return
        }

        val context = this.sdkContext
        if (context == null) {
            callback.onError(-1, "bridge context is empty")
            return
        }

        // The first entry whose value equals the param type is handled and returns, so the
        // trailing error runs only when no entry matched.
        for (eventType in EventType.entries) {
            if (eventType.value == p.type) {
                // The host is looked up only after a type matches, so an invalid type is reported
                // ahead of a missing host.
                val actionHost = context.getService(BridgeActionHost::class.java)
                if (actionHost == null) {
                    SeaContentDebugLog.logMessage("lack region context")
                    callback.onError(-1, "lack region context")
                    return
                }

                when (eventType) {
                    EventType.ACTION -> actionHost.showToast(context, p.name)
                    EventType.EVENT -> actionHost.removeListener(context, p.name)
                }

                val containerId = this.sdkContext?.getContainerID()
                val result = ModelFactory.create(SeaContentUnregisterResult::class.java, containerId)
                callback.onSuccess(result, "")
                return
            }
        }

        // Unlike registration, the invalid-type error is also written to the debug log.
        val msg = "invalid type ${p.type}"
        SeaContentDebugLog.logMessage(msg)
        callback.onError(-1, msg)
    }
}
