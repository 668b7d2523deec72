/*
 * Frame callback for the first seek: schedules onComplete with zero delay and, when hideLayout is
 * set, restarts playback; returns 0.
 */
package app.ui

class PlayCompleteCallback(
    val onComplete: () -> Unit,
    val playerRef: NlePreviewPlayer,
    val hideLayout: Boolean
) : FrameCallback {
    override fun process(data: ByteArray?, offset: Int, size: Int, pts: Int, type: Float): Int {
        runOnMainDelayed(
            0L
        ) {
            onComplete()
            if (hideLayout) {
                playerRef.play()
            }
        }
        return 0
    }
}
