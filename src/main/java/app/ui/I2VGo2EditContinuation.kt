/*
 * Opens the edit page from the image-to-video loading scene once a draft for creationId exists. It
 * loads and restores the draft, fills an intent, starts the editor and finishes the scene on the
 * main thread. Unlike the auto-pick path, it sets no entry-method extra, logs nothing and passes
 * the loaded draft to finishActivityOnDone.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

internal suspend fun I2VMagicTaskLoadingScene.I2VDelegateFromConsume.go2Edit(
    creationId: String,
    activity: Activity
) {
    // A missing draft or edit model ends the call quietly and leaves the scene open.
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
                activityProvider = ActivityContextProvider(activity),
                awemeDraft = awemeDraft,
                draftExtraInfo = DraftExtraInfo(),
            ),
        ).editModel ?: return

    // Reuse the launching intent unless the scene carries its own arguments.
    val second =
        if (scene.arguments == null) {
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
    App.startActivity(activity, second, false, false)
    MainHandlerUtils.runOnMain { scene.finishActivityOnDone(awemeDraft) }
}
