/*
 * Auto-cut state carrying a progress value and an optional message.
 */
package app.ui

data class OnProgress(
  val progress: Float,
  val msg: String?
) : AutoCutState()
