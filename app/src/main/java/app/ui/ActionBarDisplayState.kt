/*
 * Says whether the action bar shows, plus optional data; hidden and null by default.
 */
package app.ui

data class ActionBarDisplayState(val isDisplay: Boolean = false, val displayData: ActionBarDisplayData? = null)
