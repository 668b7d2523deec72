/*
 * Carries a mode switch's source and target tabs; from may be null.
 */
package app.ui

data class CameraShootModeSwitchState(
    val from: TabType?,
    val to: TabType,
    val changeType: Int,
    val lastCameraSpecName: String?
)
