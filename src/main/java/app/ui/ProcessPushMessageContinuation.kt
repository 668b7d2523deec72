/*
 * Looks up the draft for a push message's creation id and, if one exists, reports the message with
 * it; the work runs inside one named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AIGCPushMessage
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

suspend fun processPushMessage(message: AIGCPushMessage) {
        TraceSection.begin("CreationAsyncTaskDraftHelper@dd98.processPushMessage\$1")
        val creationId = message.creationId
        AigcLogger.log("processPushMessage: creationId=$creationId, statusCode=${message.statusCode}, taskDetails=${message.taskDetailList.map { it.taskId }}")

        // Only the creation id comes from the message; every other query argument is fixed.
        val draft = ServiceLocator.get()
            .draftService()
            .draftQueryManager()
            .queryDraft(
                DraftQuery(CreativeInfo(creationId, 0, null), false, true, true, 2)
            )
        if (draft == null) {
            AigcLogger.log("processPushMessage: queryDraft returned null for creationId=$creationId")
            // Ends the trace section before this early return so it is not left open.
            TraceSection.end("CreationAsyncTaskDraftHelper@dd98.processPushMessage\$1")
            return
        }

        AsyncTaskReporter.report(message, draft)
        TraceSection.end("CreationAsyncTaskDraftHelper@dd98.processPushMessage\$1")
    }
