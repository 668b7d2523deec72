/*
 * Pairs profile recommendation data with a flag for showing the skeleton UI.
 */
package app.ui

data class ProfilePopupUIState(
    val profileRecData: ProfileRecData,
    val showSkeletonUI: Boolean
)
