/*
 * Holds an error's status, error code, detail code and message; its string form is headed
 * ErrorInfo.
 */
package app.ui

data class DetailedErrorInfo(
    val status: Int,
    val errorCode: Int,
    val detailCode: Int,
    val errorMsg: String
) {
    override fun toString(): String =
        "ErrorInfo(status=$status, errorCode=$errorCode, detailCode=$detailCode, errorMsg=$errorMsg)"
}
