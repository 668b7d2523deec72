/*
 * Drives the start of a Magic i2i task as a resumable coroutine body. It prepares the task,
 * creates it through the AI-create component and runs MagicI2ITaskModelStep. Then, if the model
 * has a matting task and no result is applied yet, it waits for the auto-cut result and applies
 * it. Every failure goes to onTaskFailed, and success ends in finish. The AutoCutState flags
 * modelPrepared and resultApplied let a later run skip stages that already completed.
 */
package app.ui

import X._0nC6
import X._0nD7
import com.bytedance.ies.nle.editor_jni.NLEModel
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * TemplateAutoCutAIComponent.startMagicI2ITask 中启动 i2i 任务的协程。
 */
internal class MagicI2ITaskStarter(
    private val component: TemplateAutoCutComponent,
    private val state: AutoCutState,
    private val taskContext: TaskContext,
    private val templateId: String,
    private val model: NLEModel,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    // 运行本协程的作用域
    private var scope: Any? = null

    // Step at which this coroutine last suspended: 0 none, 1 createTask, 2 model step,
    // 3 awaitAutoCutResult.
    private var resumeStep = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val starter = MagicI2ITaskStarter(component, state, taskContext, templateId, model, completion)
        // The scope is kept so that finish can check whether it is still active.
        starter.scope = value
        return starter
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as MagicI2ITaskStarter).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("TemplateAutoCutAIComponent@a1d6.startMagicI2ITask\$2")
        val suspended = COROUTINE_SUSPENDED
        val resumedStep = resumeStep
        // The step is reset before branching, so a path that returns without suspending leaves 0,
        // and each suspend point sets its own step again.
        resumeStep = 0
        // prepareMagicTask runs only on a fresh entry, never after a resumption.
        if (resumedStep == 0) component.prepareMagicTask()
        // Creation and model preparation are skipped if an earlier run already set modelPrepared,
        // or when resuming at step 2 or 3. For example, resuming at step 2 goes straight on,
        // because the model step has set modelPrepared itself.
        if (!state.modelPrepared && resumedStep < 2) {
            val aICreateComponent = component.findAICreateComponent()
            if (aICreateComponent == null) {
                component.onTaskFailed(templateId, state)
                TraceLogger.end("TemplateAutoCutAIComponent@a1d6.startMagicI2ITask\$2")
                return Unit
            }
            // When resuming at step 1, result holds what createTask returned. Only exactly true
            // counts as success, so false, null or any other value fails the task.
            val createTaskResult = if (resumedStep == 1) result else aICreateComponent.createTask(taskContext, this)
            if (createTaskResult == suspended) {
                resumeStep = 1
                TraceLogger.end("TemplateAutoCutAIComponent@a1d6.startMagicI2ITask\$2")
                return suspended
            }
            if (createTaskResult != true) {
                component.onTaskFailed(templateId, state)
                TraceLogger.end("TemplateAutoCutAIComponent@a1d6.startMagicI2ITask\$2")
                return Unit
            }
            val modelStep = MagicI2ITaskModelStep(component, model, taskContext, state, null)
            // If this call returns COROUTINE_SUSPENDED, step 2 is stored so that the resumed run
            // skips this whole block.
            if (_0nC6.LJI(this, _0nD7.LL, modelStep) === suspended) {
                resumeStep = 2
                TraceLogger.end("TemplateAutoCutAIComponent@a1d6.startMagicI2ITask\$2")
                return suspended
            }
        }
        // Applying the result only once depends on this check. A run with resultApplied already
        // set, or a model with no matting task, goes straight to finish, which closes the trace
        // section.
        if (state.resultApplied || !component.hasMattingTask(model)) {
            return finish()
        }
        // As with createTask, a resumed run at step 3 takes the awaited value from result, and
        // only true leads on to applying it.
        val awaitResult = if (resumedStep == 3) result else component.awaitAutoCutResult(taskContext, this)
        if (awaitResult == suspended) {
            resumeStep = 3
            TraceLogger.end("TemplateAutoCutAIComponent@a1d6.startMagicI2ITask\$2")
            return suspended
        }
        if (awaitResult != true) {
            component.onTaskFailed(templateId, state)
            TraceLogger.end("TemplateAutoCutAIComponent@a1d6.startMagicI2ITask\$2")
            return Unit
        }
        component.findAICreateComponent()?.applyResult(model, taskContext)
        // Setting this flag keeps any later run from awaiting and applying the result again.
        state.resultApplied = true
        return finish()
    }

    private fun finish(): Any? {
        // If the scope has been cancelled, finish returns without reporting success or changing
        // the item info.
        if (!(scope as CoroutineScope).isActive) {
            TraceLogger.end("TemplateAutoCutAIComponent@a1d6.startMagicI2ITask\$2")
            return Unit
        }
        val usedTime = component.recordElapsedTime(state)
        component.notifyTaskEvent(state, MagicStatus.SUCCESS, usedTime)
        component.releaseEditorModel(state)
        state.itemInfo = AutoCutItemInfo.copyWithStatus(
            state.itemInfo,
            null,
            TaskStatus2.COMPLETED,
            0,
            59
        )
        // The item info is replaced before refreshTask and unregisterTaskStates run.
        component.refreshTask(templateId)
        component.unregisterTaskStates()
        TraceLogger.end("TemplateAutoCutAIComponent@a1d6.startMagicI2ITask\$2")
        return Unit
    }
}
