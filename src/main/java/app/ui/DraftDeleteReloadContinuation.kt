/*
 * Runs one draft-status sync on the fragment's view model, wrapped in begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.DraftFragment
import app.ui.TraceLogger

suspend fun DraftDeleteReloadContinuation(receiver: DraftFragment) {
TraceLogger.begin("DraftFragment@975a.onDraftDelete\$2\$1\$onDeleted\$1")
receiver.viewModel.syncDraftStatus()
TraceLogger.end("DraftFragment@975a.onDraftDelete\$2\$1\$onDeleted\$1")
}
