/*
 * Starts a template result flow through the template service when invoked, and routes its outcomes
 * to an ApplyCallback and to the suspended continuation that awaits ChoosePageOptions. On success
 * in async mode only the callback's intercept hook runs and the continuation is not resumed here.
 * Otherwise success and failure both resume it with the task context's slot windows. The flow's
 * handle is stored on the apply task's job, which that task's cancel stops.
 */
package app.ui

import com.ss.android.ugc.aweme.api.ITemplateService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.coroutines.Continuation

class ApplyTaskLauncher(
    val enableAsync: Boolean,
    val applyTask: TemplateMagicApplyTask,
    val taskContext: TaskContext,
    val callback: ApplyCallback,
    val taskStartTime: Long,
    val continuation: Continuation<ChoosePageOptions>,
    val progressScaleFlag: ProgressScaleFlag,
) : Function0<Unit> {

    override fun invoke() {
        // Snapshot of enableAsync in a mutable holder, read later by the success lambda.
        val useAsync = BooleanHolder().apply {
            element = enableAsync
        }
        applyTask.job = ServiceManager.get().getService(ITemplateService::class.java)?.createResultFlow(
            context = taskContext,
            onSuccess = { _: List<TemplateTask> ->
                if (useAsync.element) {
                    callback.onIntercept()
                } else {
                    callback.onSuccess()
                    // A successful switch carries the context's slot windows so the choose page
                    // can use them.
                    continuation.resumePreviewTemplate(
                        ChoosePageOptions(
                            isSwitchSuccess = true,
                            slotWindowsList = taskContext.slotWindowsList
                        )
                    )
                }
            },
            onFailed = { task ->
                val error = task.resultException
                callback.onFailed(error)
                continuation.resumePreviewTemplate(
                    ChoosePageOptions(
                        isSwitchSuccess = false,
                        slotWindowsList = taskContext.slotWindowsList,
                        failTask = task
                    )
                )
            }
        ) { progress: Float, stage: String ->
            val newProgress = if (progressScaleFlag.withEffectAlgorithm()) 0.3f * progress + 0.0f else 0.0f
            // The flow's progress is scaled by 0.3 when the effect-algorithm flag is set, so 0.5
            // is reported as 0.15.
            callback.onProgress(newProgress, stage)
        }
    }
}
