/*
 * Reports whether preview data is valid, with an error message alongside.
 */
package app.ui

data class SmbPreviewDataValidity(
    val isDataValid: Boolean,
    val errorMsg: String
)
