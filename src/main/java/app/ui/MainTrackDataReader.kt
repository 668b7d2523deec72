/*
 * On a null frame it cancels the timer and posts either the player's current play range or a reset
 * to the main thread. It then returns the player editor's status, and returns 0 otherwise.
 */
package app.ui

class MainTrackDataReader(private val linkage: SmartTrimEditorImpl) : JniProxy.FrameCallback {

    override fun onFrame(byteArray: ByteArray?, width: Int, height: Int, flags: Int, seqId: Float): Int {
        if (byteArray == null) {
            linkage.cancelTimer()
            val vePlayer = linkage.playerHolder.getPlayer()
            if (vePlayer != null) {
                val playRange = vePlayer.getPlayerEditor().getPlayRange()
                // The range is read on the callback thread, but it is applied only on the main
                // thread.
                MainThreadHelper.post { linkage.updatePlayRange(playRange) }
            } else {
                MainThreadHelper.post { linkage.resetPlayRange() }
            }
            // The player is fetched again, so if it is gone by now the method falls back to
            // returning 0.
            val vePlayer2 = linkage.playerHolder.getPlayer()
            vePlayer2?.getPlayerEditor()?.let { return it.getStatus() }
        }
        return 0
    }
}
