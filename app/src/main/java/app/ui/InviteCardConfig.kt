/*
 * Bundles the keys and texts for an invite dialog and sheet flow; aiBiz and extras feed template
 * building, most texts are nullable but must be passed, and scene, extras and enterMethod have
 * defaults.
 */
package app.ui

data class InviteCardConfig(
  val aiBiz: String,
  val scene: String = "ic_theater_invite_share",
  val dialogTitle: CharSequence?,
  val dialogMessage: CharSequence?,
  val primaryActionText: CharSequence?,
  val secondActionText: CharSequence?,
  val sheetTitle: CharSequence?,
  val sheetMessage: CharSequence?,
  val sheetBtnEnableText: CharSequence?,
  val sheetBtnDisableText: CharSequence?,
  val buildCardFailToast: CharSequence?,
  val extras: Map<String, Any>? = emptyMap(),
  val enterFrom: String?,
  val enterMethod: String? = "ic_theater_invite_share"
)
