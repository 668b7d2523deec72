/*
 * Holds the mute sheet's title, the initial state of each switch, and the switch-change callback.
 */
package app.ui

data class MuteActionSheetConfig(
    val username: String,
    val muteAll: Boolean,
    val muteStories: Boolean,
    val mutePosts: Boolean,
    val muteLives: Boolean,
    val onMuteSwitchChecked: ThreeArgCallback<SwitchCell3, MuteType, Boolean, Unit>,
)
