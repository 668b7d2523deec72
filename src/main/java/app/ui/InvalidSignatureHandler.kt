/*
 * Recognises the signature-invalid and certificate-expired error codes read by
 * SignatureResponseUtils, and rewrites a failed response into a 418 error.
 */
package app.ui

import com.bytedance.retrofit2.mime.TypedString

class InvalidSignatureHandler : TaskFilter2 {

    override fun isSignatureInvalid(ve: ApiResponse<*>): Boolean {
        return SignatureResponseUtils.getErrorCode(ve) == "REQUEST_SIGNATURE_INVALID"
    }

    override fun isCertificationExpired(ve: ApiResponse<*>): Boolean {
        return SignatureResponseUtils.getErrorCode(ve) == "REQUEST_CERTIFICATION_EXPIRED"
    }

    /**
     * Keeps the original URL, headers and body but replaces the status and reason, then pairs them
     * with a "verification_error" text body.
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
