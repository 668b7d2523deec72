/*
 * Drives one playbook flow step by step and builds the editor's catalogue of task rules. runFlow
 * chooses the starting step, and runStep either runs or activates each task's rule, scheduling a
 * timed auto-rotation when a step has no tasks. onTaskFinished reports an auto-apply event and
 * moves to the next step once every task in the current step reaches execution state 2. stopFlow
 * stops and releases every rule and resets the shared state. All of these share runningFlow,
 * currentStepIndex and autoRotateTask, and runStep must only be called after runningFlow is set.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAutoStartDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.settings.PlaybookAutoRotationTimeConfig
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.settings.PlaybookEditorRuleGroupSetting
import com.bytedance.android.livesdk.entity.PlayRule
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookEditorTestToolkitSetting
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookAutoRunTypeSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.lang.ref.WeakReference
import webcast.data.multi_guest_play.Playbook

internal class PlaybookDirector(
    contextRef: WeakReference<Context>,
    dataChannel: DataChannel,
    val ruleListener: TimedEventCallback2?,
    val ruleStateListener: PlaybookPlayerControl?,
    val stepFactory: StateChangeListener5?,
    val stepChangeListener: StepListListener?,
    initialPlaybook: Playbook?
) : BaseDirector(dataChannel, initialPlaybook, contextRef) {

    val ruleSet = hashSetOf<BasePlaybookEntity>()
    /**
     * One listener instance is handed to every rule this director creates, through bindRule.
     */
    val ruleHandler: EntityStateListener = EntityStateListener(this)

    var runningFlow: PlaybookResult? = null
    var playbook: Playbook? = null
    /**
     * NO_STEP is 0, the same value as the first step's index. -1 marks a flow that has ended, and
     * stopFlow resets this to 0.
     */
    var currentStepIndex = NO_STEP
    var pendingStepIndex = NO_STEP
    /**
     * This is the pending delayed call for an empty step. It is cancelled at the start of every
     * runStep and in stopFlow, so a stale rotation cannot move a newer step on.
     */
    var autoRotateTask: Runnable? = null
    /**
     * Set from runFlow's auto flag. It is passed to rule.run, and it decides whether
     * onTaskFinished sends the auto-apply event.
     */
    var autoRunEnabled = false

    override fun trackingListener(): PlaybookTrackingListener? {
        // Returns null when there is no anchor service, and createRule then leaves the rule's
        // tracking listener null.
        return dataChannel.getPlaybookAnchorServiceV2()?.trackingListener
    }

    override fun bindRule(rule: PlayRule) {
        // The event and state listeners are attached only when they are non-null. The entity
        // listener is always attached.
        ruleListener?.run { rule.setEventListener(this) }
        ruleStateListener?.run { rule.setStateListener(this) }
        rule.setEntityStateListener(ruleHandler)
    }

    override fun showAutoStartDialog(
        step: PlaybookStep?,
        task: PlaybookTask?,
        stateId: Long?,
        function: ((Context) -> Unit)?
    ): WeakReference<LiveSheetFragment>? {
        // Returns null when there is no anchor service. Otherwise it closes any previous dialog
        // before replacing it, so the service tracks one dialog at a time.
        val service = dataChannel.getPlaybookAnchorServiceV2() ?: return null

        service.autoStartDialog?.close(1)
        val dialog = PlaybookAutoStartDialog()
        service.autoStartDialog = dialog
        val dialogListener = AutoStartDialogListener(service)

        // name of the step the active director is currently on
        val stepName = service.viewModel?.let { viewModel ->
            val entry = viewModel.directorManager.directorMap.values.firstOrNull { it.isActive }
            // The name comes from whichever director is active, not necessarily this one. It stays
            // null when no director is active or that director's index is past its step list.
            entry?.let {
                val director = it.director
                director.runningFlow?.stepList?.getOrNull(director.currentStepIndex)?.stepName
            }
        }

        val channel = service.dataChannel
        val viewModel = service.viewModel
        dialog.dismissCallback = function
        dialog.dialogListener = dialogListener
        dialog.task = task
        dialog.stepName = stepName
        dialog.dataChannel = channel
        dialog.stateId = stateId
        dialog.viewModel = viewModel
        dialog.step = step
        LiveDialogUtils.show(service.getActivity(), service.autoStartDialog, "PlaybookAutoStartDialog", null, 0)
        // The weak reference points at the dialog the service now holds.
        return WeakReference<LiveSheetFragment>(service.autoStartDialog)
    }

    fun runFlow(
        playbook: Playbook?,
        flow: PlaybookResult,
        auto: Boolean
    ) {
        // An existing flow is only logged here, not stopped; startFlow overwrites runningFlow
        // without stopping its rules.
        if (runningFlow != null) {
            Logger.warn("PlaybookDirector", "runPlaybookFlow, runningPlaybookFlow != null: $runningFlow")
        }

        // starts at the first step with a running rule, else at the state saved for the active playbook
        fun startFlow() {
            if (autoRunEnabled != auto) {
                autoRunEnabled = auto
            }

            runningFlow = flow
            this.playbook = playbook

            // Any step holding an already running rule wins. The return exits startFlow, because
            // forEachIndexed is inline.
            flow.stepList.forEachIndexed { index, step ->
                if (step.tasks.any { it.playRule?.isRunning == true }) {
                    runStep(index)
                    return
                }
            }

            // When this setting is on, the start is chosen from the active playbook's
            // currentStateId. A null or 0 id falls through to step 0. An id of -1 ends the flow at
            // once. Any other id is matched first against each step's id and then against that
            // step's task ids.
            if (PlaybookAutoRunTypeSetting.enable()) {
                val runningStateId = dataChannel.getPlaybookAnchorServiceV2()?.getActivePlaybook()?.currentStateId
                Logger.info(
                    "playbook_auto_run",
                    "runningStateId: $runningStateId, dataChannel: $dataChannel, " +
                            "dataChannel.getPlaybookAnchorServiceV2(): ${dataChannel.getPlaybookAnchorServiceV2()}, " +
                            "activePlaybook: ${dataChannel.getPlaybookAnchorServiceV2()?.getActivePlaybook()}"
                )
                // Collects every task passed before the matching task id, across earlier steps and
                // earlier in the same step, and those tasks are activated before the step runs.
                // For example, with steps A(t1, t2) and B(t3) and state id t3, t1 and t2 are
                // activated and then runStep(1) runs. A match on a step id activates nothing.
                val handled = ArrayList<PlaybookTask>()
                if (runningStateId != null) {
                    if (runningStateId == -1L) { // 已经结束
                        // The flow is marked as ended, so no step runs and no listener is told.
                        currentStepIndex = -1
                        return
                    }
                    if (runningStateId != 0L) {
                        flow.stepList.forEachIndexed { index, step ->
                            if (step.stepId == runningStateId) {
                                runStep(index)
                                return
                            }
                            for (task in step.tasks) {
                                if (task.taskId == runningStateId) {
                                    handled.forEach {
                                        it.playRule?.activate()
                                    }
                                    runStep(index)
                                    return
                                }
                                handled.add(task)
                            }
                        }
                    }
                }
            }

            // Reached when no rule is running and no saved state matched, or when the setting is
            // off.
            runStep(0)
        }

        if (auto) {
            // With auto set, startFlow is posted to the main thread, so the fields may not change
            // until after runFlow returns.
            runOnMainThread { startFlow() }
            return
        }
        startFlow()
    }

    /**
     * Any pending rotation is cancelled even when the index turns out to be out of range. In that
     * case currentStepIndex keeps its old value.
     */
    fun runStep(stepIndex: Int) {
        autoRotateTask?.run {
            MainThreadHandler.get().removeCallbacks(this)
            autoRotateTask = null
        }

        runningFlow?.apply {
            if (stepList.size < stepIndex + 1) {
                Logger.warn("PlaybookDirector", "stepList.size < stepIndex + 1, stepList.size: ${stepList.size}, stepIndex + 1: ${stepIndex + 1}")
                return
            }

            currentStepIndex = stepIndex
            // The listener hears about the new step before any of its tasks start.
            this@PlaybookDirector.stepChangeListener?.onListUpdated(stepIndex, stepList)

            // A task runs only when its executionState is 0 and its rule's checkRun returns true,
            // and then it gets a NormalRunStateCallback. Every other task, including one with no
            // rule, gets an UnableStateCallback and is activated; the calls on a null rule do
            // nothing.
            stepList[stepIndex].tasks.forEach { task ->
                if (
                    task.config.executionState == 0 &&
                    task.playRule?.checkRun(
                        task,
                        null,
                        false
                    ) == true
                ) {
                    task.playRule?.let { rule ->
                        rule.setUnableCallback(
                            NormalRunStateCallback(
                                this@PlaybookDirector,
                                stepIndex
                            )
                        )
                        rule.run(task, autoRunEnabled)
                    }
                } else {
                    task.playRule?.setUnableCallback(
                        UnableStateCallback(
                            this@PlaybookDirector,
                            stepIndex
                        )
                    )
                    task.playRule?.activate()
                }
            }

            // Both branches schedule the same rotation after timeInSecond times 1000 ms, so 5
            // seconds becomes 5000 ms. Auto mode also posts a second list update to the main
            // thread. When the rotation fires, onTaskFinished finds an empty step finished and
            // moves on.
            if (stepList[stepIndex].tasks.isEmpty()) {
                if (autoRunEnabled) {
                    runOnMainThread {
                        this@PlaybookDirector.stepChangeListener?.onListUpdated(stepIndex, stepList)
                    }

                    // auto rotate
                    autoRotateTask = Runnable {
                        this@PlaybookDirector.onTaskFinished(
                            stepIndex,
                            "auto_rotation"
                        )
                    }.also {
                        MainThreadHandler.get().postDelayed(
                            it,
                            PlaybookAutoRotationTimeConfig.timeInSecond * 1000L
                        )
                    }
                    return
                } else {
                    autoRotateTask = Runnable {
                        this@PlaybookDirector.onTaskFinished(
                            stepIndex,
                            "auto_rotation"
                        )
                    }.also {
                        MainThreadHandler.get().postDelayed(
                            it,
                            PlaybookAutoRotationTimeConfig.timeInSecond * 1000L
                        )
                    }
                    return
                }
            }
        } ?: Logger.warn("PlaybookDirector", "runPlaybookStep, but runningPlaybookFlow is null")
    }

    /**
     * Returns null when the name matches no registered rule. The task gets state id -1, the entry
     * source "editor" and the tracker's source as its entry page. Because it goes through
     * createRule, the rule also receives this director's listeners.
     */
    fun createStepRule(
        task: String,
        mode: String
    ): PlaybookTask? {
        val rule = createRule(
            -1L,
            task,
            "editor",
            PlaybookEventReporter2.tracker().source
        ) ?: return null
        return PlaybookTask(
            rule.config.name,
            null,
            -1L,
            rule.createState(
                TaskStateData(
                    -1L,
                    false,
                    rule.config.name,
                    "",
                    arrayListOf(),
                    rule.config.version,
                    rule.config.minAppVersion,
                    "",
                    ""
                ),
                mode
            ),
            rule
        )
    }

    /**
     * stateId is a step index here, not a state id. The event is sent only in auto mode for modes
     * other than "unable", and only when the playbook, the active play id, the step and its goal
     * condition name are all present.
     */
    fun onTaskFinished(stateId: Int, mode: String) {
        if (autoRunEnabled && mode != "unable") {
            val currentPlaybook = playbook
            if (currentPlaybook != null) {
                val playbookId: Long = currentPlaybook.playbookId
                val playId = dataChannel.getPlaybookAnchorServiceV2()
                    ?.getActivePlaybook()
                    ?.playbook
                    ?.playbookId
                val trackedPlaybook = playbook
                if (playId != null && trackedPlaybook != null) {
                    val playbookType: Int = trackedPlaybook.playbookType
                    val isMyCreation: Boolean = trackedPlaybook.isMyCreation
                    val step = runningFlow?.stepList?.getOrNull(stateId)
                    if (step != null) {
                        val task = if (step.tasks.isEmpty()) null else step.tasks[0]
                        val condition = findGoalCondition(step)
                        val goalInfo = condition?.name
                        if (condition != null && goalInfo != null) {
                            // An empty step reports "empty_feature". "pre_set" is used when the
                            // first task's description is "auto". The params from
                            // putPlaybookParams go in first, so the keys set after it overwrite
                            // any of the same name.
                            val featureName = task?.name ?: "empty_feature"
                            val param = getConditionParam(condition)
                            val autoApplyType = if (task?.description == "auto") "pre_set" else "others"
                            val params = LinkedHashMap<String, String>()
                            PlaybookEventReporter2.putPlaybookParams(playbookId, params)
                            params["playbook_id"] = playbookId.toString()
                            params["feature_name"] = featureName
                            params["goal_info"] = goalInfo
                            params["auto_apply_type"] = autoApplyType
                            params["play_id"] = playId.toString()
                            if (param != null && param.isNotEmpty()) {
                                params["param"] = param
                            }
                            params["playbook_create_type"] = PlaybookEventReporter2.getCreateType(isMyCreation, playbookType)
                            PlaybookEventReporter2.sendEvent(
                                "livesdk_multi_anchor_playbook_feature_auto_apply",
                                params
                            )
                        }
                    }
                }
            }
        }

        runningFlow?.apply {
            if (stepList.size < stateId + 1) {
                Logger.warn("PlaybookDirector", "onPlaybookTaskExecuteFinished - $mode, stepList.size < stepIndex + 1, stepIndex + 1: ${stateId + 1}")
                return
            }

            // A step counts as finished only if every task's rule has executionState 2. A task
            // with no rule keeps it unfinished, and a step with no tasks counts as finished.
            var finish = true

            // check current step task
            for (task in stepList[stateId].tasks) {
                if (task.playRule?.config?.executionState == 2) {
                    continue
                }

                finish = false
            }

            if (!finish) return
            // Moves to the next step. After the last step, for example stateId 2 in a list of 3
            // steps, the flow ends with index -1 and the listener is told.
            if (stepList.size != stateId + 1) {
                runStep(stateId + 1)
                return
            }

            currentStepIndex = -1

            stepChangeListener?.onListUpdated(currentStepIndex, this.stepList)
        } ?: Logger.warn("PlaybookDirector", "onPlaybookTaskExecuteFinished, but runningPlaybookFlow is null")
    }

    /**
     * Each rule is stopped and then released. The index goes back to 0 (NO_STEP), not -1, and
     * ruleSet is cleared later on the main thread.
     */
    fun stopFlow() {
        runningFlow?.stepList?.forEach { step ->
            for (task in step.tasks) {
                task.playRule?.stop()
                task.playRule?.release()
            }
        }

        autoRotateTask?.run {
            MainThreadHandler.get().removeCallbacks(this)
            autoRotateTask = null
        }

        runOnMainThread { ruleSet.clear() }

        currentStepIndex = 0
        runningFlow = null
        playbook = null
        if (autoRunEnabled) {
            autoRunEnabled = false
        }
    }

    /**
     * Group order follows the setting, limited to the registry's supported groups. Groups with
     * empty lists are skipped, and null tasks or rules that are not available are dropped, while
     * the test group keeps its entries unfiltered. The topic task is put first in "Interact" only
     * if that group exists and the topic rule is available.
     */
    fun createRuleGroups(mode: String): LinkedHashMap<String, List<PlaybookTask?>> {
        val groupMap = LinkedHashMap<String, List<PlaybookTask?>>()
        val groups = PlaybookEditorRuleGroupSetting.getSettingValue().groups
        val supportedGroups = groups.filter { PlaybookGroupRegistry.supportedGroups.contains(it) }
        for (group in supportedGroups) {
            val setting = PlaybookEditorRuleGroupSetting.getSettingValue().map[group]
            if (setting != null && !setting.list.isEmpty()) {
                groupMap[group] = setting.list
                    .map { createStepRule(it, mode) }
                    .filter { task -> task?.playRule?.let { isRuleAvailable(it) } == true }
            }
        }

        if (MultiGuestPlaybookEditorTestToolkitSetting.enable()) {
            val testTasks = ArrayList<PlaybookTask?>()
            testTasks.add(createStepRule("test_liveshow_new_version", mode))
            testTasks.add(createStepRule("test_unknown", mode))
            groupMap["test"] = testTasks
        }

        if (PlaybookTopicConfig.enabled) {
            val interactTasks = groupMap["Interact"]
            if (interactTasks != null) {
                val tasks = ArrayList(interactTasks)
                val topicTask = createStepRule("topic", mode)
                if (topicTask?.playRule?.let { isRuleAvailable(it) } == true) {
                    tasks.add(0, topicTask)
                }
                groupMap["Interact"] = tasks
            }
        }
        return groupMap
    }

    companion object {
        const val NO_STEP = 0
    }
}
