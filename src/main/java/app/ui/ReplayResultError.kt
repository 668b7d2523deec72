package app.ui

/**
 * Result of an error occurred.
 * @param errorCode the error code.
 * @param errorMsg the error message.
 */
data class Error(
    val toastMsg: String? = null,
    val errorCode: Int = -1,
    val errorMsg: String = "",
) : SceneState()
