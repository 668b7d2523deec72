/*
 * Error state holding an ErrorCode20 with an optional message, code and sub type, passed to
 * RefundErrorInfo in the order code, subMessageType, message.
 */
package app.ui

data class ErrorState20 (
    val errorType: ErrorCode20,
    val message: String? = null,
    val code : Int? = null,
    val subMessageType : Int? = null
) : RefundErrorInfo(code, subMessageType, message) {
    /**
     * Null when no subMessageType was given.
     */
    override fun getSubErrorCode(): Int? {
        return subMessageType
    }

    override fun toString(): String {
        return "Error(errorType=$errorType, message=$message, code=$code, subMessageType=$subMessageType)"
    }
}
