/*
 * Adapts upstream flow values for one of thirteen behaviours chosen by kind. Some kinds map a
 * save, workflow or music value into a new state object and pass it to a downstream collector held
 * in owner; the rest drive toolbar scenes directly. The auto-cut kinds pick the first eligible
 * item not yet in the scene's seenKeys and record it before deciding whether to act, so an item
 * already recorded is skipped on later emissions. The AI live progress kind rewrites the handler's
 * uiState and tip presenter according to loading, status and remaining-time stage. Kinds outside 0
 * to 12 are ignored.
 */
package Y

import X.AIGCArchWorkflowCanceled
import X.AIGCArchWorkflowFailed
import X.AIGCArchWorkflowFinished
import X.AIGCArchWorkflowResult
import X.AiLivePhotoState
import X.AiLiveStoryToolbarHandler
import X.AiLiveStoryToolbarHandler2
import X.AigcGenerationStates
import X.AiLiveFailRetryCoroutine
import X.AliveWaitingTimeoutConfig
import X.AutoCutItemInfo
import X.AutoCutTracker
import X.CoroutineLauncher4
import X.EditToolbarScene2
import X.IdleWorkflowState
import X.ItemAction3
import X.LivePhotoTipGate
import X.SaveLocalState
import X.SendToDmItemState
import X.TipManager
import X.TipType3
import X.ToolBarState
import X.ToolbarEditMusicState
import X.ToolbarSaveLocalState
import X.TuxTipView
import X.UpdateAiLivePhotoStateCoroutine
import X.ViewDelayRunnable
import X.WorkflowRunningState
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.aikit.api.create.CreateState
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.social.creation.edit.component.toolbar.StoryEditToolbarComponent
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarViewModel
import kotlin.Pair
import kotlin.jvm.internal.ActionRunnable
import kotlin.jvm.internal.ApplyCallbackLambda
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector whose behaviour on each emitted value is selected by [kind];
 * [owner] is the object the selected behaviour works on.
 */
class EditFlowCollector(
    var owner: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Casts value and owner to the types the current kind expects, so a mismatched type throws
     * ClassCastException; the forwarding kinds suspend until the downstream collector accepts the
     * mapped value.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Copies only path and percentage into a SendToDmItemState for the downstream
                // collector.
                val progress = value as SaveLocalState
                (owner as FlowCollector<Any?>)
                    .emit(SendToDmItemState(progress.path, progress.percentage))
            }

            1 -> {
                val workflowState = value as AIGCArchWorkflowResult
                // Idle and canceled map to fixed states, while finished, failed and running go
                // through AigcGenerationStates with a null second argument; a null result from
                // that mapping falls back to NullState when emitted.
                val outputState = when (workflowState) {
                    is IdleWorkflowState -> CreateState.NullState
                    is AIGCArchWorkflowFinished -> AigcGenerationStates.fromFinished(workflowState, null)
                    is AIGCArchWorkflowFailed -> AigcGenerationStates.fromFailed(workflowState, null)
                    is WorkflowRunningState -> AigcGenerationStates.fromRunning(workflowState, null)
                    is AIGCArchWorkflowCanceled -> CreateState.Canceled
                }
                (owner as FlowCollector<Any?>).emit(outputState ?: CreateState.NullState)
            }

            2 -> {
                val scene = owner as StoryEditToolbarComponent
                val list = (value as Map<*, *>).values.map { it as AutoCutItemInfo }
                // Takes the first eligible item whose id is not yet in seenKeys; an empty map or
                // no such item ends handling.
                val target = list.firstOrNull { it.isEligible() && it.id !in scene.seenKeys }
                if (target != null) {
                    // The id is recorded before the selection check, so the item is consumed even
                    // when the early return below skips launching it.
                    scene.seenKeys += target.id
                    val current = scene.findAutoCutItem()
                    // Launches input only when the current auto-cut item is not the default one
                    // and the scene has a default selection; for example, a null current item with
                    // hasDefaultSelection true reaches launchInput.
                    if (current?.isDefault == true || !scene.hasDefaultSelection) return
                    scene.launchInput(target)
                }
            }

            // The emitted value is not read; any emission refreshes the caption bar state.
            3 -> (owner as EditToolbarScene2).updateCaptionBarState()

            4 -> {
                val list = owner as EditToolbarScene2
                val items = (value as Map<*, *>).values.map { it as AutoCutItemInfo }
                // Same selection rule as kind 2: the first eligible item whose id is not yet in
                // seenKeys.
                val first = items.firstOrNull { it.isEligible() && it.id !in list.seenKeys }
                if (first == null) return
                // Recorded before the checks below, so a later emission will not pick this item
                // again even when one of them returns early.
                list.seenKeys += first.id
                // Stops if the visibility live data for item type 21 holds true; a null live data
                // or null value lets handling continue.
                if (list.toolbarApi().getItemVisibleLiveData(21)?.value == true) return
                // Continues only when the toolbar API is an EditToolbarViewModel whose errorState
                // value is exactly true; any other API type or a null value returns.
                if ((list.toolbarApi() as? EditToolbarViewModel)?.errorState?.value != true) return
                // listView must be non-null here or this throws; a missing item view of that type
                // ends handling without posting.
                val itemView = list.listView!!.findItemViewByType(21) ?: return
                // Tracking happens before posting, so the selection is recorded whichever callback
                // the runnable later invokes.
                AutoCutTracker.trackSelection(list.editModel(), first.id)
                // Posts the runnable on the item view, tied to the scene lifecycle; the confirmed
                // and dismissed callbacks both receive the chosen item, the canceled one only the
                // scene.
                HandlerHook.viewPostDelay(
                    itemView,
                    ViewDelayRunnable(
                        context = list.requireSceneContext(),
                        targetView = itemView,
                        lifecycle = list.lifecycle,
                        onSelectionConfirmed = ApplyCallbackLambda(
                            list,
                            first,
                            97
                        ),
                        onSelectionCanceled = ActionRunnable(
                            list,
                            781
                        ),
                        onSelectionDismissed = ApplyCallbackLambda(
                            list,
                            first,
                            102
                        ),
                    ),
                    100
                )
            }

            5 -> {
                // A null toolbar state ends handling; otherwise the progress is stored in uiState
                // first, so branches that read uiState.value see it.
                val progress = value as ToolBarState? ?: return
                val scene = owner as AiLiveStoryToolbarHandler
                scene.uiState.value = scene.uiState.value.copy(progressModel = progress)
                // state is a snapshot of readOnlyState taken before any branch runs, and the
                // state.copy calls below build on this snapshot rather than on the uiState just
                // updated.
                val state = scene.readOnlyState.value
                // Finished progress: a successful apply marks the photo applied and selected,
                // while any other status resets it to default and unselected.
                if (!progress.isLoading) {
                    if (progress.status == UsageStatus.SUCCESS_APPLY) {
                        TipManager.hideTip(
                            scene.tuxTipPresenter,
                            TipType3.TUX_TIP_AI_LIVE_PROGRESS,
                            true
                        )
                        // The same action goes to the tip presenter and into promoteViewState, so
                        // the presenter and the stored view state agree.
                        scene.tuxTipPresenter.applyAction(
                            if (AliveWaitingTimeoutConfig.isAliveWaitingEnabled()) ItemAction3.ESTIMATING else ItemAction3.UPDATE_REMAIN_TIME
                        )
                        scene.uiState.value = state.copy(
                            photoState = AiLivePhotoState.APPLIED,
                            selected = true,
                            promoteViewState = if (AliveWaitingTimeoutConfig.isAliveWaitingEnabled()) ItemAction3.ESTIMATING else ItemAction3.UPDATE_REMAIN_TIME,
                        )
                    } else {
                        TipManager.hideTip(
                            scene.tuxTipPresenter,
                            TipType3.TUX_TIP_AI_LIVE_PROGRESS,
                            true
                        )
                        scene.tuxTipPresenter.applyAction(
                            if (AliveWaitingTimeoutConfig.isAliveWaitingEnabled()) ItemAction3.ESTIMATING else ItemAction3.UPDATE_REMAIN_TIME
                        )
                        // Only this non-success branch also hides the retry tip.
                        TipManager.hideTip(
                            scene.tuxTipPresenter,
                            TipType3.TUX_TIP_AI_LIVE_FAIL_RETRY,
                            true
                        )
                        // For example, with waiting enabled and remainTimeStage 0 the promote view
                        // becomes ESTIMATING; any other stage, or waiting disabled, gives
                        // UPDATE_REMAIN_TIME.
                        scene.uiState.value = state.copy(
                            photoState = AiLivePhotoState.DEFAULT,
                            selected = false,
                            promoteViewState = if (AliveWaitingTimeoutConfig.isAliveWaitingEnabled() && progress.remainTimeStage == 0) ItemAction3.ESTIMATING else ItemAction3.UPDATE_REMAIN_TIME,
                        )
                    }
                } else {
                    // While loading, the retry tip is hidden before the progress branches run.
                    TipManager.hideTip(
                        scene.tuxTipPresenter,
                        TipType3.TUX_TIP_AI_LIVE_FAIL_RETRY,
                        true
                    )
                    // A loading update arriving while the photo state is not PROGRESS hands the
                    // transition to a coroutine on the scene scope; updates already in PROGRESS
                    // take the timeout or regular branches.
                    if (state.photoState != AiLivePhotoState.PROGRESS) {
                        CoroutineLauncher4.launch(
                            scene.scope,
                            null,
                            null,
                            UpdateAiLivePhotoStateCoroutine(
                                scene,
                                state,
                                progress,
                                null
                            )
                        )
                    } else if (AliveWaitingTimeoutConfig.isAliveWaitingEnabled() && progress.remainTimeStage == 1) {
                        // At stage 1 only the update whose elapsed time equals the timeout
                        // threshold switches to TIME_OUT; every other stage-1 update shows the
                        // remaining time.
                        if (progress.elapsedTime == AliveWaitingTimeoutConfig.timeoutThreshold()) {
                            val current = scene.uiState.value
                            // The progress bar is enabled only while the live photo tip is not
                            // hidden; when it is hidden, resetAndShowTip is called instead.
                            val shouldShowProgressBar = !LivePhotoTipGate.isLivePhotoTipHidden()
                            scene.uiState.value = current.copy(
                                enableProgressBar = shouldShowProgressBar,
                                promoteViewState = ItemAction3.TIME_OUT
                            )
                            scene.tuxTipPresenter.applyAction(ItemAction3.TIME_OUT)
                            if (LivePhotoTipGate.isLivePhotoTipHidden()) {
                                scene.resetAndShowTip(progress)
                            }
                        } else {
                            scene.uiState.value = scene.uiState.value.copy(
                                promoteViewState = ItemAction3.UPDATE_REMAIN_TIME
                            )
                            scene.tuxTipPresenter.applyAction(ItemAction3.UPDATE_REMAIN_TIME)
                        }
                    } else {
                        // Regular progress: at stage 2 with waiting enabled, the promote view is
                        // forced to UPDATE_REMAIN_TIME if it shows anything else.
                        scene.applyProgressState(progress, state)
                        if (AliveWaitingTimeoutConfig.isAliveWaitingEnabled() && progress.remainTimeStage == 2 && scene.uiState.value.promoteViewState != ItemAction3.UPDATE_REMAIN_TIME) {
                            scene.uiState.value = scene.uiState.value.copy(
                                promoteViewState = ItemAction3.UPDATE_REMAIN_TIME
                            )
                        }
                        // Uploading state is switched on when the snapshot had the progress bar
                        // disabled and the progress tip is not showing.
                        if (!state.enableProgressBar && !scene.tuxTipPresenter.isShowing4(TipType3.TUX_TIP_AI_LIVE_PROGRESS)) {
                            scene.setUploadingState(true)
                        }
                    }
                    // Every loading update, whichever branch ran, refreshes the remaining-time
                    // text in the progress tip view.
                    val tipPresenter = scene.tuxTipPresenter
                    val remainText = scene.formatRemain(progress.elapsedTime)
                    // The tip map entry may be missing or hold a null view; either case skips the
                    // text update.
                    val tipPair = tipPresenter.tipViews()[TipType3.TUX_TIP_AI_LIVE_PROGRESS] as Pair<ViewGroup, TuxTipView?>?
                    tipPair?.second?.updateRemainTime(remainText)
                }
            }

            // Passes the emitted flag straight to setUploadingState.
            6 -> (owner as AiLiveStoryToolbarHandler)
                .setUploadingState(value as Boolean)

            7 -> {
                val scene = owner as AiLiveStoryToolbarHandler
                // Stores the Unit emission as enterEntranceEvent in a copied uiState.
                val entranceUpdate = value as Unit
                scene.uiState.value = scene.uiState.value.copy(enterEntranceEvent = entranceUpdate)
            }

            8 -> {
                // A false value does nothing.
                val isShow = value as Boolean
                if (isShow) {
                    val scene = owner as AiLiveStoryToolbarHandler
                    // Retries and launches the fail-retry coroutine when the selection pair is
                    // absent or its first flag is true; a pair with first false skips both.
                    val state = scene.toolbarApi8.selectionState.value as Pair<Boolean, Boolean>?
                    if (state == null || state.first) {
                        scene.toolbarApi8.retry()
                        CoroutineLauncher4.launch(
                            scene.scope,
                            null,
                            null,
                            AiLiveFailRetryCoroutine(scene, null)
                        )
                    }
                }
            }

            // Kinds 9 and 10 behave the same: the value is ignored and the handler refreshes its
            // state.
            9 -> (owner as AiLiveStoryToolbarHandler2).refreshState()

            10 -> (owner as AiLiveStoryToolbarHandler2).refreshState()

            // Wraps the boolean in a ToolbarEditMusicState for the downstream collector.
            11 -> (owner as FlowCollector<Any?>)
                .emit(ToolbarEditMusicState(value as Boolean))

            12 -> {
                // Same mapping as kind 0, but into a ToolbarSaveLocalState.
                val progress = value as SaveLocalState
                (owner as FlowCollector<Any?>)
                    .emit(ToolbarSaveLocalState(progress.path, progress.percentage))
            }

            else -> {}
        }
    }
}
