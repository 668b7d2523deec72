/*
 * View state carrying three one-shot events, each starting as OneShot(null).
 */
package app.ui

data class CommerceAgentFragmentState(val backPressedEvent: OneShot<Unit> = OneShot(null), val updateWaitingForFirstSugEvent: OneShot<Boolean> = OneShot(null), val navigationBarColorEvent: OneShot<Int> = OneShot(null)): ViewState
