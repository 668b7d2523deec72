/*
 * Suspends until every deferred draft in the list has completed, with begin and end trace markers
 * around the wait.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

internal suspend fun StoryGroupPublishTask(deferredList: List<Deferred<AwemeDraft>>) {
    TraceLogger.begin("DefaultStoryGroupTaskPublisher@cdde.startPublish\$publishJob$1\$2")
    deferredList.awaitAll()
    TraceLogger.end("DefaultStoryGroupTaskPublisher@cdde.startPublish\$publishJob$1\$2")
}
