/*
 * Holds two integer codes plus an optional error message and error type.
 */
package app.ui

data class NetworkErrorData(
    val code1: Int,
    val code2: Int,
    val errorMsg: String?,
    val error_type: String?,
)
