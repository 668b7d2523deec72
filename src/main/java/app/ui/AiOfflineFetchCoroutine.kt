/*
 * Converts each draft through the data source and drops nulls, then emits the list once and
 * completes.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft

class AiOfflineFetchCoroutine(
    private val drafts: List<AwemeDraft>,
    private val emitter: Emitter<List<AlbumAiContent>>,
    private val dataSource: AiOfflineContentDataSource
) {
    suspend fun run() {
        val aiContents = drafts.mapNotNull { draft ->
            dataSource.convertDraft(draft)
        }
        ToolsLog.info(TAG, "AiEffectCDS", "fetchAiContentList aiContents:$aiContents")
        // The list is emitted even when every draft was dropped and it is empty.
        emitter.onNext(aiContents)
        emitter.onComplete()
    }
}
