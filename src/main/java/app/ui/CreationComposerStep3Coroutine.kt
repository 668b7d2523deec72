/*
 * Runs the music share step for a creation config, passing the caller's scope holder through to
 * the launcher between trace begin and end markers.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.composer.model.CreationConfigModelCompat

class CreationComposerStep3Coroutine(
    private val compat: CreationConfigModelCompat,
    private val appContext: Context
) {
    suspend fun run(scope: CoroutineContextHolder) {
        TraceLogger.begin("CreationComposerProcessor@8bd3.start$3")
        MusicShareLauncher(compat).shareMusic(appContext, scope)
        TraceLogger.end("CreationComposerProcessor@8bd3.start$3")
    }
}
