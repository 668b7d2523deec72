/*
 * Turns a pre-risk API result into caller callbacks. handle sorts the result into three cases. A
 * successful body goes to handleDecision. A successful HTTP call with an invalid or failed body is
 * reported as a data-not-valid error, and a failed HTTP call as an HTTP error. Each failure
 * records its code on the trace session for requestId, reports to BindStatusRegistry, calls
 * onError and logs. handleDecision then acts on the decision string: it calls onPass or onError,
 * or starts verification through IPipoVerifyCenterService with a VerifyCallback that carries the
 * same callbacks.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.api.IAppContextManagerService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.common.risk.AuthenPreRiskResponse
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse
import com.ss.android.ugc.aweme.verify.IPipoVerifyCenterService
import com.ss.android.ugc.tiktok.lite.R

class PreRiskResultHandler(
    private val apiResult: ApiResponse<BaseResponse<AuthenPreRiskResponse>>,
    private val response: BaseResponse<AuthenPreRiskResponse>?,
    private val requestId: String?,
    private val onPass: (String?) -> Unit,
    private val actionTarget: ActionTarget2?,
    private val theme: CashierTheme?,
    private val activity: HostActivity?,
    private val onError: (String?) -> Unit,
) {
    suspend fun handle() {
        TraceLogger.begin("CashierBindPaymentMethodHelper\$Companion@bd31.requestAuthPreRisk\$1\$1\$1\$1")
        // response is checked for null because it arrives nullable; a null body with a successful
        // HTTP call falls into the data-not-valid branch.
        if (apiResult.isSuccess() && response != null && response.isSuccess()) {
            handleDecision(response)
        } else {
            if (apiResult.isSuccess()) {
                TraceSessionRegistry
                    .sessionFor(TraceSessionKey(requestId))
                    .recordFailure(
                        step = RiskStep.PRE_RISK.stepName,
                        type = null,
                        code = BindErrorCode.BIND_ERROR_BIND_BIND_PI_RESPONSE_DATA_NOT_VALID.errorCode.toString(),
                        action = 0
                    )
                BindStatusRegistry.reportError(requestId, "1", response?.errorCode, response?.errorMessage)
                // The response's error action is preferred, and errorContent is used only when
                // that is null; both may be null.
                onError.invoke(response?.pipoErrorAction ?: response?.errorContent)
                getLogger("Cashier").log(4, "risk api failed, errorCode:" + response?.errorCode + " errorContent:" + response?.errorContent)
            } else {
                TraceSessionRegistry
                    .sessionFor(TraceSessionKey(requestId))
                    .recordFailure(
                        step = RiskStep.PRE_RISK.stepName,
                        type = null,
                        code = BindErrorCode.BIND_ERROR_BIND_BIND_PI_HTTP_ERROR.errorCode.toString(),
                        action = 0
                    )
                BindStatusRegistry.reportError(requestId, "1", BindErrorCode.BIND_ERROR_BIND_BIND_PI_HTTP_ERROR.errorCode.toString(), BindErrorCode.BIND_ERROR_BIND_BIND_PI_HTTP_ERROR.realError)
                onError.invoke(BindErrorCode.BIND_ERROR_BIND_BIND_PI_HTTP_ERROR.errorMessageForToast)
                getLogger("Cashier").log(4, "risk http failed")
            }
        }
        TraceLogger.end("CashierBindPaymentMethodHelper\$Companion@bd31.requestAuthPreRisk\$1\$1\$1\$1")
    }

    /**
     * Called only for a successful response. It records the pre-risk step with action 1 and no
     * code, then dispatches on data.decision; a null data or a null decision lands in the else
     * branch.
     */
    private fun handleDecision(response: BaseResponse<AuthenPreRiskResponse>) {
        // The pre-risk step itself succeeded; the decision is handled below
        TraceSessionRegistry
            .sessionFor(TraceSessionKey(requestId))
            .recordFailure(
                step = RiskStep.PRE_RISK.stepName,
                type = null,
                code = null,
                action = 1
            )
        when (response.data?.decision) {
            "pass" -> {
                // A pass without an orderId still reports success, passing an empty string rather
                // than null.
                onPass.invoke(response.data?.orderId ?: "")
            }
            "block" -> {
                // The server's block message wins; otherwise a localized string from the
                // application context is used. That string is null if the service or its context
                // is unavailable, so onError may receive null.
                val errorMessage = response.data?.riskBlockRawMsg
                    ?: pluggableSpi(IAppContextManagerService::class.java)
                        ?.applicationContext
                        ?.getString(R.string.jaf)
                onError.invoke(errorMessage)
                getLogger("Cashier").log(4, "risk check blocked")
            }
            "review" -> {
                getLogger("Cashier").log(4, "risk check rejected")
                // A review hands off to verification, and a missing riskVerifyInfo is sent as an
                // empty string.
                val verifyInfo = response.data?.riskVerifyInfo
                val params = n()
                if (actionTarget != null) {
                    params.LJJII("busi_type", actionTarget.busiInfo.busiType)
                    params.LJJII("source_id", "ccdc_card_info")
                }
                // Verification opens as a half page. brandType is "toko" only for
                // CashierTheme.TOKO, so any other theme, or null, gives "default".
                val request = PipoVerifyRequest(
                    data = VerifyData(
                        sourceInfo = SourceInfo2(params, 2),
                        verifyType = null,
                        data = verifyInfo ?: ""
                    ),
                    pageConfig = PageConfig8(
                        pageStyle = PageStyle6.HALF_PAGE,
                        brandType = if (theme == CashierTheme.TOKO) "toko" else "default"
                    )
                )
                TraceSessionRegistry
                    .sessionFor(TraceSessionKey(requestId))
                    .recordEvent(
                        RiskStep.VERIFY.stepName,
                        type = null
                    )
                // Without an activity or a verify service, no verification starts and neither
                // onPass nor onError is called here. When verification does start, VerifyCallback
                // receives the callbacks and the response.
                activity?.let {
                    pluggableSpi(IPipoVerifyCenterService::class.java)?.startVerify(it, request, VerifyCallback(requestId, onPass, response, onError))
                }
            }
            else -> {
                // Any other decision, including null, shows the same fallback string as a block
                // that has no server message.
                val errorMessage = pluggableSpi(IAppContextManagerService::class.java)
                    ?.applicationContext
                    ?.getString(R.string.jaf)
                onError.invoke(errorMessage)
                getLogger("Cashier").log(4, "risk check unknown")
            }
        }
    }
}
