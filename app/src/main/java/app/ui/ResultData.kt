/*
 * Generic result holder: code defaults to zero, and msg and data default to null.
 */
package app.ui

data class ResultData<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null
)
