/*
 * View state for the quick chat sheet, with optional one-shot expand and dismiss signals.
 */
package app.ui

data class QuickChatState(
    val isSheetExpanded: Boolean = false,
    val expandToFullScreen: OneShot<Int>? = null,
    val dismissSheet: OneShot<Unit>? = null
) : ViewState
