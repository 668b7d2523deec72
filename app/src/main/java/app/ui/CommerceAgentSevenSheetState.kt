/*
 * View state holding four one-shot Unit signals, each starting as OneShot(null).
 */
package app.ui

data class CommerceAgentSevenSheetState(
    val expandEvent: OneShot<Unit> = OneShot(null),
    val foldEvent: OneShot<Unit> = OneShot(null),
    val expandView: OneShot<Unit> = OneShot(null),
    val foldView: OneShot<Unit> = OneShot(null),
) : ViewState
