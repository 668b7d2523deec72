/*
 * Asks the remote sticker service for recommendations matching the query, using the comment scene
 * and the ability's recommend params.
 */
package app.ui

import com.ss.android.ugc.aweme.model.IMPersonalizedRecommendationParams
import com.ss.android.ugc.aweme.model.TypingRecommendationResponse

class RemoteTypingRecFetcher(
    private val manager: CommentTypingRecManager,
    private val text: String
) {
    suspend fun fetch(): List<Sticker>? {
        TraceSection.begin("CommentTypingRecManager@ed40.fetchFromRemote\$2")
        try {
            // The returned formatter is unused; the call only ensures the manager's formatter
            // field is set.
            manager.getInputFormatter()
            val encryptedString = SearchQueryNormalizer.formatInput(text)
            val params = IMPersonalizedRecommendationParams(
                null, null, null, null, null, null,
                manager.ability.getRecommendParams()
            )
            // The fetcher is created once and shared through the manager, with double-checked
            // locking on it.
            val remoteFetcher = manager.remoteFetcher ?: synchronized(manager) {
                manager.remoteFetcher ?: ServiceLocator36.provideStickerSingleton().also {
                    manager.remoteFetcher = it
                }
            }
            val result = remoteFetcher.fetchRecommendation(
                text,
                encryptedString,
                false,
                params,
                "comment"
            )
            // A failed result becomes null, which the manager reports as NO_RESULT.
            val response: TypingRecommendationResponse? = result.getOrNull()
            return response?.stickerList
        } finally {
            TraceSection.end("CommentTypingRecManager@ed40.fetchFromRemote\$2")
        }
    }
}
