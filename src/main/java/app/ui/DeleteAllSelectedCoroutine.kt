/*
 * Deletes the selected drafts on the IO dispatcher within a trace section, then runs onDone.
 */
package app.ui

import kotlinx.coroutines.withContext

internal suspend fun deleteAllSelected(
    onDone: () -> Unit,
    selectedIds: List<String>,
    draftServiceProvider: DraftServiceProvider,
) {
    TraceSection.begin("EffectDraftDetailModel@a1ea.deleteAllSelected$1")
    try {
        withContext(Dispatchers2.io) {
            deleteSelectedDrafts(selectedIds, draftServiceProvider)
        }
        // Skipped if deletion throws; the finally still ends the trace.
        onDone()
    } finally {
        TraceSection.end("EffectDraftDetailModel@a1ea.deleteAllSelected$1")
    }
}
