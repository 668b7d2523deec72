/*
 * Calls updateDraftData tagged onClickLoadingMore inside trace markers; requireContext throws when
 * the fragment is detached.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.DraftFragment
import app.ui.TraceLogger

suspend fun DraftLoadingMoreContinuation(receiver: DraftFragment) {
TraceLogger.begin("DraftFragment@975a.onClickLoadingMore\$1")
receiver.updateDraftData("onClickLoadingMore", receiver.requireContext())
TraceLogger.end("DraftFragment@975a.onClickLoadingMore\$1")
}
