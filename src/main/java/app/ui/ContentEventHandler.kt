/*
 * Bridge method that registers a named content event. It checks the name, then the SDK context,
 * then the type, then looks up the BridgeActionHost service, and every failed check reports code
 * -1 and stops. ACTION types go to logEvent, and EVENT types go to sendEvent with a SeaListener
 * wrapping the context and params. Success returns a SeaContentRegisterResult built for the
 * container id.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel

class ContentEventHandler : SeaContentRegisterMethod() {
    override fun handle(param: XBaseParamModel, callback: CompletionBlock, bridgeContext: BridgeContext) {
        val p = param as SeaContentRegisterParams
        if (p.name.isEmpty()) {
            callback.onError(-1, "empty event name")
            return
        }

        val context = this.sdkContext
        if (context == null) {
            callback.onError(-1, "bridge context is empty")
            return
        }

        // The raw type must equal some EventType value; for example, an unmatched type T yields
        // the error "invalid type T".
        val eventType = EventType.entries.firstOrNull { it.value == p.type }
        if (eventType == null) {
            val msg = "invalid type ${p.type}"
            callback.onError(-1, msg)
            return
        }

        val actionHost = context.getService(BridgeActionHost::class.java)
        if (actionHost == null) {
            SeaContentDebugLog.logMessage("lack region context")
            callback.onError(-1, "lack region context")
            return
        }

        when (eventType) {
            EventType.ACTION -> actionHost.logEvent(context, p.name)
            EventType.EVENT -> actionHost.sendEvent(p.name, SeaListener(context, p), this)
        }

        // Reads sdkContext again instead of reusing context, and a null container id is passed
        // through to ModelFactory unchanged.
        val containerId = this.sdkContext?.getContainerID()
        val result = ModelFactory.create(SeaContentRegisterResult::class.java, containerId)
        callback.onSuccess(result, "")
    }
}
