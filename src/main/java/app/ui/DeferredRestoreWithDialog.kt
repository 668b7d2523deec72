/*
 * Runs one draft restore as a suspending call, handing DraftRestoreUtils.restoreDraftWithLoading a
 * creative loading dialog and no closeable dialog, wrapped in trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog

internal class DeferredRestoreWithDialog(
    private val draft: DraftRestoreParams,
    private val dialog: CreativeLoadingDialog?,
    private val draftId: String,
) {
    suspend operator fun invoke(): Any? {
        TraceLogger.begin("DraftRestoreOpt@9316.showLoadingAndRestore\$2\$deffer\$1")
        val r = DraftRestoreUtils.restoreDraftWithLoading(draft, dialog, null, draftId)
        TraceLogger.end("DraftRestoreOpt@9316.showLoadingAndRestore\$2\$deffer\$1")
        return r
    }
}
