package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AFwS228S0000000_7

/**
 * 收集 TemplateAutoCutAIComponent.observeAICreateI2ITaskStatus 的任务列表。
 */
internal class I2ITaskStatusCollector(
    private val state: AutoCutState,
    private val component: TemplateAutoCutComponent,
    private val templateId: String,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<List<CreationAsyncTaskInfo>, Continuation<Unit>, Any?> {
    // 本次收到的任务列表
    private var taskList: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val collector = I2ITaskStatusCollector(state, component, templateId, completion)
        collector.taskList = value
        return collector
    }

    override fun invoke(p1: List<CreationAsyncTaskInfo>, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as I2ITaskStatusCollector).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("TemplateAutoCutAIComponent@a1d6.observeAICreateI2ITaskStatus\$job\$1\$1")
        val tasks = (taskList as List<CreationAsyncTaskInfo>).filter {
            it.taskType == TaskType.TEMPLATE_I2I.getTypeName()
        }
        if (tasks.isEmpty()) {
            TraceLogger.end("TemplateAutoCutAIComponent@a1d6.observeAICreateI2ITaskStatus\$job\$1\$1")
            return Unit
        }
        val allFinished = tasks.isNotEmpty() && tasks.all { it.status == "FINISHED" }
        val anyFailed = tasks.isNotEmpty() && tasks.any { it.status == "FAILED" }
        ToolsLog.info(
            LogTags5.DEFAULT,
            "TemplateAutoCutAIComponent#observeI2I: templateId=$templateId, taskCount=${tasks.size}, tasks=${tasks.joinToString(
                transform = AFwS228S0000000_7.`get$arr$`(114)
            )}"
        )
        var remainTime = state.remainTime
        tasks.maxOfOrNull { it.estimatedTimeMs }.let { maxEtaMs ->
            if ((maxEtaMs ?: 0L) > 0L) {
                val minutes = (maxEtaMs ?: 0L) / 60000
                remainTime = (if (minutes < 1) 1 else minutes).toInt()
                state.remainTime = remainTime
            }
        }
        if ((remainTime ?: 0) > 0) {
            component.onProgressUpdated(templateId, remainTime)
        }
        if (allFinished) {
            state.themeState.durationMs = System.currentTimeMillis() - state.themeState.startTimeMs
            component.applyI2iResults(state, tasks)
            state.itemInfo = AutoCutItemInfo.copyWithStatus(state.itemInfo, TaskStatus2.COMPLETED, null, 0, 61)
            component.reportConsumeEvent(state, ModelUtils.getMaterialCount(state.model), 0, 0, null)
        } else if (anyFailed) {
            state.themeState.durationMs = System.currentTimeMillis() - state.themeState.startTimeMs
            state.itemInfo = AutoCutItemInfo.copyWithStatus(state.itemInfo, TaskStatus2.FAILED, null, 0, 61)
            val failedTask = tasks.firstOrNull { it.status == "FAILED" }
            component.reportConsumeEvent(
                state,
                ModelUtils.getMaterialCount(state.model),
                1,
                failedTask?.errorCode ?: 0,
                failedTask?.errorMessage
            )
            if (failedTask != null && failedTask.errorCode == 5) {
                failedTask.quotaInfo.quota?.let {
                    state.prompt = component.getActivity().resources.getQuantityString(R.plurals.s4, it, it)
                }
            }
        }
        component.refreshTask(templateId)
        component.unregisterTaskStates()
        TraceLogger.end("TemplateAutoCutAIComponent@a1d6.observeAICreateI2ITaskStatus\$job\$1\$1")
        return Unit
    }

}
