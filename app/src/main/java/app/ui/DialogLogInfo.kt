/*
 * Carries a dialog's texts and cancel flags as one immutable value.
 */
package app.ui

data class DialogLogInfo(
    val title: String?,
    val content: String?,
    val positiveActionText: String?,
    val negativeActionText: String?,
    val isCancelable: Boolean,
    val isCanceledOnTouchOutside: Boolean,
)
