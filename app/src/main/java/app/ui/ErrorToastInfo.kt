/*
 * Carries whether to show an error toast, plus an optional exception.
 */
package app.ui

data class ErrorToastInfo(
    val showErrorToast: Boolean,
    val exception: Exception?
)
