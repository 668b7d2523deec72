/*
 * Holds the playbook being edited and keeps it in step with a Symphony flow engine. Each edit
 * finds the matching state in the engine's flow and changes it through the engine. The returned
 * flow model and the director go to refreshEditorFlow to rebuild the detail, then notifyListeners
 * hands every listener the current detail. setPlaybookDetail must run first, because each edit
 * method returns early while playbookDetail or its step list is null.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.refreshEditorFlow
import com.bytedance.android.livesdk.condition.Condition
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import webcast.data.multi_guest_play.PlaybookContent

class PlaybookEditorModel(
    private val dataChannel: DataChannel,
    currentContext: WeakReference<Context>
) {
    private val disposableBag: DisposableBag by lazyUnsafe {
        DisposableBag()
    }

    private val engine: SymphonyEngineInstance = SymphonyEngineInstance(LinkCoreSymphonyEnabledFunc(this))
    private val director = PlaybookDirector(
        currentContext = currentContext, dataChannel = this.dataChannel,
        engineConfig = UiConfigForwarder(this),
    )

    /**
     * notifyListeners iterates a snapshot, so a listener may add or remove listeners inside its
     * callback; duplicate listeners are ignored.
     */
    private val listeners = CopyOnWriteArraySet<PlaybookStateListener>()

    var playbookDetail: PlaybookDetail? = null
    var playbookContent: PlaybookContent? = null
    private var stepCount: Int = 0

    fun getFlowString(): String {
        // Returns an empty string when the engine has no flow yet or cannot serialize it.
        val flow = engine.flowHandle ?: return ""
        return engine.flowToString(flow) ?: ""
    }

    fun disposables(): DisposableBag = disposableBag

    fun setPlaybookDetail(playbookDetail: PlaybookDetail, source: String) {
        LinkMicALogger.d(TAG, "setPlaybookDetail, source=$source, playbookDetail=$playbookDetail", null, null)
        // Copies six display fields into a fresh PlaybookContent, so later writes to
        // playbookContent do not reach the playbook's own content object.
        playbookContent = playbookDetail.playbook.content?.let { content ->
            PlaybookContent().apply {
                title = content.title
                description = content.description
                coverUri = content.coverUri
                coverUrl = content.coverUrl
                flowStr = content.flowStr
                textType = content.textType
            }
        }
        // Counts only non-empty steps: three steps with one empty gives 2, and a null step list
        // gives 0.
        stepCount = playbookDetail.stepList?.steps?.filterNot { it.isStepEmpty() }?.size ?: 0
        this.playbookDetail = playbookDetail
        notifyListeners()
    }

    fun modifyState(step: PlaybookStep, task: PlaybookTask) {
        LinkMicALogger.i(TAG, "modifyState step=$step task=$task")
        playbookDetail?.let { playbookDetail ->
            if (playbookDetail.stepList == null) return
            // A return here leaves modifyState without notifying listeners. The task's status
            // becomes the state's parameter and its subtitle becomes the state's conditions.
            val states = engine.flowHandle?.states ?: return
            val newState = FlowStateUtil.findState(task.stepId, states) ?: return
            newState.taskState?.apply {
                parameter = task.status
                conditions = task.subtitle
            }
            val flowModel = engine.modifyState(newState)
            this.playbookDetail?.let { refreshEditorFlow(it, director, flowModel) }
            notifyListeners()
        }
    }

    fun removeSteps(stepIdList: List<Long>): PlaybookDetail? {
        LinkMicALogger.i(TAG, "removeSteps step size=${stepIdList.size}")
        playbookDetail?.let { playbookDetail ->
            if (playbookDetail.stepList == null) return null
            var flowModel: RootFlow? = null

            // Only the last non-null flow is kept: for ids [5, 7] where removing 7 returns null,
            // the flow from removing 5 drives the refresh.
            for (stepId in stepIdList) {
                val removedFlow = engine.removeState(stepId)
                if (removedFlow != null) {
                    flowModel = removedFlow
                }
            }

            if (flowModel != null) {
                this.playbookDetail?.let { refreshEditorFlow(it, director, flowModel) }
            }
            // Listeners are told even when nothing was removed, and in that case the current
            // detail is returned without a refresh.
            notifyListeners()
            return this.playbookDetail
        }
        return null
    }

    /**
     * 给没有特性且未设置条件的步骤补上倒计时条件
     */
    fun autoAddCountdownStep(): PlaybookDetail? {
        LinkMicALogger.i(TAG, "autoAddStepCondition")
        val countDownString = PlaybookConditionUtils.conditionToString(
            Condition("countdown_check", null, null, 10),
        )
        val stepList = playbookDetail?.stepList?.steps ?: return null
        var nextFlowModel: RootFlow? = null
        for (playbookStep in stepList) {
            if (playbookStep.features.isNotEmpty()) continue
            if (playbookStep.conditions.isNullOrEmpty()) {
                // The condition is written onto the step before the engine lookup, so a step whose
                // state cannot be found still keeps the countdown text but causes no engine
                // update.
                playbookStep.conditions = countDownString
                val states = engine.flowHandle?.states ?: continue
                val state = FlowStateUtil.findState(playbookStep.stepId, states) ?: continue
                state.parallelState?.conditions = playbookStep.conditions
                nextFlowModel = engine.modifyState(state)
            }
        }

        // Returns null and skips notification unless at least one state was modified; the refresh
        // uses only the last modified flow.
        if (nextFlowModel != null) {
            playbookDetail?.run {
                refreshEditorFlow(this, director, nextFlowModel)
            }
            notifyListeners()
            return playbookDetail
        } else {
            return null
        }
    }

    fun notifyListeners() {
        listeners.forEach { it.onStateChanged(playbookDetail) }
    }

    companion object {
        private const val TAG = "Editor_PlaybookEditorModel"
    }
}
