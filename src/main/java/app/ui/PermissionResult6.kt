/*
 * Pairs a ValidationError code with an optional message; toString prints the name
 * PermissionResult.
 */
package app.ui

data class PermissionResult6(
    val errorCode: ValidationError,
    val errorMsg: String?
) {
    override fun toString(): String =
        "PermissionResult(errorCode=$errorCode, errorMsg=$errorMsg)"
}
