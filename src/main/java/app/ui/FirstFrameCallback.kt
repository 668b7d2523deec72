/*
 * Dimension listener that runs a one-shot callback on the first size report while the capture
 * awaits its first frame, then clears that flag and unregisters itself.
 */
package app.ui

class FirstFrameCallback(val capture: CameraCapture2, val onFirstFrame: (Unit) -> Unit)
    : DimensionListener {
    val clearCallbackAfterFirst: Boolean = true

    override fun onDimensionsChanged(width: Int, height: Int) {
        LiveLogger.info("CameraCapture3:", "setExternalFirstFrameListener: ${capture.waitingFirstFrame}")
        if (capture.waitingFirstFrame) {
            onFirstFrame.invoke(Unit)
            capture.waitingFirstFrame = false
            if (clearCallbackAfterFirst) {
                capture.setCallback(null)
            }
        }
    }
}
