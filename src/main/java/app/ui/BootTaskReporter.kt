/*
 * Sends one boot task's timing record to several reporting sinks in a single call to report. When
 * single-task reporting is requested, it builds thread-prefixed metric names. It then sends wall,
 * CPU and start-time values either through the combined task reporter or through two MetricTracker
 * reports. It also adds an app-log event for tasks named in the boot config's list. The full
 * record is always sent afterwards through IEventTrackApi, whether or not the single-task branch
 * ran.
 */
package app.ui

import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.performanceopt.api.IBootFinishTaskHippoMetricReporter
import com.ss.android.ugc.aweme.performanceopt.api.IEventTrackApi
import com.ss.android.ugc.aweme.performanceopt.api.IPerformanceExperimentApi
import org.json.JSONObject

object BootTaskReporter {
    /**
     * Each service lookup may yield null, and that sink is then skipped.
     */
    fun report(taskExecuteInfo: TaskExecutionInfo, shouldReportSingleTask: Boolean) {
        // These names stay empty unless the single-task branch fills them, and they are used only
        // inside it.
        var singleTaskMetricName = ""
        var singleTaskCpuMetricName = ""

        if (shouldReportSingleTask) {
            val appLogReportConfig = BootConfigHolder.appLogReportConfig
            val taskExecuteJsonObject = JSONObject()
            val coldBootLogTracker = AbSettingsHolder.coldBootLogTracker()
            // The CPU name differs only by the (cpu) marker after the prefix, so both metrics of a
            // task share the same thread part.
            singleTaskMetricName = "(${coldBootLogTracker.RemoveNumber(taskExecuteInfo.threadName)})${taskExecuteInfo.taskName}"
            singleTaskCpuMetricName = "(${coldBootLogTracker.RemoveNumber(taskExecuteInfo.threadName)})(cpu)${taskExecuteInfo.taskName}"
            // Converted because the metric pairs below are typed as Double.
            val wallDurationValue = (taskExecuteInfo.wallDuration).toDouble()
            val startTimeValue = (taskExecuteInfo.startTime).toDouble()
            val cpuDurationValue = (taskExecuteInfo.cpuDuration).toDouble()
            val taskName = taskExecuteInfo.taskName
            // A null config counts as disabled, so the app-log object stays empty.
            val enableTaskMonitor = appLogReportConfig?.enable ?: false
            if (enableTaskMonitor && appLogReportConfig != null) {
                val bootTaskList = appLogReportConfig.bootFinishTaskList
                // Matching is by exact name. A listed task named Init adds Init_cost and
                // Init_start_time.
                if (bootTaskList.any { it == taskName }) {
                    taskExecuteJsonObject.put("${taskName}_cost", wallDurationValue)
                    taskExecuteJsonObject.put("${taskName}_start_time", startTimeValue)
                }
            }

            val pArray = ArrayList<Pair<String, Double>>()
            val future = pluggableSpi(IBootFinishTaskHippoMetricReporter::class.java)
            val perfExperimentApi = pluggableSpi(IPerformanceExperimentApi::class.java)
            // The combined reporter is used only when the experiment flag is true and its service
            // exists. Otherwise wall and CPU costs go into one report and the start time into
            // another.
            if (perfExperimentApi?.isCombineTaskTrackerEnable == true && future != null) {
                future.report(singleTaskMetricName, singleTaskCpuMetricName, wallDurationValue, cpuDurationValue, startTimeValue)
            } else {
                pArray.add(Pair(singleTaskMetricName, wallDurationValue))
                pArray.add(Pair(singleTaskCpuMetricName, cpuDurationValue))

                val pArray2 = ArrayList<Pair<String, Double>>()
                pArray2.add(Pair(singleTaskMetricName, startTimeValue))
                MetricTracker.enter(0, "feed_total")
                    .report("boot_finish_task_cost", pArray)
                MetricTracker.enter(0, "feed_total")
                    .report("boot_finish_task_time", pArray2)
            }

            // The object is empty unless the task matched the configured list.
            if (taskExecuteJsonObject.length() > 0) {
                AppLogNewUtils.onEventV3("perf_boot_finish_task_info", taskExecuteJsonObject)
            }
        }

        // This record is built on every call and keeps the raw Long values, not the Double copies.
        val metricName = JSONObject()
        metricName.put("task_name", taskExecuteInfo.taskName)
        metricName.put("wall_duration", taskExecuteInfo.wallDuration)
        metricName.put("cpu_duration", taskExecuteInfo.cpuDuration)
        metricName.put("is_used_and_executed", taskExecuteInfo.isUsedAndExecuted)
        metricName.put("is_used", taskExecuteInfo.isUsed)
        metricName.put("is_analysis_on", taskExecuteInfo.isAnalysisOn)
        metricName.put("start_time", taskExecuteInfo.startTime)
        metricName.put("thread_name", taskExecuteInfo.threadName)
        metricName.put("is_metadata", taskExecuteInfo.isMetadata)

        val eventTrack = pluggableSpi(IEventTrackApi::class.java)
        eventTrack?.report(metricName)
        "reportToTEA: $metricName"
    }
}
