package app.ui

import kotlinx.coroutines.CoroutineScope

internal class RestoreDraftLambda(
    private val restoreInline: Boolean,
    private val draft: DraftRestoreParams,
    private val draftId: String,
) {
    /**
     * The same string is passed to both begin and end, so the trace section pairs up.
     */
    private val restoreTag = "DraftRestoreOpt@9316.restore\$3"

    /**
     * [restoreInline] is set when one of the restore steps did not pass: the draft is then
     * restored behind a loading dialog on the UI dispatcher, otherwise it is restored directly.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        TraceLogger.begin(restoreTag)

        if (!restoreInline) {
            val result = CoroutineLauncher.async(scope) {
                DirectRestoreLambda(draft, draftId).invoke(this)
            }.await()
            // Each return path closes the trace section opened above before it hands back the
            // restore result.
            TraceLogger.end(restoreTag)
            return result
        }

        val result = CoroutineLauncher.withContext(UiDispatcherHolder.dispatcher) {
            ShowLoadingAndRestoreLambda(draft, draftId).invoke(this)
        }
        TraceLogger.end(restoreTag)
        return result
    }
}
