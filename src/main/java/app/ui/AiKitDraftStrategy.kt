/*
 * Route stage that hands a draft to the draft service instead of opening an editor. route calls
 * execute on this stage once it is selected, then fillData, dispatch and tracked. Because
 * shouldInterrupt returns true, route never starts DraftEditLauncher after this stage.
 */
package app.ui

import android.content.Intent

class AiKitDraftStrategy : IntentPipelineStage {

    override val name = "AIKitRouter"
    override val priority = 1100

    override val checklist = itemList<RouteContext> {
    }

    override fun isEnabled() {}

    /**
     * The Intent is empty, yet route still passes it to the listener's pre-fill hook before
     * dispatch.
     */
    override fun fillData(ctx: RouteContext): Intent {
        ToolsLog.debug(DRAFT_STATE_LOG_TAG, "[DraftRoute] $name fillData")
        return Intent()
    }

    override fun dispatch(ctx: RouteContext, intent: Intent) {
        ToolsLog.info(DRAFT_STATE_LOG_TAG, "[DraftRoute] $name routing via draft service")
        val draftService = CameraServices.getDraftService()
        // When the service is null the draft is not saved, and only an error is logged.
        if (draftService != null) {
            draftService.saveDraft(ctx.activity, ctx.model)
        } else {
            ToolsLog.error(DRAFT_STATE_LOG_TAG, "[DraftRoute] $name: Draft service is null")
        }
    }

    override fun tracked(ctx: RouteContext) {
        ToolsLog.debug(DRAFT_STATE_LOG_TAG, "[DraftRoute] $name tracked")
    }

    override fun execute(ctx: RouteContext) {
        ToolsLog.info(DRAFT_STATE_LOG_TAG, "[DraftRoute] $name selected for AI draft routing")
    }

    override fun shouldInterrupt(): Boolean {
        return true
    }

    override fun onError(reason: String) {
        ToolsLog.debug(DRAFT_STATE_LOG_TAG, "[DraftRoute] $name skipped: $reason")
    }
}
