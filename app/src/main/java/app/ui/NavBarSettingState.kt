/*
 * View state carrying a required OneShot flag for showing a red dot.
 */
package app.ui

data class NavBarSettingState(val showRedDot: OneShot<Boolean>) : ViewState
