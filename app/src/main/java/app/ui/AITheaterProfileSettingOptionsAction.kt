/*
 * Holds the two click callbacks exposed by the profile setting options.
 */
package app.ui

data class AITheaterProfileSettingOptionsAction(
    val onClickPreference: () -> Unit,
    val onClickVisibility: () -> Unit,
)
