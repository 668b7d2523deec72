/*
 * Keeps the first downgrade configuration applied in the process, split into a set of task names
 * that must not run and a map from task name to a minimum gap in milliseconds. The scheduler's
 * allow check reads both, and recordExecuteTime stores the last run time of throttled tasks.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.creative.taskscheduler.downgrade.DowngradeStrategyConfig

object DowngradeStrategyRegistry {
    var downgradeConfig: DowngradeStrategyConfig? = null

    val notExecuteTasks = HashSet<String>()

    val executionIntervals = HashMap<String, Long>()

    /**
     * 初始化降级配置
     */
    fun applyDowngradeConfig(config: DowngradeStrategyConfig) {
        // Only the first config is applied, and later calls are ignored.
        if (downgradeConfig != null) return
        downgradeConfig = config
        config.downgradeStrategyList.filter {
            it.strategy == "not_execute"
        }.flatMap {
            it.taskList
        }.also {
            notExecuteTasks.addAll(it)
        }
        config.downgradeStrategyList.forEach { item ->
            val interval = item.executionInterval
            if (item.strategy == "reduce_execute_frequency") {
                // A task listed in several entries keeps the last interval put.
                executionIntervals.putAll(item.taskList.map { it to interval })
            }
        }
    }

    /**
     * 记录上次执行时间
     */
    fun recordExecuteTime(task: SchedulableTask) {
        if (!executionIntervals.containsKey(task.configured.taskName)) return
        (KevaStorageHolder2.kevaLazy.value as Keva).storeLong(
            "execute_time_${task.configured.taskName}",
            System.currentTimeMillis())
    }
}
