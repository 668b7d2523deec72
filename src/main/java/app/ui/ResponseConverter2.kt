/*
 * Maps a possibly null page response onto the success, server error or exception result that the
 * popup flow branches on.
 */
package app.ui

import com.bytedance.pipo.verify.base.model.response.BaseResponse

internal object ResponseConverter2 {

    fun toApiResult(baseResponse: BaseResponse<*>?): ConstantHolderBase {
        return if (baseResponse == null) {
            ExceptionResultA(NoSessionException2())
        } else {
            try {
                // Only the exact string "success" counts; any other result code, null included,
                // yields a server error carrying the code and message.
                if (baseResponse.resultCode == "success") {
                    SuccessResult14(baseResponse.data)
                } else {
                    ServerErrorResult(
                        baseResponse.resultCode,
                        baseResponse.errorCode,
                        baseResponse.errorMsg,
                    )
                }

            } catch (e: Throwable) {
                ExceptionResultA(e)
            }
        }
    }
}
