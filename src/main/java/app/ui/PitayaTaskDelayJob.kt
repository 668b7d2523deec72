/*
 * Runs the named Pitaya task through the manager after the given delay in milliseconds, inside one
 * trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.pitaya.manager.EcUgPitayaManager
import kotlinx.coroutines.delay

/**
 * Pitaya任务延迟执行。
 *
 * TraceId: EcUgPitayaManager@a4f0.createSchedulableTask$1$job$1
 *
 * @param delayMillis 延迟毫秒数
 * @param task Pitaya 任务名称
 */
internal class PitayaTaskDelayJob(
    private val delayMillis: Long,
    private val task: String,
) {
    suspend fun execute() {
        TraceSection.begin("EcUgPitayaManager@a4f0.createSchedulableTask\$1\$job\$1")
        // If the coroutine is cancelled during the wait, delay throws and the task never runs.
        delay(delayMillis)
        EcUgPitayaManager.runPitayaTask(task)
        TraceSection.end("EcUgPitayaManager@a4f0.createSchedulableTask\$1\$job\$1")
    }
}
