/*
 * View state whose camera-switch and flash flags both start as OneShot(false).
 */
package app.ui

data class TakoRecordState(
  val cameraSwitchState: OneShot<Boolean> = OneShot(false),
  val flashState: OneShot<Boolean> = OneShot(false)
): ViewState
