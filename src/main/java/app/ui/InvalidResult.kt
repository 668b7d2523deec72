/*
 * Validation result subtype carrying an error code and a description.
 */
package app.ui

data class InvalidResult(
    val errorCode: Int,
    val description: String
) : ValidationResult()
