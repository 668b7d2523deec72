/*
 * View state carrying the optional Unit OneShot finishSuggestInit, which defaults to null.
 */
package app.ui

data class BusinessAutoReplyVMState(
    val finishSuggestInit: OneShot<Unit>? = null
) : ViewState
