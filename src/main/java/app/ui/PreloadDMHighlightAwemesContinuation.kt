/*
 * Preloads the highlight-story awemes referenced by chat messages in one batch request and stores
 * them in HighlightFetchManager. Messages in either highlight scene become queries built from
 * their AwemeCardTemplate's collection id, plus the message's aweme id for the
 * share_highlight_story scene. Results are stored only if HighlightFetchManager.versionCounter
 * still equals the version given at construction. Each return closes the trace section opened on
 * entry.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.AwemeCardTemplate
import com.ss.android.ugc.aweme.story.highlights.dm.HighlightCollectionQuery
import com.ss.android.ugc.aweme.story.highlights.dm.HighlightCollectionQueryRequest
import com.ss.android.ugc.aweme.story.highlights.dm.HighlightFetchManager

class PreloadDMHighlightAwemesContinuation(private val expectedVersion: Int, private val messages: List<ChatMessage>) {
    suspend fun execute() {
        TraceLogger.begin("HighlightFetchManager@51f5.preloadDMHighlightAwemes\$1")

        val filteredMessages = messages.filter { msg ->
            msg.scene == MessageScene.HIGHLIGHT_STORY.scene || msg.scene == MessageScene.HIGHLIGHT_STORY_COLLECTION.scene
        }

        val queries = filteredMessages.mapNotNull { msg ->
            val template = TemplateParser.parse(msg)
            // A message whose parsed template is not an AwemeCardTemplate yields no query.
            val creator = if (template is AwemeCardTemplate) template else null ?: return@mapNotNull null
            // Only this scene adds an aweme id; other highlight messages query by collection id
            // alone.
            val otherAwemeId = if (msg.scene == "share_highlight_story") MessageHelper.getAwemeId(msg) else null
            // A missing highlightStoryComponent still produces a query, with a null collection id.
            HighlightCollectionQuery(creator.highlightStoryComponent?.highlightStoryCollectionId, otherAwemeId)
        }

        // With no usable messages the batch request is never sent.
        if (queries.isEmpty()) {
            TraceLogger.end("HighlightFetchManager@51f5.preloadDMHighlightAwemes\$1")
            return
        }

        val api = HighlightsImApiHolder.imApiLazy.value
        if (api == null) {
            TraceLogger.end("HighlightFetchManager@51f5.preloadDMHighlightAwemes\$1")
            return
        }
        // All queries go out in a single call, tagged with the DM card type value.
        val response = api.batchAwemeDetail(HighlightCollectionQueryRequest(queries, Integer.valueOf(HighlightCardType.DM_CARD.value)))
        val results = response?.highlightCollectionResults
        if (results == null) {
            TraceLogger.end("HighlightFetchManager@51f5.preloadDMHighlightAwemes\$1")
            return
        }
        // Drop stale results when a newer preload has started meanwhile
        if (HighlightFetchManager.versionCounter.get() != expectedVersion) {
            TraceLogger.end("HighlightFetchManager@51f5.preloadDMHighlightAwemes\$1")
            return
        }
        // A result lacking an aweme or a collection id is skipped; the others are stored along
        // with their aweme id.
        results.forEach { result ->
            val aweme = result.aweme
            if (aweme != null) {
                val collectionId = result.collectionId
                if (collectionId != null) {
                    HighlightFetchManager.store(aweme, collectionId, result.awemeId)
                }
            }
        }

        TraceLogger.end("HighlightFetchManager@51f5.preloadDMHighlightAwemes\$1")
    }
}
