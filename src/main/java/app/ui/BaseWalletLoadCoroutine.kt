/*
 * Loads a landing-page flow decision for the wallet view model and pushes a success, error or
 * exception state into it. The model builds the request params from the two strings, and the
 * WalletFlowService comes from the operator held in the model's source state. The enabled flag
 * chooses between the service's two request methods. The call sits between TraceLogger begin and
 * end with the same label, so both labels must change together.
 */
package app.ui

import com.ss.android.ugc.aweme.biz.bnpl.network.model.BaseResponse
import com.ss.android.ugc.aweme.biz.wallet.biz.landing.base.BaseWalletLandingViewModel
import com.ss.android.ugc.aweme.biz.wallet.network.CommonBizContentRequestWrapper
import kotlin.jvm.internal.AwS587S0100000_25
import kotlin.jvm.internal.AwS6S3000000_25

class BaseWalletLoadCoroutine(
    private val model: BaseWalletLandingViewModel,
    private val firstValue: String,
    private val secondValue: String,
    private val enabled: Boolean,
    private val draftEntry: DraftEntry
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("BaseWalletLandingViewModel@96e5.load$3")

        try {
            val params = model.buildRequestParams(firstValue, secondValue)
            // Assumes the source state holds an OperatorHolder4 whose operator is a
            // WalletFlowService. Any other value fails the cast and is reported through the catch
            // below.
            val service = (model.sourceState.value as OperatorHolder4).operator as WalletFlowService

            val response = if (!enabled) {
                service.fetchFlowDecision(
                    firstValue, draftEntry.sceneId, draftEntry.bizType, draftEntry.merchant.merchantId, params
                )
            } else {
                val wrapper = CommonBizContentRequestWrapper(draftEntry.merchant.merchantId, params)
                service.getFlowDecisionForRequest(firstValue, draftEntry.sceneId, draftEntry.bizType, wrapper)
            }

            val result = response.data as BaseResponse?
            if (response.isSuccess && result!!.isValid()) {
                model.setState(AwS587S0100000_25(result, 76))
            } else {
                model.setState(AwS6S3000000_25(
                    if (response.isSuccess) (response.data as BaseResponse).errorContent else null,
                    if (response.isSuccess) (response.data as BaseResponse).errorCode else null,
                    if (response.isSuccess) (response.data as BaseResponse).errorMsg else null,
                    1
                ))
            }
        } catch (e: Exception) {
            model.setState(AwS587S0100000_25(e, 77))
        }

        TraceLogger.end("BaseWalletLandingViewModel@96e5.load$3")
    }
}
