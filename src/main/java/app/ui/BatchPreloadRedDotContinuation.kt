/*
 * Preloads feed details for a list of conversations and updates each conversation's inbox red dot
 * from the result, with at most three requests in flight at once. Because of coroutineScope, the
 * call returns only after every started request finishes, and a failure in one request cancels the
 * others.
 */
package app.ui

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

suspend fun batchPreloadRedDot(params: List<VibePreloadParam>, repository: VibeFeedRepository) {
   coroutineScope {
      val userId = getCurrentUserId() ?: return@coroutineScope
      // At most three preload requests run at the same time.
      val semaphore = Semaphore(3)
      val jobs = (1..params.size).mapNotNull { position ->
         val index = position - 1
         // A parameter whose toUserId, conversationId or mutualFeedScene is null gets no job. An
         // empty list starts none, and awaitAll then returns at once.
         val toUserId = params.getOrNull(index)?.toUserId ?: return@mapNotNull null
         val conversationId = params.getOrNull(index)?.conversationId ?: return@mapNotNull null
         val mutualFeedScene = params.getOrNull(index)?.mutualFeedScene ?: return@mapNotNull null
         async {
            semaphore.withPermit {
               val result = repository.preloadFeedDetail(userId, toUserId, conversationId, VibeFeedScene.SCENE_PRELOAD, mutualFeedScene)
               // Passes true only when the preload returns 1, and false for any other result.
               VibeRedDotManager.updateRedDot(RedDotSource.INBOX_PRELOAD, conversationId, result == 1)
            }
         }
      }
      jobs.awaitAll()
   }
}
