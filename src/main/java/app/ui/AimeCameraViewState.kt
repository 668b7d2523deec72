package app.ui

/**
 * Camera view state.
 */
data class AimeCameraViewState(
    /** 相机捕获状态。 */
    val captureState: CameraCaptureState,
    /** 图片文件路径。 */
    val bitmapPath: String?,
)
