package app.ui

import android.app.Activity
import kotlinx.coroutines.withContext

/**
 * Queries the creations for the numeric [creationId], then runs
 * [navigateToCreationCoroutine] on the main dispatcher.
 *
 * Does nothing if the creation ID cannot be parsed; failures are ignored.
 */
internal suspend fun navigateToCreationJob(
    creationId:  String,
    cover:       String,
    conversation: Conversation3,
    openNewTab:  Boolean,
    activity:    Activity
) {
    TraceLogger.begin("AITheaterCreationRouter@6be.navigateToCreation\$1")
    try {
        // If numericId yields null, the query and navigation are both skipped without error.
        val id       = creationId.numericId()
        if (id != null) {
            val imService = IMServiceProvider2.getService()
            val result    = imService.queryCreations(id, null)
            // Only the first element of the query result is passed on to navigation.
            val creations = result.first
            withContext(CoroutineDispatchers.mainDispatcher) {
                // The original string creationId is passed here, not the parsed numeric id.
                navigateToCreationCoroutine(
                    creations    = creations,
                    cover        = cover,
                    creationId   = creationId,
                    conversation = conversation,
                    openNewTab   = openNewTab,
                    activity     = activity
                )
            }
        }
    } catch (e: Exception) { /* failures are ignored */ }
    // Reached after success, a skipped ID, or any caught Exception, so the trace closes in each
    // case.
    TraceLogger.end("AITheaterCreationRouter@6be.navigateToCreation\$1")
}
