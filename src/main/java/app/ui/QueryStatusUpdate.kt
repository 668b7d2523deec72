/*
 * Maps a payment query response to a result status, an error text and an error action.
 * resultStatus starts as status and changes only when the response succeeded and the data's
 * resultCode is success or fail. A successful body with success gives successStatus. Otherwise it
 * gives failStatus, with the error text taken from the data when the body succeeded and from the
 * body when it did not.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.common.pay.api.GeneralQueryResultData
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse

// Results are written back through the holders
fun queryStatusUpdate(
    resultStatus: IntHolder,
    status: Int,
    mResult: ApiResponse<BaseResponse<GeneralQueryResultData>>,
    successStatus: Int,
    failStatus: Int,
    errorContent: ValueHolder<String>,
    pipoErrorAction: ValueHolder<String>,
) {
    TraceLogger.begin("QueryStatusManager@726c.doQuery\$2\$1\$2")
    resultStatus.element = status
    if (mResult.isSuccess) {
        if (mResult.body.isSuccess() && mResult.body.data != null &&
            (mResult.body.data.resultCode == "success" || mResult.body.data.resultCode == "fail")
        ) {
            if (mResult.body.data?.resultCode == "success") {
                resultStatus.element = successStatus
            } else {
                resultStatus.element = failStatus
                errorContent.element = mResult.body.data?.errorContent ?: ""
            }
        } else if (mResult.body.data != null &&
            (mResult.body.data.resultCode == "success" || mResult.body.data.resultCode == "fail")
        ) {
            resultStatus.element = failStatus
            errorContent.element = mResult.body.errorContent ?: ""
        }
        // The error action is copied on every successful response, even when the status stays
        // unchanged.
        pipoErrorAction.element = mResult.body.pipoErrorAction
    }
    TraceLogger.end("QueryStatusManager@726c.doQuery\$2\$1\$2")
}
