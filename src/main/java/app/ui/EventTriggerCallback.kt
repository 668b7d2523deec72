/*
 * Receives the event center's reply to a method call and turns it into the page's answer. A code
 * of zero or below counts as failure: it is reported with the request name, type, params and page
 * details, then passed to the handler as an error. A positive code passes the reply data on as
 * success.
 */
package app.ui

import android.os.Looper
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.zenlafen.tasm.LynxView

class EventTriggerCallback(
    private val eventRequest: EventRequestModel,
    private val bridgeContext: BdxBridgeContext,
    private val itemVo: LynxItemViewObject?,
    private val handler: EventTriggerHandler,
    private val looper: Looper?,
    private val block: CompletionBlock<EventResultModel>
) : BridgeEventListener {
    override fun onEvent(
        code: Int,
        message: String,
        eventParams: Map<String, Any?>?
    ) {
        if (code <= 0) {
            // If the params cannot be turned into JSON, the report still goes out with their plain
            // string form.
            val temp =
                runCatching { eventRequest.params?.toJson() ?: "" }
                    .getOrElse { "invalid event params: ${eventRequest.params?.toString()}" }
            EventReporter.report(
                "rd_ec_mix_mall_trigger_signal_error",
                null,
                mapOf(
                    "name" to eventRequest.eventName,
                    "type" to eventRequest.type,
                    "params" to temp,
                    "code" to code,
                    "message" to message,
                    "gecko_url" to ((bridgeContext.view as? LynxView)?.templateUrl ?: ""),
                    "bff_type" to (itemVo?.bffType ?: "")
                ),
                false
            )
            // Both outcomes are handed back to the looper of the thread that made the call.
            handler.runOnLooper(looper) {
                handler.setError(
                    block,
                    code = code,
                    msg = message,
                )
            }
        } else {
            handler.runOnLooper(looper) {
                handler.setSuccess(block, data = eventParams)
            }
        }
    }
}
