/*
 * Reports a click on the create-group-chat entry to the IM API. It then stores the current user id
 * with the given timestamp as the manager's lastExitData. Trace markers wrap the run.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.ExposureBody

class ExposureClickCoroutine(
    private val manager: CreateGroupChatEntryExposureMgr,
    private val timestamp: Long,
) {
    suspend fun run() {
        TraceSection.begin("CreateGroupChatEntryExposureMgr@65bb.exposureClick$1")
        val accountService = manager.accountService
        val uid = accountService.getCurUserId()
        StringBuilderUtils.release(
            StringBuilderUtils.newStringBuilder()
                .append("do exposureClick ")
                .append(CreateGroupChatEntryExposureMgr.lastExitData)
        )
        manager.perfTracer.end()
        // runCatching keeps a failed request from escaping run, so lastExitData is still updated
        // when the report fails.
        kotlin.runCatching {
            val api = TikTokImApiHolder.api.value
            // The body differs from the show report only in its second argument, 2 instead of 1.
            api.exposureCreateGroupChatEntry(ExposureBody(1, 2, null))
        }.onFailure {
            manager.perfTracer.end()
        }
        val old = CreateGroupChatEntryExposureMgr.lastExposureData
        CreateGroupChatEntryExposureMgr.lastExitData = LastExitData(uid, timestamp)
        TraceSection.end("CreateGroupChatEntryExposureMgr@65bb.exposureClick$1")
    }
}
