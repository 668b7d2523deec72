/*
 * Receives the step editor's UI events and turns them into view model updates, flow edits and
 * analytics reports. Step fields are written on the PlaybookStep itself and pushed with
 * updateStep, or with updateStepPanel when the auto-run mode changes. Task edits are handed to the
 * task's rule with a ModifyTaskCallback, and task removal runs a removeBranch operation on the
 * editor model's flow editor. Playbook id, from page and self-cover flag are read from the
 * suppliers at each report, so they reflect the values current at that moment.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.refreshEditorFlow
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel
import com.bytedance.android.livesdk.condition.Condition
import com.bytedance.android.livesdk.condition.ConditionData
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookAutoRunTypeSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

internal class PlaybookStepEditor(
    private val context: Context?,
    private val lifecycleOwner: LifecycleOwner,
    private val editorViewModel: BasePlaybookEditorViewModel,
    private val playbookIdSupplier: () -> Long,
    private val fromPageSupplier: () -> String,
    private val selfCoverSupplier: () -> Boolean,
    private val stepAddedCallback: () -> Unit,
    private val stepCallback: (PlaybookStep) -> Unit,
    private val stateCallback: TriFunction<Int, Boolean, Int, Unit>,
) :
    PlaybookEventListener {
    override fun onStepSelected(step: PlaybookStep) {
        stepCallback(step)
    }

    override fun addStep(step: PlaybookStep) {
        LinkMicALogger.i("Editor_PlaybookEditorViewModel", "setEditingStep step=$step")
        // postValue hands the step to the LiveData for delivery on the main thread later, so
        // stepAddedCallback may run before observers of editingStepLive see it.
        editorViewModel.uiState.editingStepLive.postValue(step)
        stepAddedCallback()
        PlaybookEventReporter2.reportFeatureEvent(
            "edit_playbook",
            "add_feature",
            playbookIdSupplier(),
            fromPageSupplier(),
            selfCoverSupplier(),
            null,
            null
        )
    }

    override fun setStepTitle(step: PlaybookStep, title: String?) {
        // The write and updateStep happen only on a real change; setting the same title, including
        // null over null, does nothing. setStepLabel below follows the same rule.
        if (step.title != title) {
            step.title = title
            editorViewModel.updateStep(step)
        }
    }

    override fun setAutoRun(step: PlaybookStep, isAutoRun: Boolean) {
        // A step without tasks keeps both its subtitle and its auto-run mode, since nothing below
        // runs.
        if (step.tasks.isEmpty()) {
            return
        }

        // Only the first task gets a new subtitle: with auto-run on, a formatted summary of the
        // rule's preset condition; with it off, the task's normal summary.
        val task = ListProtector.get(step.tasks, 0)
        task.subtitle =
            if (isAutoRun) {
                val conditionName =
                    if (PlaybookAutoRunTypeSetting.enable()) task.rule?.config?.preSetConditionName else null
                if (conditionName != null) {
                    val condition = Condition(conditionName, null, null, 0)
                    val conditionData = ConditionData(
                        Collections.singletonList(condition),
                        condition.name
                    )
                    // A formatting exception is swallowed and leaves the subtitle null instead of
                    // failing the toggle.
                    try {
                        ConditionSummaryFormatter.conditionSummary(conditionData)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
            } else {
                PlaybookConditionUtils.taskSummary(task)
            }
        // Subtitle and mode are both set before updateStepPanel, so that one call carries the two
        // changes.
        step.autoRunMode = if (isAutoRun) "auto" else "setting_panel"
        editorViewModel.updateStepPanel(step)
    }

    override fun setStepLabel(step: PlaybookStep, label: String?) {
        if (step.label != label) {
            step.label = label
            editorViewModel.updateStep(step)
        }
    }

    override fun modifyTask(step: PlaybookStep, task: PlaybookTask?) {
        if (task == null) return

        LinkMicALogger.i("Editor_PlaybookEditorViewModel", "modifyTask step=$step task=$task")
        val fromPageParams = PlaybookEventReporter2.fromPageParams
        // fromPage is the empty string unless the from-page params mark it as enabled.
        val fromPage = if (fromPageParams.fromPageEnabled) fromPageParams.fromPageStr else ""
        val unavailableType = task.state.unavailableType
        // A task that can't be edited is only reported, its editor is not opened.
        if (unavailableType != 0) {
            // Type 2 is reported with -3 and every other nonzero type with -5; a missing playbook
            // id is sent as 0.
            if (TaskUnavailableType.isType(unavailableType, 2)) {
                PlayRuleReporter.reportEditResult(
                    task.rule,
                    editorViewModel.playbook?.playbookId ?: 0L,
                    -3L,
                    "edit",
                    fromPage
                )
                return
            }
            PlayRuleReporter.reportEditResult(
                task.rule,
                editorViewModel.playbook?.playbookId ?: 0L,
                -5L,
                "edit",
                fromPage
            )
            return
        }
        // The start time is taken just before the rule is asked to modify the task and is handed
        // to the callback; a task without a rule opens nothing.
        val startTime = System.currentTimeMillis()
        val callback = ModifyTaskCallback(startTime, task, editorViewModel, fromPage, step)
        task.rule?.modifyTask(task, callback, lifecycleOwner)
    }

    override fun removeTask(step: PlaybookStep, task: PlaybookTask?) {
        if (task != null) {
            val stepId = step.stepId
            val branchId = task.branchId
            LinkMicALogger.i(
                "Editor_PlaybookEditorViewModel",
                "removeTask parallelStateId=$stepId, branchId=$branchId"
            )
            val editorModel = editorViewModel.editorModel
            LinkMicALogger.i(
                "Editor_PlaybookEditorModel",
                "removeBranch parallelStateId=$stepId, branchId=$branchId"
            )
            // The branch is removed only when the editor state holds a flow; otherwise no flow
            // change is made, though the auto-run reset and report below still run.
            if (editorModel.editorState?.flow != null) {
                val flowEditor = editorModel.flowEditor
                // The removal runs as a named flow-editor operation; its result is wrapped in
                // FlowChange only when non-null, so refreshEditorFlow may receive a null change.
                val change = flowEditor.runOperation(true, null, "removeBranch") {
                    flowEditor.removeBranch(stepId, branchId)
                }?.let { FlowChange(it) }
                editorModel.editorState?.let { refreshEditorFlow(it, editorModel.editorContext, change) }
                editorModel.notifyChanged()
            }
        }

        // Removing a task, even a null one, drops an auto step back to "setting_panel"; steps in
        // another mode are neither changed nor pushed again.
        if (step.autoRunMode == "auto") {
            step.autoRunMode = "setting_panel"
            editorViewModel.updateStepPanel(step)
        }
        PlaybookEventReporter2.reportFeatureEvent(
            "edit_playbook",
            "delete_feature",
            playbookIdSupplier(),
            fromPageSupplier(),
            selfCoverSupplier(),
            null,
            null
        )
    }

    override fun postStateChange(editView: MaxLengthEditView?, keyboard: Int, focus: Boolean) {
        if (editView != null) {
            // The runnable is queued on the view, so stateCallback receives keyboard and focus
            // later, not within this call; with no view the change is dropped.
            HandlerHook.viewPost(
                editView,
                StateChangeRunnable(stateCallback, keyboard, focus)
            )
        }
    }

    override fun confirmDeleteStep(
        step: PlaybookStep,
        title: String?,
        label: String?,
        desc: String?
    ) {
        // delete_step is reported on every request, before any confirmation, with the self-cover
        // flag fixed to false.
        PlaybookEventReporter2.reportFeatureEvent(
            "edit_playbook",
            "delete_step",
            playbookIdSupplier(),
            fromPageSupplier(),
            false,
            null,
            null
        )
        // The dialog appears only when some text is non-blank and a context exists. For example,
        // title "  ", label null and desc "" are all blank, so the step is removed at once; text
        // with a null context is removed at once too.
        if ((!title.isNullOrBlank() || !label.isNullOrBlank() || !desc.isNullOrBlank()) && context != null) {
            PlaybookEditorUtils.showConfirmDialog(
                context,
                DisplayUtils3.getStringResource(R.string.w_0),
                DisplayUtils3.getStringResource(R.string.w9y),
                DisplayUtils3.getStringResource(R.string.w9z),
                DisplayUtils3.getStringResource(R.string.w_v),
                false
            ) {
                // On this path removal and the confirm report run only inside the action given to
                // showConfirmDialog.
                editorViewModel.removeStep(step.stepId)
                PlaybookEventReporter2.reportFeatureEvent(
                    "delete_playbook_tip",
                    "confirm",
                    playbookIdSupplier(),
                    fromPageSupplier(),
                    false,
                    null,
                    null
                )
            }
            // Returning keeps the direct removal below from running while the dialog is pending.
            return
        }

        editorViewModel.removeStep(step.stepId)
    }
}
