/*
 * View state carrying an optional Int OneShot holding a scroll position, null by default.
 */
package app.ui

data class CollapseInlineVMState(
    val scrollToPosition: OneShot<Int>? = null
) : ViewState
