/*
 * Carries a project-open outcome: success flag, error code and error message.
 */
package app.ui

data class AMEOpenProjectResult(
    val isSuccess: Boolean,
    val errorCode: Int,
    val errorMsg: String
)
