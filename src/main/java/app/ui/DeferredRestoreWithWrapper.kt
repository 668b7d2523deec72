/*
 * Mirrors the creative-dialog variant but hands restoreDraftWithLoading the closeable loading
 * dialog and null for the creative one, with its own trace markers.
 */
package app.ui

internal class DeferredRestoreWithWrapper(
    private val draft: DraftRestoreParams,
    private val dialog: CloseableLoadingDialog?,
    private val draftId: String,
) {
    suspend operator fun invoke(): Any? {
        TraceLogger.begin("DraftRestoreOpt@9316.showLoadingAndRestore\$2\$deffer\$2")
        val r = DraftRestoreUtils.restoreDraftWithLoading(draft, null, dialog, draftId)
        TraceLogger.end("DraftRestoreOpt@9316.showLoadingAndRestore\$2\$deffer\$2")
        return r
    }
}
