/*
 * Logs each observed task update and returns true once the status is FINISHED, FAILED or CANCELED.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.LogLevel

internal suspend fun autoCutMockTaskObserver(taskInfo: CreationAsyncTaskInfo): Boolean {
    val status = taskInfo.status
    AutoCutLauncher.log(LogLevel.LEVEL_INFO, "AutoCutAnchorMediaProcessImpl observe mock task: taskId=" + taskInfo.taskId + ", status=" + status + ", step=" + taskInfo.step)
    // Any other status returns false, so the waiter keeps observing.
    return status == "FINISHED" || status == "FAILED" || status == "CANCELED"
}
