/*
 * Clears the stick-point strategy flag on the current edit model and computes a pair of an index
 * and a list of Long stick points on the default dispatcher. It then applies that pair on the IO
 * dispatcher, and any Exception from these steps is reported through the callback's onFailed.
 */
package app.ui

import kotlinx.coroutines.withContext

class DefaultStickPointNewRunner(
    private val editorMusicSync: EditorMusicSync,
    private val callback: StickPointCallback?,
    private val songId: String,
    private val position: Int,
) {
    suspend fun run() {
        TraceLogger.begin("EditorProStickPointNLEHandler@3909.startDefaultStickPointNew$1")
        try {
            editorMusicSync.currentEditModel?.creativeModel?.musicBuzModel?.stickPointStrategy =
                false
            // Only the Pair type is checked by this cast at runtime, so wrong element types would
            // show up only when the applier uses them.
            val result = withContext(
                CoroutineDispatchers.defaultDispatcher,
                DefaultStickPointNewLambda(editorMusicSync = editorMusicSync)
            ) as Pair<Int, List<Long>>
            // The applier starts only after the computation returns, and receives result.first as
            // index and result.second as stickPoints.
            withContext(
                IoDispatcher.ioDispatcher,
                StickPointTrackApplier(
                    position = position,
                    callback = callback,
                    songId = songId,
                    editorMusicSync = editorMusicSync,
                    index = result.first,
                    stickPoints = result.second
                )
            )
        } catch (e: Exception) {
            callback?.onFailed()
        }
        // Runs after a success or after a caught failure.
        TraceLogger.end("EditorProStickPointNLEHandler@3909.startDefaultStickPointNew$1")
    }
}
