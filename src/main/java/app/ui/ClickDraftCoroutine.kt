/*
 * Handles a tap on a draft in the draft box. It loads the clicked draft through ClickDraftHelper
 * using the fragment's repository, arguments and flags, and then decides whether to open the
 * editor. A null result or a null draft only hides the progress presenter. When duration is -1,
 * the draft's publish model is set up for posting from the draft box before that decision.
 * Completed drafts that need an open check either open or show a toast, while incomplete ones get
 * an entrance scene set first.
 */
package app.ui

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment
import com.ss.android.ugc.tiktok.lite.R

internal suspend fun ClickDraftCoroutine(dualProcessLeftDraftId: DraftBoxFragment, position: NewDraftDetails, duration: Int) {
    TraceLogger.beginSection("DraftBoxFragment@80e.clickDraft$1")
    val draftResult = ClickDraftHelper.instance.loadClickedDraft(
            dualProcessLeftDraftId.context,
            position,
            duration,
            dualProcessLeftDraftId.draftRepository,
            dualProcessLeftDraftId.draftStatusLazy.value,
            dualProcessLeftDraftId.arguments?.getString("star_atlas_object"),
            dualProcessLeftDraftId.isFromSubOnlyVideos,
            dualProcessLeftDraftId.rfcDraftModel
    )
    val draft = draftResult?.draft
    if (draftResult != null && draft != null) {
        if (draftResult.shouldHideProgress) {
            dualProcessLeftDraftId.progressPresenter?.hide()
        }
        // Each of the two flags is true when forcePostBehavior is set, or when the int setting
        // read for its key equals 1.
        if (duration == -1) {
            draft.publishModel.postLandingModel.landingBack =
                    dualProcessLeftDraftId.forcePostBehavior || SettingsManager.getInstance().getIntValue(31744, 0, "draft_box_post_btn_return_enable", true) == 1
            draft.publishModel.draftInfoModel.deleteAfterPublished =
                    dualProcessLeftDraftId.forcePostBehavior || SettingsManager.getInstance().getIntValue(31744, 0, "draft_box_post_then_delete_draft", true) == 1
            draft.publishModel.draftBoxModel.isPostInDraftBox = true
        }
        when {
            draftResult.isCompleted -> {
                if (draftResult.needsOpenCheck) {
                    if (draftResult.canOpen) {
                        dualProcessLeftDraftId.openDraftEditor(draft, dualProcessLeftDraftId.lastPublishTime, DraftBoxUpdateListener())
                    } else {
                        dualProcessLeftDraftId.activity?.let { activity ->
                            val builder = CreativeToastBuilder()
                            builder.messageRes(R.string.fnn)
                            builder.isTuxToastLegacy(true)
                            ToastHelper7.show(
                                    activity,
                                    4005,
                                    builder
                            )
                        }
                    }
                } else {
                    dualProcessLeftDraftId.openDraftEditor(draft, dualProcessLeftDraftId.lastPublishTime, DraftBoxUpdateListener())
                }
            }

            else -> {
                // 任务没有完成
                draft.entranceScene = 0
                // The later check wins, so if both the profile-guide and editor-tab flags are set,
                // the scene ends as 3000.
                if (dualProcessLeftDraftId.isFromProfileGuide) {
                    draft.entranceScene = 2000
                }
                if (dualProcessLeftDraftId.isFromEditorTab) {
                    draft.entranceScene = 3000
                }
                dualProcessLeftDraftId.openDraftEditor(draft, dualProcessLeftDraftId.lastPublishTime, DraftBoxUpdateListener())
            }
        }
    } else {
        dualProcessLeftDraftId.progressPresenter?.hide()
    }
    TraceLogger.endSection("DraftBoxFragment@80e.clickDraft$1")
}
