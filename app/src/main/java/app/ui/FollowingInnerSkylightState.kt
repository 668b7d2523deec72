/*
 * View state holding the user list, a selected index that defaults to -1, and an optional one-shot
 * remove state.
 */
package app.ui

data class FollowingInnerSkylightState(
    val allUserList: List<DiffItem2> = emptyList(),
    val currentSelectedIndex: Int = -1,
    val removeItemState: OneShot<FollowingInnerSkylightRemoveState>? = null
) : ViewState
