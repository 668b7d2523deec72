/*
 * Sets the poll interval and blends a client-side fake progress into the PROGRESS stage, using
 * AITheaterGenerateConfigExp values that are read once lazily.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.experiment.aicreation.AITheaterGenerateConfigExp
import java.util.concurrent.TimeUnit
import kotlin.math.min

class CustomPEProgressStrategy( stageStuckSeconds: Map<String, Float>) :
    DefaultProgressStrategy(stageStuckSeconds) {
    override fun getStrategyName(): String {
        return "CustomPEProgressStrategy"
    }

    /**
     * For example, with an edge of 30 and an input of 45000, 45 > 30 gives the max interval. An
     * input of 30999 divides to 30 and gives the min interval. The result is in seconds and is
     * converted to milliseconds.
     */
    override fun getTimeoutMillis(lastProgressChangeTimeMills: Long): Long {
        //时间边界小于0表示未开启，使用最小轮询间隔
        val timeout = getConfig().let {
            if (it.pollingOptimizeTimeEdge < 0) {
                it.pollingOptimizeMinInterval
            } else if (lastProgressChangeTimeMills / 1000 > it.pollingOptimizeTimeEdge) {
                it.pollingOptimizeMaxInterval
            } else {
                it.pollingOptimizeMinInterval
            }
        }
        return TimeUnit.SECONDS.toMillis(timeout)
    }

    private val _configHolder = lazy { AITheaterGenerateConfigExp.getConfig() }

    override fun getConfig(): AITheaterGenerateConfigExp.AITheaterGenerateConfig {
        return _configHolder.value
    }


    override fun notifyTasks(serverFakeProgress: Float,
        taskState: Int,
        currentProgress: Int): Int {
        // The lookup key is StepTypeMapper's type for "PROGRESS"; when that key is missing, 0.5 is
        // used.
        val estimatedDuration =
            stuckSeconds[StepTypeMapper.mapStepToType("PROGRESS")] ?: 0.5f
        //PE假进度在PROGRESS阶段中所占的比例
        val blendProgress = 100 * getConfig().peFakeProgressValue /(estimatedDuration * 100)
        val cliamProgress = blendProgress * 100
        val notifyProgress = when (taskState
        ) {
            // Adds peFakeProgressStep*100 per call, but never above cliamProgress. For example,
            // current 30 with step 0.05 gives min(35, 40) = 35.
            1 -> {
                min(currentProgress + getConfig().peFakeProgressStep * 100,
                    cliamProgress)
            }
            2 -> {
                // Server progress fills the remaining share. For example, 40 + 50 * (1 - 0.4) =
                // 70.
                cliamProgress + serverFakeProgress * (1 - blendProgress)
            }
            else -> currentProgress.toFloat()
        }
        //状态为0时上限为100，其余状态上限为99
        val maxProgress = if (taskState == 0) 100f else 99f
        return min(notifyProgress, maxProgress).toInt()
    }
}
