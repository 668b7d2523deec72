/*
 * View state carrying an optional String OneShot with a feature ID, null by default.
 */
package app.ui

data class ProfileAdvancedFeatureState(
    val mobShowFeatureId: OneShot<String>? = null
) : ViewState
