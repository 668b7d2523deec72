/*
 * Performs the same checks and 418 rewrite as InvalidSignatureHandler, except that the error code
 * comes from ErrorCodeExtractor.extract.
 */
package app.ui

import com.bytedance.retrofit2.mime.TypedString

class InvalidSignatureHandlerAlt : TaskFilter2 {

    override fun isSignatureInvalid(ve: ApiResponse<*>): Boolean {
        return ErrorCodeExtractor.extract(ve) == "REQUEST_SIGNATURE_INVALID"
    }

    override fun isCertificationExpired(ve: ApiResponse<*>): Boolean {
        return ErrorCodeExtractor.extract(ve) == "REQUEST_CERTIFICATION_EXPIRED"
    }

    /**
     * Only the url, headers and body carry over from the original error; its status and reason are
     * replaced by 418 and a fixed message.
     */
    override fun transform(ve: ApiResponse<*>): ApiResponse<*> {
        val error = ve.error
        val errorResponse = ErrorResponse(
            error.url,
            418,
            "Invalid response signature",
            error.headers,
            error.body,
        )
        return ApiResponse.of(TypedString("verification_error"), errorResponse)
    }
}
