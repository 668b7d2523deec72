package app.ui

/**
 * Save project result
 */
data class SaveProjectResult(
    val message: String?,
    val code: Int?,
    val openGLVersion: String?
)
