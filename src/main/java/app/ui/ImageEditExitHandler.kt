/*
 * Decides how to leave the image edit scene after a draft save attempt. onExit may show a toast,
 * reports success, then picks one exit path by model eligibility, draft state, article type and a
 * flag. onSaveFailed shows a failure toast, reports failure and exits by draft state. Both paths
 * end with scene.onExitFinished, and no draft callback is supplied.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.internal.IShareService
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.tiktok.lite.R

internal class ImageEditExitHandler(
    private val scene: ImageEditRootScene,
) : DraftCallback2 {
    override fun getDraftCallback(): ((AwemeDraft) -> Unit)? = null

    override fun onExit(result: DraftSaveResult2) {
        // The toast is skipped only when share confirm is enabled, the model is eligible and the
        // share context names an app; enabled and eligible with an empty mAppName still shows it.
        if (!StudioCcShareConfirmDialogHolder.isEnabled() ||
            (CreationEventLogger.isEligibleModel(scene.editModel) &&
                scene.shareContext?.mAppName.isNullOrEmpty()) ||
            !CreationEventLogger.isEligibleModel(scene.editModel)
        ) {
            scene.showToast()
        }
        // result = 1 marks a successful save; onSaveFailed reports 0 with the same other
        // arguments.
        SaveDraftReporter.reportSaveDraftResult(
            result = 1,
            model = scene.editModel,
            fromPage = "video_edit_page",
            disableAiReview = true,
            shouldSyncSteps = false,
        )
        if (CreationEventLogger.isEligibleModel(scene.editModel)) {
            if (StudioCcShareConfirmDialogHolder.isEnabled()) {
                val isShared =
                    scene.shareContext != null &&
                        !scene.shareContext?.mAppName.isNullOrEmpty()
                // With no app name in the share context, nothing is shared and publishWithBridge
                // gets false.
                if (!isShared) {
                    scene.publishWithBridge(ErrorStatus.VIDEO_SAVED_AS_DRAFT, false)
                } else if (!PublishEditHelper3.isDraft(scene.editModel)) {
                    scene.appCompatActivity?.let { activity ->
                        val service = pluggableSpi(ICreativeSAAService::class.java)
                        val secondScene = service?.getSecondScene(activity)
                        val saaInfo = secondScene?.mActivity
                        // Prefers the activity from the SAA second scene, falling back to the
                        // current holder's host activity as resolved by ActivityResolver2.
                        var sourceActivity =
                            if (service != null && secondScene != null && saaInfo != null) {
                                saaInfo
                            } else {
                                ActivityStack2
                                    .currentHolder()
                                    ?.hostActivity
                                    ?.let { ActivityResolver2.findActivity(it) }
                            }
                        // return@let leaves only the let block, so the edit exits without sharing
                        // and publishWithBridge below still runs with true.
                        if (sourceActivity == null) {
                            scene.exitEdit(true)
                            return@let
                        }
                        pluggableSpi(IShareService::class.java)?.share(sourceActivity, scene.shareContext)
                    }
                    scene.publishWithBridge(ErrorStatus.VIDEO_SAVED_AS_DRAFT, true)
                } else {
                    scene.publishWithBridge(ErrorStatus.VIDEO_SAVED_AS_DRAFT, false)
                }
            } else {
                scene.publishWithBridge(ErrorStatus.VIDEO_SAVED_AS_DRAFT, false)
            }
        } else if (scene.editModel.creativeModel.draftInfoModel.isDraft) {
            scene.saveDraftAndExit(true)
        } else if (CreativeModelUtils.isArticlePost(scene.editModel.creativeModel)) {
            scene.finish()
        } else if (BooleanFlagGF.isFlagEnabled()) {
            ServiceLocator30.getInstance().getEditExitService().onQuit()
            EditExitHelper.onQuitWithoutSave(scene.editModel)
            scene.finish()
        } else {
            scene.exitEdit(false)
        }
        scene.onExitFinished()
    }

    override fun onSaveFailed(result: DraftSaveResult2) {
        val activity = scene.mActivity
        // Nothing is shown or reported when the scene has no activity or that activity is
        // finishing.
        if (activity == null || scene.requireActivity().isFinishing) {
            return
        }
        val hostActivity = scene.requireActivity()
        val builder = CreativeToastBuilder()
        builder.message(scene.getString(R.string.fo4))
        builder.acrossActivities(true)
        // acrossActivities lets the toast outlive this activity.
        CreativeToastHelper.show(hostActivity, 1008, builder)
        SaveDraftReporter.reportSaveDraftResult(
            result = 0,
            model = scene.editModel,
            fromPage = "video_edit_page",
            disableAiReview = true,
            shouldSyncSteps = false,
        )
        if (scene.editModel.creativeModel.draftInfoModel.isDraft) {
            scene.saveDraftAndExit(true)
        } else {
            scene.exitEdit(false)
        }
        scene.onExitFinished()
    }
}
