/*
 * Deletes one story highlight by its collection id through the plugin service, which is looked up
 * on every call, and closes the trace section even if the delete throws.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager

class DeleteCollectionLambda(
    private val collectionId: String,
) {
    suspend operator fun invoke(): Any? {
        TraceSection.begin("StoryHighlightsCreationVM@6e8.deleteCollection\$response\$1")
        return try {
            val spiInst = pluggableSpi(IStoryHighlightsMyDataManager::class.java)
            // If the service lookup gives null, no delete is made and invoke returns null.
            spiInst?.deleteHighlight(collectionId)
        } finally {
            TraceSection.end("StoryHighlightsCreationVM@6e8.deleteCollection\$response\$1")
        }
    }
}
