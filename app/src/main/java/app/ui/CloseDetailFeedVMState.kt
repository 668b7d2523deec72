/*
 * View state carrying an optional Boolean OneShot for closing the detail feed, null by default.
 */
package app.ui

data class CloseDetailFeedVMState(
    val closeDetailFeedEvent: OneShot<Boolean>? = null
) : ViewState
