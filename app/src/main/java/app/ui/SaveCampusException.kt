/*
 * Carries a save failure's cause plus an optional server message and code.
 */
package app.ui

data class SaveCampusException(
    override val cause: Throwable?,
    val errorMessage: String?,
    val errorCode: Int?,
) : RuntimeException(cause)
