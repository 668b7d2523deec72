/*
 * Holds a numeric error code and its message for a failed model call.
 */
package app.ui

data class ModelError(
    val errorCode: Int,
    val errorMsg: String
)
