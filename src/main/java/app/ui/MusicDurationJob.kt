/*
 * Reads the audio file's duration on the running coroutine and posts MusicDurationCallback with
 * it, the path and the callback to the main-thread handler. A missing file info yields a duration
 * of 0.
 */
package app.ui

import com.ss.android.vesdk.VEUtils

class MusicDurationJob(
    val audioPath: String,
    val callback: (Int) -> Unit,
) {
    suspend fun run() {
        TraceLogger.begin("VEUtilsWrapper@70e6.asyncGetMusicDuration$1")
        val audioFileInfo: VEUtils.VEAudioFileInfo? = VEUtils.getAudioFileInfo(audioPath)
        val i = if (audioFileInfo != null) audioFileInfo.duration else 0
        ViewUtils.postRunnable(MainThreadScope.handler, MusicDurationCallback(i, audioPath, callback))
        TraceLogger.end("VEUtilsWrapper@70e6.asyncGetMusicDuration$1")
    }
}
