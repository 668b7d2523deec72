/*
 * Keeps per-draft state for async creation pushes and registers the push handler.
 * updateDraftStatus records a draft's result in draftDetails, the popup built by the handler reads
 * and annotates that entry, and onPushFailed reports a non-click dismissal and removes it.
 * pushActive is set by onPushShown and cleared by onPushFailed.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import java.util.concurrent.atomic.AtomicBoolean

class AigcServiceImpl : EmptyAlveVexListener(), DraftStatusListener{

    private val TAG = "EditorProAIGCServiceImpl"

    val pushActive = AtomicBoolean(false)
    /**
     * Keyed by creation id; a later update for the same id replaces the whole entry, dropping any
     * template data.
     */
    val draftDetails = mutableMapOf<String, AIGCDraftDetails>()

    // 推送 Handler
    private val pushHandler: AigcPushHandler by lazy {
        // Both injected functions get this instance, so the popup reads this object's
        // draftDetails.
        AigcPushHandler(
            shouldBlock = EditorShouldBlockFunction(this),
            bannerFactory = AigcPopupFunction(this)
        )
    }

    /**
     * The lazy delegate is declared above, so it already exists when this block first reads
     * pushHandler and creates the handler.
     */
    init {
        ToolsLog.logWithTag(
            AigcAlogLogger, TAG,
            "AsyncTaskManagerServiceImpl registerHandlerAndObserver"
        )
        AlveVexServiceProxy.registerHandler(pushHandler)
        AlveVexServiceProxy.registerObserver(this, intArrayOf(2397, 2449))
    }
    override fun updateDraftStatus(
        functionList: List<String>,
        draftId: String,
        previewVideoItems: List<String>,
        success: Boolean,
    ) {
        ToolsLog.logWithTag(AigcAlogLogger, TAG, "processDraftId, draftId: $draftId")
        val repository = ServiceLocator30.get().draftModule().draftRepository()
        val draftApi : DraftQueryParams2 = DraftQueryParams2(CreativeInfo(creationId = draftId))
        val awemeDraft: AwemeDraft? = repository.queryDraft(draftApi)
        // No stored draft means no entry, so a later popup for this id finds nothing and shows no
        // banner.
        if (awemeDraft == null) {
            return
        }
        // PROCESSING is never stored here: success maps to COMPLETE and anything else to FAILED.
        val status = if (success) CreationStatus.COMPLETE else CreationStatus.FAILED
        ToolsLog.logWithTag(
            AigcAlogLogger, TAG,
            "update draft status, draftId: $draftId, status: $status"
        )
        draftDetails[draftId] = AIGCDraftDetails(
            status = status,
            draft = awemeDraft,
            asyncFunctionList = functionList,
        )
    }
    override fun onPushFailed(message: AlveVexMessage?, errorCode: Boolean, reason: String?) {
        ToolsLog.logWithTag(AigcAlogLogger, TAG, "AsyncTaskPushHandler, dismissCallback, reason: $reason")
        pushActive.set(false)
        if (message != null && (message.type == 2397 || message.type == 2449)) {
            val bizInfo = EditorAigcMessageParser.parseBizExtra(message.bizExtraJsonStr)
            val draftId = bizInfo?.creationId
            val details = draftDetails[draftId]
            // Dismissals other than a click report async_status "1"; a null creation id finds no
            // entry.
            if (details != null && reason != "clicked") {
                reportAsyncPopupClick(
                    details,
                    "1",
                    message.type
                )
            }
            // Removed for every reason, clicks included, so the entry does not outlive the push.
            draftDetails.remove(draftId)
        }

    }

    /**
     * Same params as the show event in AigcPopupFunction except that async_status is passed in;
     * types other than 2397 and 2449 send nothing.
     */
    private fun reportAsyncPopupClick(details: AIGCDraftDetails, status:String, type: Int, ) {
        val builder = ParamsBuilder()
        builder.putString(
            "async_function_list", details.asyncFunctionList.joinToString(",")
        )
        builder.putString("async_status", status)
        builder.putInt(
            if (details.draft?.isFromCreateTemplate() == true) 1 else 0, "is_from_create_template"
        )
        when (type) {
            2397 -> {
                EventTracker43.trackEventAll("ai_create_async_popup_click", builder.params)
            }
            2449 -> {
                builder.putString("action_type", "click")
                EventTracker43.trackEventAll("ai_video_tool_async_popup", builder.params)
            }
        }
    }

    companion object {
        /**
         * 上报召回推送行为效果（点击/回流成功）。
         */
        fun reportRecallResult(messageType: Int, isSuccess: Boolean, isClickSuccess: Boolean) {
            // Example: (false, any) gives lost_draft, (true, true) gives direct_jump, and (true,
            // false) gives task_fail.
            val actionResult = if (!isSuccess) {
                "lost_draft"
            } else {
                if (isClickSuccess) "direct_jump" else "task_fail"
            }
            // Only 2449 maps to create_tab_video; every other type, 2397 included, is
            // ep_ai_create.
            val businessName = when (messageType) {
                2449 -> "create_tab_video"
                else -> "ep_ai_create"
            }
            val builder = ParamsBuilder()
            builder.putString("business", businessName)
            builder.putString("enter_from", "in_app_push")
            builder.putInt(1, "is_hit_experiment")
            builder.putString("action_result", actionResult)
            EventTracker43.trackEventAll("aigc_recall_action_result", builder.params)
        }
    }

    override fun onPushShown(message: AlveVexMessage) {
         pushActive.set(true)
    }

}
