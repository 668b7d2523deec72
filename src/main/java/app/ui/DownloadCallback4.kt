/*
 * Collects the listener callbacks for a batch download and passes progress and failure on to them.
 * Progress is stored per task by config id and combined into one percentage. The first failure,
 * including a call to cancel, fires onFailed once. It then clears the downloader data for the
 * recorded task ids, resets the counters and cancels the shared cancellable. After that, the
 * cancelled flag is false, so any later progress or failure is ignored.
 */
package app.ui

import android.content.Context
import com.ss.android.socialbase.downloader.downloader.Downloader
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.min

class DownloadCallback4(val context: Context, private val cancellable: Cancellable3) : DownloadCallback3 {
    var onComplete: ((DownloadConfig2?, DownloadInfo?) -> Unit)? = null
    var onProgress: ((Int) -> Unit)? = null
    var onFailed: ((DownloadInfo?, DownloadConfig2?) -> Unit)? = null
    var onCancelled: (() -> Unit)? = null

    private val taskIds: MutableList<Int> = mutableListOf()
    private var totalCount = 0
    private var completedCount = 0
    private val progressByTask = mutableMapOf<Long, Int>()

    // true while the download is still running; cleared once it has failed
    private val cancelled: AtomicBoolean = AtomicBoolean(true)

    /**
     * Reports cancellation as a failure with code -9999, so it goes through the same one-time
     * teardown; once the batch has failed, this does nothing.
     */
    fun cancel() {
        ToolsLog.debug(DownloadOnlineVideoLogger.logTag, "DownloadCallback", "onCancel, ${cancelled.get()}")
        if (cancelled.get()) {
            notifyFailed(DownloadInfo().apply {
                failedException = BaseException(-9999, "cancel")
            }, null)
        }
    }

    /**
     * Each registration override only stores its callback, so a later registration replaces an
     * earlier one.
     */
    override fun onComplete(callback: (DownloadConfig2?, DownloadInfo?) -> Unit) {
        onComplete = callback
    }

    override fun onProgress(callback: (Int) -> Unit) {
        onProgress = callback
    }

    override fun onFailed(callback: (DownloadInfo?, DownloadConfig2?) -> Unit) {
        onFailed = callback
    }

    override fun onCancelled(callback: () -> Unit) {
        onCancelled = callback
    }

    fun notifyFailed(
        info: DownloadInfo?,
        config: DownloadConfig2?
    ) {
        ToolsLog.debug(
            DownloadOnlineVideoLogger.logTag,
            "DownloadCallback",
            "onFailed, config: $config, failedReason: ${info?.failedException}, ${cancelled.get()}"
        )
        // Only the first failure gets past this check, because the flag is cleared right after
        // onFailed runs.
        if (cancelled.get()) {
            onFailed?.invoke(info, config)
            cancelled.set(false)
            taskIds.forEach { id ->
                Downloader.getInstance(context).clearDownloadData(id)
            }
            taskIds.clear()
            totalCount = 0
            progressByTask.clear()
            completedCount = 0
            // The counters are reset before the shared cancellable is cancelled, so any progress
            // that still arrives is dropped by the flag check rather than mixed into stale totals.
            cancellable.cancel()
        }
    }

    fun updateProgress(config: DownloadConfig2, progress: Int) {
        if (cancelled.get()) {
            progressByTask[config.id] = progress
            val totalProgress = ListUtils17.sumValues(progressByTask.values)
            // Divides by whichever is larger, totalCount or the number of tasks reporting, and
            // never by zero because an entry was just added. With totalCount 4 and two tasks at 50
            // and 100, 150 / 4 gives 37 by integer division. The result is capped at 100.
            onProgress?.invoke(min(totalProgress / max(totalCount, progressByTask.size), 100))
        }
    }
}
