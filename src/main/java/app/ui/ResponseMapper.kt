/*
 * Converts a network response into an ApiResult in two stages. First the transport outcome is
 * checked, then the body's resultCode. Each stage catches its own throws as ApiExceptionResult.
 */
package app.ui

import com.ss.android.ugc.aweme.home.repo.network.data.BaseResponse

object ResponseMapper {
    fun mapNetworkResult(apiResponse: ApiResponse<*>?): ApiResult<*> = try {
        if (apiResponse == null) {
            ApiExceptionResult(InvalidDataError())
        } else if (apiResponse.isSuccessful()) {
            // The body is cast to BaseResponse. A body of another type throws and becomes an
            // ApiExceptionResult.
            mapBaseResponse(apiResponse.body as BaseResponse?)
        } else {
            val e = apiResponse.rawResponse
            // A transport failure keeps only the status, turned into a string.
            ApiError("${e.status}")
        }
    } catch (e: Throwable) {
        ApiExceptionResult(e)
    }

    fun mapBaseResponse(response: BaseResponse?): ApiResult<*> = try {
        if (response == null) {
            ApiExceptionResult(InvalidDataError())
        } else if (response.resultCode == "success") {
            val data = response.data
            if (data == null) {
                ApiExceptionResult(InvalidDataError())
            } else {
                ApiSuccess(data)
            }
        } else {
            ApiError(
                response.resultCode,
                response.errorCode,
                response.errorMsg
            )
        }
    } catch (e: Throwable) {
        ApiExceptionResult(e)
    }
}
