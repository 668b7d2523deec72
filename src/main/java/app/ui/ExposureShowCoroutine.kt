/*
 * Reports an exposure of the create-group-chat entry to the IM API. It then stores the current
 * user id with the given timestamp as the manager's lastExposureData. Trace markers wrap the run.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.ExposureBody

class ExposureShowCoroutine(
    private val manager: CreateGroupChatEntryExposureMgr,
    private val timestamp: Long,
) {
    suspend fun run() {
        TraceSection.begin("CreateGroupChatEntryExposureMgr@65bb.exposureShow$1")
        val accountService = manager.accountService
        val uid = accountService.getCurUserId()
        StringBuilderUtils.release(
            StringBuilderUtils.newStringBuilder()
                .append("do exposureShow ")
                .append(CreateGroupChatEntryExposureMgr.lastExposureData)
        )
        manager.perfTracer.end()
        // runCatching keeps a failed request from escaping run, so lastExposureData is still
        // updated when the report fails.
        kotlin.runCatching {
            val api = TikTokImApiHolder.api.value
            // The body differs from the click report only in its second argument, 1 instead of 2.
            api.exposureCreateGroupChatEntry(ExposureBody(1, 1, null))
        }.onFailure {
            manager.perfTracer.end()
        }
        val old = CreateGroupChatEntryExposureMgr.lastExposureData
        CreateGroupChatEntryExposureMgr.lastExposureData = LastExposureData(uid, timestamp)
        TraceSection.end("CreateGroupChatEntryExposureMgr@65bb.exposureShow$1")
    }
}
