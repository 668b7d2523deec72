/*
 * View state holding one profile state, defaulting to CameoHiddenState.
 */
package app.ui

data class EditProfileAITheaterState(
    val currentState: UserProfileState = CameoHiddenState,
) : ViewState
