/*
 * View state with an optional OneShot message UUID to animate.
 */
package app.ui

data class StoryV2AnimVMState(val msgUUIDToAnimate: OneShot<String>? = null) : ViewState
