/*
 * Runs StickPointSolver on the default dispatcher with the song id, algorithm path, position and
 * variant. Its result then goes to StickPointResultReporter on the IO dispatcher with the music
 * and callback. There is no try/catch here, so an exception from either step reaches the caller
 * and skips the closing trace call.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.vesdk.clipparam.VEAlgorithmPath
import kotlinx.coroutines.withContext

class DefaultStickPointRunner(
    private val editorMusicSync: EditorMusicSync,
    private val songId: String,
    private val algorithmPath: VEAlgorithmPath,
    private val position: Int,
    private val variant: Int,
    private val music: AVMusic?,
    private val callback: StickPointCallback?,
) {

    suspend fun run() {
        TraceLogger.begin("EditorProStickPointNLEHandler@3909.startDefaultStickPoint$1")
        val result =
            withContext(
                CoroutineDispatchers.defaultDispatcher,
                StickPointSolver(
                    editorMusicSync = editorMusicSync,
                    songId = songId,
                    algorithmPath = algorithmPath,
                    position = position,
                    variant = variant
                )
            )
        // The reporter runs only after the solver returns, and gets the solver's result unchanged
        // as pair.
        withContext(
            IoDispatcher.ioDispatcher,
            StickPointResultReporter(
                pair = result,
                music = music,
                editorMusicSync = editorMusicSync,
                callback = callback
            )
        )
        // Reached only when both steps complete without throwing.
        TraceLogger.end("EditorProStickPointNLEHandler@3909.startDefaultStickPoint$1")
    }

}
