package app.ui

/**
 * Updates the playback progress of the preview view.
 */
class AudioProgressUpdater(
    private val playId: String,
    private val view: AudioCommentPreviewView
) {
    /**
     * Updates the progress every 80ms while playId matches view.currentPlayId
     * and the player is still playing it.
     */
    suspend fun execute() {
        TraceLogger.begin("AudioPlaybackPreviewView@51fe.startProgressUpdates$1")
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder()
                .append("Progress update coroutine started for playId: ")
                .append(playId)
        )
        // The condition is checked before each update. The loop stops once another play id becomes
        // current or the player stops this one.
        while (view.currentPlayId == playId && view.audioPlayer.isPlaying(playId)) {
            view.updateProgress(playId)
            // At most 12.5 updates per second (1000 / 80), fewer when updateProgress takes time.
            DelayHelper2.delay(80L)
        }
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder()
                .append("Progress update coroutine ended for playId: ")
                .append(playId)
        )
        TraceLogger.end("AudioPlaybackPreviewView@51fe.startProgressUpdates$1")
    }
}
