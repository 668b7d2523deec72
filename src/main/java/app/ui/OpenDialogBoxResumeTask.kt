/*
 * Waits 1.5 seconds inside a trace section, then reports a play error through the util if its
 * player controller is no longer playing.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.utils.OpenDialogBoxUtil

/**
 * Coroutine body launched from OpenDialogBoxUtil.onResume.
 */
class OpenDialogBoxResumeTask(
    val util: OpenDialogBoxUtil,
) {

    suspend fun run() {
        TraceLogger.begin("OpenDialogBoxUtil@be49.onResume$1")
        DelayHelper2.delay(1500L)
        if (!util.playerController!!.keepPlaying) {
            util.onPlayError()
        }
        TraceLogger.end("OpenDialogBoxUtil@be49.onResume$1")
    }
}
