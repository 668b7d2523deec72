/*
 * Immutable view state for the immersive story bottom bar, holding optional one-shot follow,
 * dislike and bottom-bar visibility events.
 */
package app.ui

data class StoryImmersiveBottomBarState(
    val followEvent: OneShot<Boolean>? = null,
    val dislike: OneShot<Boolean>? = null,
    val showMafBottomBar: OneShot<Boolean>? = null,
) : ViewState {
    override fun toString(): String =
        "StoryImmersiveBottomBarVMState(followEvent=$followEvent, dislike=$dislike, showMafBottomBar=$showMafBottomBar)"
}
