/*
 * Reopens the camera for an HDR change in one suspending pass: it switches the camera, builds a
 * new session, shows a cover sized to that session, then opens the camera with HDR settings taken
 * from the current preview scale.
 */
package app.ui

import kotlin.jvm.internal.AwS33S0010000_21

suspend fun HDRCameraComponent.reopenCameraWithSettings(isEditor: Boolean, startTime: Long) {
    TraceSection.begin("HDRCameraComponent@3e9c.updateSettingsAndReopenCamera\$1")
    cameraApiComponent.switchCamera(isEditor)
    needRestartPreview = true

    // The cover's aspect ratio comes from this new session's surface, so the session must be
    // created before showCoverAndWait runs.
    val sessionHolder: SessionHolder3 = cameraApiComponent.createSession()
    val aspectRatio = AspectRatioUtils4.computeAspectRatio(sessionHolder.surface)
    showCoverAndWait(aspectRatio)
    setScreenColorMode(isEditor)

    cameraApiComponent.getCameraFrame().getMediaController().setPreviewCallback(
        AwS33S0010000_21(isEditor, 6)
    )

    val cameraFrame = cameraApiComponent.getCameraFrame()
    val settingsAction = createHdrSettingsAction(
        cameraApiComponent.getCameraFrame().getCameraController().getPreviewScale(),
        isEditor
    )
    // The start listener receives this component and startTime.
    cameraFrame.openCamera(
        sessionHolder,
        settingsAction,
        HdrCameraStartListener(this, startTime),
        EventFactory8.create(
            AudioCommandType.OPEN_CAMERA_SWITCH_FROM_NOW,
            null
        )
    )
    onAfterCameraModeSwitch()
    cameraApiComponent.getPreviewView()
    TraceSection.end("HDRCameraComponent@3e9c.updateSettingsAndReopenCamera\$1")
}
