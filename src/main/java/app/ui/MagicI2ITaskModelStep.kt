/*
 * Prepares the model for a Magic i2i task as a resumable coroutine body. On first entry it asks
 * the AI-create component to prepare the model and suspends if that call suspends. Once it runs to
 * the end, it marks the shared AutoCutState as prepared and notifies the component with the task
 * context.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * 启动 Magic i2i 任务时在调度器上准备模型的步骤。
 */
internal class MagicI2ITaskModelStep(
    private val component: TemplateAutoCutComponent,
    private val model: NLEModel,
    private val taskContext: TaskContext,
    private val state: AutoCutState,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Holds 0 before the first run and 1 afterwards, so a second invokeSuspend call counts as
     * resuming after prepareModel suspended.
     */
    private var prepareLabel = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        MagicI2ITaskModelStep(component, model, taskContext, state, completion)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as MagicI2ITaskModelStep).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("TemplateAutoCutAIComponent@a1d6.startMagicI2ITask\$2\$1")
        val suspended = COROUTINE_SUSPENDED
        val resuming = prepareLabel != 0
        prepareLabel = 1
        // On resume the lookup is skipped so prepareModel is not called twice. A null component
        // also falls through, so the state is still marked prepared even though nothing was
        // prepared.
        val aICreateComponent = if (resuming) null else component.findAICreateComponent()
        if (aICreateComponent != null && aICreateComponent.prepareModel(model, taskContext, this) === suspended) {
            TraceLogger.end("TemplateAutoCutAIComponent@a1d6.startMagicI2ITask\$2\$1")
            return suspended
        }
        // This is reached only when prepareModel did not suspend, was skipped, or has resumed. Once
        // it is set, MagicI2ITaskStarter no longer repeats create and prepare.
        state.modelPrepared = true
        component.onModelPrepared(taskContext)
        TraceLogger.end("TemplateAutoCutAIComponent@a1d6.startMagicI2ITask\$2\$1")
        return Unit
    }
}
