/*
 * Turns a task's step and its child's progress into an overall percentage using per-stage weights,
 * and traces a warning when that percentage stays unchanged too long. notifyTasks builds the
 * ordered stage list from the child task types. calculateProgress reads that list to add up the
 * weights of earlier stages. calculateProgress also keeps state between calls (last value, time of
 * last change, accumulated stuck seconds), so calls for different tasks through one instance share
 * that state.
 */
package app.ui

import com.bytedance.aigc.proto.Level
import com.ss.android.ugc.aweme.aigc.aicreation.trace.IAICreationTrace
import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.aicreation.AICreationGenerateConfigExp
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/** 默认进度策略实现。 */
open class DefaultProgressStrategy(
    private val progressByStage: Map<String, Float>
) : TaskScheduler4 {

    private val configLazy = lazy { AICreationGenerateConfigExp.getConfig() }
    open val config: AICreationGenerateConfigExp.AICreationGenerateConfig
        get() = configLazy.value

    /**
     * Holds the last returned percentage, not a stage index; -1 means no value has been seen yet.
     */
    private var lastStage = -1
    private var lastChangeMillis = 0L
    /**
     * Sum of all stuck intervals traced so far; it is never reset.
     */
    private var stuckSeconds = 0f
    private var progressStages: List<Pair<String, Float>> = emptyList()

    open fun getStrategyName(): String = "DefaultProgressStrategy"

    final override fun getTimeoutMillis(): Long =
        TimeUnit.MINUTES.toSeconds(config.pollingLimitMinutes)

    final override fun calculateProgress(
        taskInfo: CreationAsyncTaskInfo,
        childJobInfo: CreationAsyncTaskInfo?
    ): Int {

        val stepType = StepTypeMapper.mapStepToType(taskInfo.step)
        // Without a matching stage, including before notifyTasks has run, the stored progress plus
        // 0.05 is used, so ceil raises it by one: 40 becomes 41, still subject to the 99 cap.
        val stageIndex = progressStages.indexOfFirst { it.first == stepType }
        val anchorProgress = if (stageIndex == -1) {
            taskInfo.progress.toFloat() + 0.05f
        } else {
            // Weights are fractions of the whole. With stages (A, 0.3) and (B, 0.7), step B and
            // child progress 50 give 0.3*100 + 50*0.7 = 65.
            val before = progressStages
                .take(stageIndex)
                .sumOf { it.second.toDouble() }
            val weight = progressStages[stageIndex].second
            val childProgress = childJobInfo?.progress ?: 0
            (before * 100 + childProgress * weight).toFloat()
        }
        // When enabled, the result never drops below the progress already stored on the task.
        val result = if (config.progressStillAddition) {
            max(anchorProgress, taskInfo.progress.toFloat())
        } else {
            anchorProgress
        }

        // Only a FINISHED task can show 100.
        val maxProgress = if (taskInfo.status == "FINISHED") 100 else 99

        return ceil(result).toInt().coerceIn(0, maxProgress).also { p ->
            val now = System.currentTimeMillis()
            // In the background the tracking state is left as is. Time spent there therefore
            // counts toward the next stuck check if the value has not changed.
            if (AppStateMonitor.isBackground()) return@also

            if (lastStage == -1) {
                lastStage = p
                lastChangeMillis = now
                return@also
            }
            if (p != lastStage) {
                lastStage = p
                lastChangeMillis = now
                return@also
            }
            // Whole seconds since the last change or last warning. Once this reaches the
            // configured interval, a warning is traced and the timer restarts, so an unchanged
            // value warns once per interval.
            val diff = (now - lastChangeMillis) / 1000
            if (diff >= config.progressStuckCheckIntervalSeconds) {
                stuckSeconds += diff.toFloat()
                val params = mapOf(
                    "progress" to p.toString(),
                    "child_progress" to (childJobInfo?.progress?.toString() ?: ""),
                    "total_stuck_seconds" to stuckSeconds.toString(),
                    "step" to StepTypeMapper.mapStepToType(taskInfo.step),
                    "status" to taskInfo.status,
                    "check_interval" to config.progressStuckCheckIntervalSeconds.toString(),
                    "trace_id" to taskInfo.taskId
                )
                // If the trace implementation class is missing, only the warning is skipped.
                val trace = try {
                    pluggableSpi(IAICreationTrace::class.java)
                } catch (e: ClassNotFoundException) {
                    null
                }
                trace?.trace(params, taskInfo, Level.WARN)
                lastChangeMillis = now
            }
        }
    }

    override fun adjustProgress(rawProgress: Float, stepCode: Int, baseProgress: Int): Int {
        // Step code 1 fixes 10. Code 2 maps raw progress into 10..99, so 50 gives 55. Other codes
        // keep baseProgress, and the result is capped at 100.
        val step = when (stepCode) {
            1 -> 10
            2 -> min((rawProgress * 0.9 + 10).toInt(), 99)
            else -> baseProgress
        }
        return min(step, 100)
    }

    override fun fallbackTimeout(current: Long): Long? = null

    final override fun notifyTasks(tasks: List<AbstractTask2<TaskInput, AbsTaskOutput>?>) {

        // Order follows the task list and sets the order of stages in the weighted sum. Null tasks
        // and children without a type are skipped, and unknown types get weight 0.
        val list = buildList<Pair<String, Float>> {
            tasks.forEach { t ->
                t?.childTask()?.taskType?.let { sceneKey ->
                    add(sceneKey to (progressByStage[sceneKey] ?: 0f))
                }
            }
        }
        TaskLog.i(LogScope.DEFAULT, getStrategyName(), "progressStages=$list")
        progressStages = list
    }
}
