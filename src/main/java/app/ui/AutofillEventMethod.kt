/*
 * Handles a named bridge event whose parameters arrive as an optional JSON string, updating the
 * shared AutofillState. "notNow" hides the prompt and records the request id as dismissed in one
 * of two maps chosen by refer, and AutofillPopupMethod later reads those maps to refuse reopening.
 * "autofill" only marks the prompt as showing. "update" hides it, may report a contact-edit event,
 * and then passes the payload to IAdAutofillService to fill the form, handing that service's
 * result to the callback.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.autofill.IAdAutofillService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import org.json.JSONObject

class AutofillEventMethod2 : AutofillEventBase<AutofillEventParams, XBaseResultModel>() {
    override fun handle(
        event: AutofillEventParams,
        callback: CompletionBlock<XBaseResultModel>,
        type: XBridgePlatformType
    ) {
        // The params string is parsed once here; a null string leaves both params and info null,
        // so every later branch skips its JSON work.
        val params = event.params?.let { JSONObject(it) }
        val info = params?.optJSONObject("info")
        when (event.eventName) {
            "notNow" -> {
                AutofillState.setShowing(false)
                params?.let { json ->
                    val refer = json.optInt("refer")
                    // An absent or empty requestId records nothing, and any refer other than 0 or
                    // 1 returns at once.
                    json.optString("requestId", "").takeIf { it.isNotEmpty() }?.let { requestId ->
                        when (refer) {
                            0 -> AutofillState.dismissedRefer0.put(requestId, true)
                            1 -> AutofillState.dismissedRefer1.put(requestId, true)
                            else -> return
                        }
                    }
                }
            }

            "autofill" -> AutofillState.setShowing(true)
            "update" -> {
                val refer = params?.optInt("refer")
                val op = params?.optInt("op")
                AutofillState.setShowing(false)
                // Only refer 2 with op 0 reports the edit event. A missing key reads as 0 through
                // optInt, and null params give null, which never equals 2.
                if (refer == 2 && op == 0) {
                    val builder = ParamsBuilder()
                    builder.putSanitized("enter_source", "autofill_project")
                    builder.putSanitized("website_url", AutofillState.webUrl)
                    EventReporter.onEvent("edit_contact_info_client", builder.params)
                }
                bridgeContext?.let { bridge ->
                    val view = bridge.view
                    val context = bridge.context
                    val popupType = params?.optInt("popupType")
                    // The form is filled only when both a view and a context exist. The first
                    // boolean argument is true unless refer is 2, the second is true when op is 0,
                    // and the service's result goes straight to the callback.
                    if (view != null && context != null) {
                        ServiceManager.get().getService(IAdAutofillService::class.java).fillAutofillForm(
                            view,
                            AdSourceType.TTOP,
                            0,
                            popupType,
                            info,
                            !(refer == 2),
                            op == 0
                        ) { result -> callback.onSuccess(result, "") }
                        return
                    }
                }
            }
        }
    }
}
