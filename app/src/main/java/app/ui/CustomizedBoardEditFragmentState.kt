/*
 * View state holding three non-null OneShot actions whose defaults carry false, or Pair(false, 0)
 * for the keyboard change.
 */
package app.ui

data class CustomizedBoardEditFragmentState(
    val fragmentResumeAction: OneShot<Boolean> = OneShot(false),
    val softKeyboardStateChangedAction: OneShot<Pair<Boolean, Int>> = OneShot(
        Pair(false, 0)
    ),
    val onViewDismissAction: OneShot<Boolean> = OneShot(false)
) : ViewState
