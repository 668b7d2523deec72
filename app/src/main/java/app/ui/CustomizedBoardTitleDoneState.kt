/*
 * View state for confirming a board title: whether Done is enabled, an optional toast, and
 * one-shot loading and finish signals.
 */
package app.ui

data class CustomizedBoardTitleDoneState(
    val enableDone: Boolean = false,
    val showOrHideLiveLoadingDialog: OneShot<Boolean> = OneShot(false),
    val toShowToast: CustomizedBoardToastData? = null,
    val finishUpsertEvent: OneShot<Boolean> = OneShot(false)
) : ViewState
