/*
 * Loads a flow decision for the guide page and reports the outcome to GuidePageViewModel as a
 * success, error or exception state. The model builds the params, and the WalletFlowService comes
 * from the model's source state. The biz type is always passed as null.
 * SessionExpiredHandler.currentRequestKey holds firstValue while the request runs and is set back
 * to null once a response returns.
 */
package app.ui

import com.ss.android.ugc.aweme.biz.bnpl.network.model.BaseResponse
import com.ss.android.ugc.aweme.foundation.network.interceptor.SessionExpiredHandler
import com.ss.android.ugc.aweme.pipo.member.guide.GuidePageViewModel
import kotlin.jvm.internal.AwS587S0100000_25
import kotlin.jvm.internal.AwS6S3000000_25

class GuidePageLoadCoroutine(
    private val model: GuidePageViewModel,
    private val firstValue: String,
    private val secondValue: String,
    private val draftEntry: DraftEntry
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("GuidePageViewModel@816.load$3")

        try {
            val params = model.buildRequestParams(firstValue, secondValue)
            SessionExpiredHandler.currentRequestKey = firstValue

            val service = (model.sourceState.value as OperatorHolder4).operator as WalletFlowService
            val response = service.fetchFlowDecision(
                firstValue, draftEntry.sceneId, null, draftEntry.merchant.merchantId, params
            )
            val result = response.data as BaseResponse?

            SessionExpiredHandler.currentRequestKey = null
            // Success needs both isSuccess and valid data. Note that the error state here takes
            // errorContent, errorMsg, errorCode in that order, each null unless isSuccess is true.
            if (response.isSuccess && result!!.isValid()) {
                model.setState(AwS587S0100000_25(result, 16))
            } else {
                model.setState(AwS6S3000000_25(
                    if (response.isSuccess) (response.data as BaseResponse).errorContent else null,
                    if (response.isSuccess) (response.data as BaseResponse).errorMsg else null,
                    if (response.isSuccess) (response.data as BaseResponse).errorCode else null,
                    0
                ))
            }
        } catch (e: Exception) {
            model.setState(AwS587S0100000_25(e, 17))
        }

        TraceLogger.end("GuidePageViewModel@816.load$3")
    }
}
