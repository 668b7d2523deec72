/*
 * Optional one-shot scroll target plus a bounce event paired with a Long, both null by default.
 */
package app.ui

data class ScrollToVMState(
    val scrollToMsgIdx: OneShot<ScrollToMsgData>? = null,
    val msgBounceEvent: Pair<Long, OneShot<Boolean>>? = null
) : ViewState
