/*
 * View state carrying one-shot events for a failed group creation and leaving a group.
 */
package app.ui

data class MockedConvVMState(
    val createGroupFailEvent: OneShot<out ApiError2>,
    val groupLeaveEvent: OneShot<Unit?>
) : ViewState
