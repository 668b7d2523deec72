/*
 * Forwards values from upstream flows through one of six handlers, chosen by the fixed stage, and
 * casts the untyped collector and owner to the kinds each handler needs. Stages 0 and 1 forward a
 * copy of an EditActivityFactory holding the new cell model. Stage 2 rebuilds a TopViewState with
 * a computed back icon, a back click handler and an optional title message. Stages 3 and 4 turn
 * async task info into workflow results. Stage 5 keeps no downstream emit; it tracks whether an
 * editor component is applied and refreshes the toolbar.
 */
package Y

import app.AiLiveStoryToolbarHandler
import app.ui.AvatarStoryChecker
import app.ui.BackButtonClickFunction
import app.ui.BooleanHolder
import app.CellModel
import app.ui.CreationAsyncTaskInfo
import app.EditActivityFactory
import app.ui.EditUILayerDelegates
import app.IEditorComponent
import app.ui.PromptFrequencyLimiter
import app.ui.PublishEligibility
import app.StringResolver
import app.ui.TopViewState
import app.ValueCollector

import com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.infra.AIGCArchWorkflowManagerImpl
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.tiktok.lite.R

// stage selects which of the merged collector bodies runs
class EditBannerEmitter(
    @JvmField var collector: Any?,
    @JvmField var owner: Any?,
    @JvmField val stage: Int,
) : ValueCollector<Any?> {

    /**
     * Stages 0 to 4 emit one derived value per input to collector, which must then be a
     * ValueCollector; stage 5 uses collector as a BooleanHolder instead.
     */
    override suspend fun emit(value: Any?) {
        when (stage) {
            0 -> {
                val cellModel = value as CellModel
                // The copy, not owner, is forwarded, with only cellModel replaced.
                val state = (owner as EditActivityFactory).copy(cellModel = cellModel)
                (collector as ValueCollector<Any?>).emit(state)
            }
            // Stage 1 runs the same code as stage 0.
            1 -> {
                val cellModel = value as CellModel
                val state = (owner as EditActivityFactory).copy(cellModel = cellModel)
                (collector as ValueCollector<Any?>).emit(state)
            }
            2 -> {
                val topState = value as TopViewState
                val visibility = topState.visibility
                val mode = topState.mode
                val showBackButton = topState.showBackButton
                val layerDelegates = owner as EditUILayerDelegates
                val editModel = layerDelegates.editModel
                // Values 7 and 8 of mDraftToEditFrom always give byv. Otherwise c4d needs all five
                // checks to pass, and any single failure gives bys; for example, a draft with
                // origin 1 gets bys.
                val iconRes = if (editModel.mDraftToEditFrom != 7 && editModel.mDraftToEditFrom != 8) {
                    if (!PublishEligibility.isPublishBlocked(editModel)
                        && !editModel.creativeModel.imagePublishModel.singlePhotoDirectPublish
                        && !editModel.isDirectToPublishByNewExp() && editModel.mIsFromDraft
                        && editModel.getOrigin() == 0) R.drawable.c4d else R.drawable.bys
                } else {
                    R.drawable.byv
                }
                val apiDelegates = owner as EditUILayerDelegates
                val socialEditTopUIApi = apiDelegates.socialEditTopUIApi
                val backButtonClickFunction = BackButtonClickFunction(socialEditTopUIApi)
                val messageDelegates = owner as EditUILayerDelegates
                // Because of short-circuiting, checkAndMarkFlag runs only when needsTopMessage is
                // true, and the message appears only when that call returns false.
                val titleBarMessage: String? =
                    if (AvatarStoryChecker.needsTopMessage(messageDelegates.editModel)
                        && !PromptFrequencyLimiter.checkAndMarkFlag("reveal_story_guide_top_message_for_edit_shown"))
                        StringResolver.loadString(R.string.t3j) else null
                // Mode, visibility and showBackButton carry over from the incoming state; the
                // icon, message and click handler are recomputed.
                val state = TopViewState(mode, iconRes, titleBarMessage, backButtonClickFunction, visibility, showBackButton)
                (collector as ValueCollector<Any?>).emit(state)
            }
            3 -> {
                val taskInfo = value as CreationAsyncTaskInfo
                (owner as AIGCArchWorkflowManagerImpl).javaClass
                val result = AIGCArchWorkflowManagerImpl.toWorkflowResult(taskInfo)
                (collector as ValueCollector<Any?>).emit(result)
            }
            4 -> {
                val taskInfo = value as CreationAsyncTaskInfo
                (owner as AIGCArchWorkflowManagerImpl).javaClass
                val result = AIGCArchWorkflowManagerImpl.toWorkflowResult(taskInfo)
                (collector as ValueCollector<Any?>).emit(result)
            }
            5 -> {
                val component = value as IEditorComponent?
                var applied = true
                // A loading component counts as applied. Only a null component, or one that is
                // neither SUCCESS_APPLY nor loading, sets applied to false.
                if (component == null || component.status != UsageStatus.SUCCESS_APPLY && !component.isLoading()) {
                    applied = false
                }
                val flag = collector as BooleanHolder
                // flag.element holds the previous emission's result, so the loading view appears
                // only when applied changes from true to false, not on repeated false values.
                if (flag.element && !applied) {
                    val editorView = (owner as AiLiveStoryToolbarHandler).getEditorView()
                    if (editorView != null) editorView.showLoading()
                }
                // This is updated after the comparison so the next emission compares against this
                // one.
                flag.element = applied
                (owner as AiLiveStoryToolbarHandler).refreshState()
            }
            else -> Unit
        }
    }
}
