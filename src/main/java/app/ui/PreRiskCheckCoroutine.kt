/*
 * Runs the pre-risk check for binding a card. It builds a JSON of user and card fields from
 * formData, paymentMethod and payElements, sends it with the client credentials through
 * CashierRiskClient.authenPreRisk, and then hands the result to PreRiskResultHandler on the main
 * dispatcher. Outcomes reach the caller only through onVerifyPass and onErrorCallback. Any
 * Throwable in the request path is recorded as a bind exception on the trace session and in the
 * status registry. The begin and end trace markers bracket the whole run.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPayElement
import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPaymentMethod
import com.ss.android.ugc.aweme.pipo.cashier.common.pay.api.Configuration
import com.ss.android.ugc.aweme.pipo.cashier.common.risk.AuthenPreRiskRequest
import com.ss.android.ugc.aweme.pipo.probe.IProbeService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.ProbeSwitch

class PreRiskCheckCoroutine(
    val formData: BindFormData,
    val paymentMethod: PIPOPaymentMethod,
    val actionTarget: ActionTarget2,
    val onVerifyPass: (String?) -> Unit,
    val payElements: List<PIPOPayElement>,
    val traceId: String,
    val brandType: CashierTheme,
    val riskVerifyContext: HostActivity?,
    val onErrorCallback: (String?) -> Unit
) {

    suspend fun invokeSuspend() {
        var merchantId: String?
        var json: JSONObject
        var elementParams: String
        TraceLogger.begin("CashierBindPaymentMethodHelper\$Companion@bd31.requestAuthPreRisk\$1\$1")
        try {
            // Null ids become empty strings so the request always gets non-null fields; for
            // example, a missing userId is sent as "".
            merchantId = formData.merchantId
            if (merchantId == null) {
                merchantId = ""
            }
            var userId = formData.userId
            if (userId == null) {
                userId = ""
            }
            var methodId = paymentMethod.id
            if (methodId == null) {
                methodId = ""
            }
            // Starts from busiType parsed as JSON, or from an empty object when parseJson gives
            // null. The user id key then depends on the type: "gift_card" gets merchant_user_id,
            // and every other type gets wallet_user_id.
            json = CashierJsonHelper.parseJson(actionTarget.busiInfo.busiType) ?: JSONObject()
            if (actionTarget.busiInfo.busiType == "gift_card") {
                json.put("merchant_user_id", userId)
            } else {
                json.put("wallet_user_id", userId)
            }
            json.put("user_type_new", "user")
            json.put("account_type", "C")
            // Only card number and holder name elements are copied; all other pay elements stay
            // out of the risk payload.
            for (payElement in payElements) {
                if (payElement.paramName == "card_number" || payElement.paramName == "holder_name") {
                    json.put(payElement.paramName, payElement.paramValue)
                }
            }
            if (ProbeSwitch.isProbeEnabled()) {
                pluggableSpi(IProbeService::class.java)?.collectProbeInfo()?.let { map ->
                    for ((key, value) in map) {
                        // isNull is true for absent or JSON-null keys, so probe values fill gaps
                        // but never overwrite the fields set above.
                        if (json.isNull(key)) {
                            json.put(key, value)
                        }
                    }
                }
            }
            elementParams = toJsonString(json)
            val deviceId = formData.deviceId ?: ""
            val paymentPath = PaymentPathResolver.resolvePath("ccdc_card_info", "binding")
            val request = AuthenPreRiskRequest(
                merchantId,
                userId,
                methodId,
                elementParams,
                deviceId,
                Configuration(),
                paymentPath
            )
            val client = CashierRiskClient()
            val clientId = formData.clientId ?: ""
            val clientSecret = formData.clientSecret ?: ""
            val apiResult = client.authenPreRisk(
                clientId = clientId,
                clientSecret = clientSecret,
                request = request
            )
            val response = apiResult.body
            // Before the main-thread handling, onVerifyPass gets null when the call failed or when
            // the decision is anything but "pass" or "review". For those two decisions the call is
            // left to the handler.
            if (apiResult.isSuccess() && response.isSuccess()) {
                val decision = response.data?.decision
                if (decision != "pass" && decision != "review") {
                    onVerifyPass.invoke(null)
                }
            } else {
                onVerifyPass.invoke(null)
            }
            // The handler invokes the UI callbacks and may start verification, so it runs on the
            // main dispatcher.
            withContext(Dispatchers.Main) {
                PreRiskResultHandler(
                    apiResult = apiResult,
                    response = response,
                    requestId = traceId,
                    onPass = onVerifyPass,
                    actionTarget = actionTarget,
                    theme = brandType,
                    activity = riskVerifyContext,
                    onError = onErrorCallback
                ).handle()
            }
        } catch (e: Throwable) {
            // The failure path records the exception code on the session keyed by traceId and in
            // the status registry. It then calls onVerifyPass with null and passes the toast
            // message to onErrorCallback.
            TraceSessionRegistry
                .sessionFor(TraceSessionKey(traceId))
                .recordFailure(
                    step = RiskStep.PRE_RISK.stepName,
                    type = null,
                    code = BindErrorCode.BIND_ERROR_ERROR_EXCEPTION.errorCode.toString(),
                    action = 0
                )
            BindStatusRegistry.reportError(traceId, "1", BindErrorCode.BIND_ERROR_ERROR_EXCEPTION.errorCode.toString(), BindErrorCode.BIND_ERROR_ERROR_EXCEPTION.realError)
            onVerifyPass.invoke(null)
            onErrorCallback.invoke(BindErrorCode.BIND_ERROR_ERROR_EXCEPTION.errorMessageForToast)
            getLogger("Cashier").log(4, "risk check failed: " + e.message)
        }
        // Reached after both success and a caught failure, so this end marker pairs with the begin
        // above.
        TraceLogger.end("CashierBindPaymentMethodHelper\$Companion@bd31.requestAuthPreRisk\$1\$1")
    }
}
