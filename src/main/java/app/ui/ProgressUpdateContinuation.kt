/*
 * Loads the draft for a task's details on the IO dispatcher, inside a trace section. When an
 * AI-create template draft has reached COMPLETE, it reports an ai_create_template_apply event.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftBoxTaskItemViewHolder

/**
 * 处理进度更新信息
 */
suspend fun DraftBoxTaskItemViewHolder.onProgressUpdate(taskDetails: NewDraftDetails) {
    TraceLogger.begin("DraftBoxTaskItemViewHolder@8ae8.onProgressUpdate$1")
    // Suspends until the query finishes on ioDispatcher; a null result skips the event.
    val draft = CoroutineLauncher6.runOn(
        ioDispatcher, QueryDraftCoroutine(
            this, taskDetails
        )
    )

    if (draft != null && draft.creativeModel != null && draft.creativeModel.pugcTemplateData != null && draft.creativeModel.pugcTemplateData.needHandleAICreate && taskDetails.taskStatus == AigcTaskStatus.COMPLETE) {
        val creationId = draft.creationInfo.creationId
        // The template id comes from ugcTemplateData, while the gating flag and the counts come
        // from pugcTemplateData.
        val ugcTemplateId = draft.creativeModel.ugcTemplateData.ugcTemplateId
        val shootWay = draft.shootInfo
            .shootWay
        // The counts are turned into strings because the params builder is filled with putString.
        val i2iCnt = draft.creativeModel.pugcTemplateData.aiCreateI2ICnt.toString()
        val i2vCnt = draft.creativeModel.pugcTemplateData.aiCreateI2VCnt.toString()
        val fl2vCnt = draft.creativeModel.pugcTemplateData.aiCreateFL2VCnt.toString()

        val params = EventParams7().putString("creation_id", creationId)
            .putString("tt_template_id", ugcTemplateId)
            .putString("shoot_way", shootWay)
            .putString("ai_create_i2i_cnt", i2iCnt)
            .putString("ai_create_i2v_cnt", i2vCnt)
            .putString("ai_create_fl2v_cnt", fl2vCnt)
            .params
        EventTracker43.trackEventAll("ai_create_template_apply", params)

    }

    TraceLogger.end("DraftBoxTaskItemViewHolder@8ae8.onProgressUpdate$1")
}
