/*
 * Opens the edit page once an auto-pick loading scene is done. It loads the draft for creationId,
 * restores its edit model, fills an intent, starts the editor, then finishes the scene's activity
 * on the main thread. If either lookup gives null it returns quietly, starting nothing and leaving
 * the scene open.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

internal suspend fun AutoPickLoadingContentScene.go2EditPage(
    creationId: String,
    activity: Activity
) {
    val awemeDraft =
        ServiceLocator.get().draftComponent().draftQueryService()
            .queryDraftSync(
                DraftQueryParams(
                    creativeInfo = CreativeInfo(creationId),
                )
            ) ?: return
    val editModel =
        ServiceLocator.get().draftComponent().draftService().queryDraft(
            DraftRestoreParams(
                activityProvider = ActivityContextProviderSecond(activity),
                awemeDraft = awemeDraft,
                draftExtraInfo = DraftExtraInfo(),
            ),
        ).editModel ?: return

    // Reuse the launching intent unless the scene carries its own arguments.
    val second =
        if (scene.arguments == null) {
            // On this branch the extras below are written into the launching activity's own intent
            // object.
            activity.intent
        } else {
            Intent().apply {
                scene.arguments?.let { i ->
                    putExtras(i)
                }
            }
        }

    EditIntentHelper.fillIntent(second, editModel, false)
    second.putExtra("draft_to_edit_from", 8)
    second.putExtra("enter_edit_page_method", "from_loading")
    ToolsLog.info(LogTag2.TAG, "enter_video_edit_page", "[path=loading_success][source=AutoPickLoadingContentScene.go2EditPage] creation_id=${editModel.creationId} enter_method=from_loading")
    App.startActivity(activity, second, false, false)
    // This runs after startActivity, so the loading screen closes only once the editor has been
    // asked to open.
    MainHandlerUtils.runOnMain { scene.finishActivityOnDone() }
}
