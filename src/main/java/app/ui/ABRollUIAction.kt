/*
 * Holds the callbacks the screen calls for taking photos, switching the camera preview, button
 * clicks, sliding between rolls, roll data changes and hiding the guide.
 */
package app.ui

data class ABRollUIAction(
    val takePhoto: () -> Unit,
    val enableCameraPreview: (isSwitchToCamera: Boolean) -> Unit,
    val rightArrowButtonOnClick: () -> Unit,
    val leftArrowButtonOnClick: () -> Unit,
    val nextStepButtonOnClick: () -> Unit,
    val removeButtonOnClick: () -> Unit,
    val slideTo: (rollType: RollType) -> Unit,
    val onRollDataChanged: (previousState: DualRollState, type: SlideDirection) -> Unit,
    val hideNewUserGuide: () -> Unit,
)
