/*
 * Resolves each draft through the given source, keeps only non-null results, and emits the list
 * once before completing, all inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft

internal suspend fun AiAliveDataSource.fetchAiContents(drafts: List<AwemeDraft>, emitter: Emitter<List<AlbumAiContent>>, source: AiAliveDataSource) {
    TraceLogger.begin("AiAliveContentDataSource@2c87.fetchAiContentList$1$2")
    val aiContents = ArrayList<AlbumAiContent>()
    for (awemeDraft in drafts) {
        source.resolveContent(awemeDraft)?.let { aiContents.add(it) }
    }
    ToolsLog.info(AlbumAiCategory.logTag, "AiAliveCDS", "fetchAiContentList aiContents:$aiContents")
    // An empty list is still emitted.
    emitter.onNext(aiContents)
    emitter.onComplete()
    TraceLogger.end("AiAliveContentDataSource@2c87.fetchAiContentList$1$2")
}
