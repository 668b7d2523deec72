/*
 * Holds a validity flag with an error code and message, all required and non-null.
 */
package app.ui

data class PreCheckResult2(val isValid: Boolean, val errorCode: Int, val errorMessage: String) {
    // Printed under the name "PreCheckResult"
    override fun toString(): String =
        "PreCheckResult(isValid=$isValid, errorCode=$errorCode, errorMessage=$errorMessage)"
}
