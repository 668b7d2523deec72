/*
 * Holds the search keyword and one-shot events that drive keyboard, visibility and content-page
 * jumps.
 */
package app.ui

data class SelectorSearchBarVMState(
    val searchKeyword: String,
    val dismissKeyboardEvent: OneShot<Unit>,
    val autoShowKeyboardEvent: OneShot<Unit>,
    val canAutoShowKeyboardEvent: OneShot<Unit>,
    val updateVisibilityEvent: OneShot<Boolean>,
    val jumpToContentPageEvent: OneShot<Unit>
) : ViewState
