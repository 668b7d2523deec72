/*
 * Relays download and decompress events for one package to its MiniGameFragment as debug toasts
 * and JS bridge progress notices. The progress, failure and decompress callbacks ignore tasks
 * whose md5 differs from the package's, while onTaskStart handles every task. Start and end times
 * are stamped on the task only while the fragment is in LOAD_START.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.model.MinisPkg
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment

class ResourceTaskListener(
    private val fragment: MiniGameFragment,
    private val pkg: MinisPkg
) : DownloadObserver {

    /**
     * There is no md5 filter here, so the start of any task is logged and may be timed.
     */
    override fun onTaskStart(task: DownloadTask) {
        if (fragment.loadState == LoadState.LOAD_START) {
            task.startTime = System.currentTimeMillis()
        }
        fragment.logDebugToast("${task.oriPkgName}: start")
    }

    override fun onTaskProgress(task: DownloadTask, process: Int) {
        if(task.md5 != pkg.md5) return
        fragment.logDebugToast("${task.oriPkgName}:  process: $process")
        fragment.notifyJSBTaskProgress(
            task.taskId,
            task.oriPkgName,
            TaskStatus.PROGRESS_UPDAATE,
            process
        )
    }

    override fun onTaskFailed(task: DownloadTask, e: Exception?) {
        if(task.md5 != pkg.md5) return
        if (fragment.loadState == LoadState.LOAD_START) {
            task.endTime = System.currentTimeMillis()
        }
        fragment.notifyJSBTaskProgress(task.taskId, task.oriPkgName, TaskStatus.FAIL, 0)
        fragment.logDebugToast("task error: e: ${e?.message}")
        // An error is reported only in these two states; in other states a failure only sends the
        // notice and the toast.
        if (fragment.loadState == LoadState.LOAD_START ||
            fragment.loadState == LoadState.MAINFRAME_LOAD_SUCCESS
        ) {
            fragment.reportError(
                ErrorCode.ERROR_NATIVE_DOWNLAOD_FAILED,
                1002,
                null
            )
        }
    }

    override fun onDecompressResult(task: DownloadTask, success: Boolean) {
        if(task.md5 != pkg.md5) return
        if (fragment.loadState == LoadState.LOAD_START) {
            task.endTime = System.currentTimeMillis()
        }
        if (success) {
            fragment.logDebugToast("Decompress Success")
            // A successful decompress reports progress 100, and a failed one reports 0.
            fragment.notifyJSBTaskProgress(task.taskId, task.oriPkgName, TaskStatus.SUCCESS, 100)
        } else {
            fragment.logDebugToast("Decompress Fail")
            fragment.notifyJSBTaskProgress(task.taskId, task.oriPkgName, TaskStatus.FAIL, 0)
        }
    }
}
