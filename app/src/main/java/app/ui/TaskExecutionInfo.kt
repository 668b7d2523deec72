/*
 * Holds one boot task's durations, start time, integer flags and thread name, which
 * BootTaskReporter.report reads.
 */
package app.ui

data class TaskExecutionInfo(
    val taskName: String,
    val wallDuration: Long,
    val cpuDuration: Long,
    val isUsedAndExecuted: Int,
    val isUsed: Int,
    val isAnalysisOn: Int,
    val isMetadata: Int,
    val startTime: Long,
    val threadName: String
)
