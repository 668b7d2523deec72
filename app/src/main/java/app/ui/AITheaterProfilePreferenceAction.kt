/*
 * Holds two callbacks that each take a String: one for saving, one for showing the limit toast.
 */
package app.ui

internal data class AITheaterProfilePreferenceAction(
  val onClickSave: (String) -> Unit,
  val onReachLimitToastShow: (String) -> Unit
)
