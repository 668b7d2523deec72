/*
 * View state for the follow prompt: orientation, the audience items to show, and an optional
 * one-shot close event.
 */
package app.ui

data class FollowPromptPageState(
    val isVertical: Boolean,
    val items: List<AudienceMarker>,
    val closePageEvent: OneShot<Boolean>?
): ViewState {
}
