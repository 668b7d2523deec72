/*
 * Runs the failure handling for an asset download as a Runnable, and taskId selects one of two
 * downloader variants. run() passes the stored arguments to the static execute. execute casts arg0
 * to the downloader, arg1 to the failed MixAsset and arg2 to the Exception. Each branch tells the
 * matching callbacks about the error, reports a failed download, drops the asset's entries from
 * the downloader's task lists and then asks the downloader to start the next task.
 */
package Y

import app.ui.DownloadStatsReporter
import app.ui.ExceptionFilter
import app.ui.MixAsset
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import com.ss.android.ugc.gamora.editor.mixediting.resource.utils.MixAssetDownloader
import com.ss.android.ugc.gamora.editor.mixediting.resource.utils.MixAssetDownloaderV2
import kotlin.jvm.internal.AwS394S0200000_35

/**
 * The fields are mutable and are read only when run() is called. A taskId other than 0 or 1 makes
 * run() do nothing.
 */
class ARunnableS75S0300000_35(
    var arg0: Any?,
    var arg1: Any?,
    var arg2: Any?,
    val taskId: Int
) : Runnable {

    companion object {
        @JvmStatic
        fun execute(taskId: Int, arg0: Any?, arg1: Any?, arg2: Any?) {
            if (taskId == 0) {

                run {
                    val TRACE_NAME = "MixAssetDownloader@efb0.getWrappedCallback\$1\$onFail\$1"
                    TraceLogger.begin(TRACE_NAME)
                    try {
                        val downloader = arg0 as MixAssetDownloader
                        val item = arg1 as MixAsset
                        val exception = arg2 as Exception
                        // The failure message is built but not written anywhere
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onFail(), name=").append(item.originalAsset.getTitle()).append(", data=").append(item.originalAsset.getAsset_id()).append(", type=").append(item.originalAsset.getAsset_consumer_type()).append(", ").append(exception))
                        // Callbacks are notified before the lists are cleared, because this filter
                        // reads runningTasks and would find no matching entries after the removal
                        // below.
                        downloader.runningTasks.filter { pair -> downloader.isSameAsset(pair.first, item) }.forEach { task -> task.second.onError(exception) }
                        DownloadStatsReporter.reportDownloadResult(item, false, 1, downloader.editModelProvider.invoke())
                        downloader.runningTasks.removeAll(AwS394S0200000_35(downloader, item, 22))
                        downloader.pendingTasks.removeAll(AwS394S0200000_35(downloader, item, 23))
                        // This is called only after both removals, so the search for the next task
                        // no longer sees entries for the failed asset.
                        downloader.findNextTaskAndRun2()
                    } catch (cause: Throwable) {
                        // Failed casts also end up here. Ignorable throwables are swallowed so
                        // TraceLogger.end still runs; any other throwable is rethrown before the
                        // trace is ended.
                        if (!ExceptionFilter.isIgnorable(cause)) {
                            throw cause
                        }
                    }
                    TraceLogger.end(TRACE_NAME)
                }
                return
            }
            if (taskId != 1) return

            run {
                val TRACE_NAME = "MixAssetDownloaderV2@baf3.getWrappedCallback\$1\$onFail\$1"
                TraceLogger.begin(TRACE_NAME)
                try {
                    val downloader = arg0 as MixAssetDownloaderV2
                    val item = arg1 as MixAsset
                    val exception = arg2 as Exception
                    downloader.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onFail(), name=").append(item.originalAsset.getTitle()).append(", data=").append(item.originalAsset.getAsset_id()).append(", type=").append(item.originalAsset.getAsset_consumer_type()).append(", ").append(exception)))
                    // Unlike the first branch, this variant notifies callbacks from pendingTasks
                    // and then clears matching entries from pendingTasks and retryTasks.
                    downloader.pendingTasks.filter { pair -> downloader.isSameAsset(pair.first, item) }.forEach { task -> task.second.onError(exception) }
                    DownloadStatsReporter.reportDownloadResult(item, false, 1, downloader.modelProvider.invoke())
                    downloader.pendingTasks.removeAll(AwS394S0200000_35(downloader, item, 27))
                    downloader.retryTasks.removeAll(AwS394S0200000_35(downloader, item, 28))
                    downloader.findNextTaskAndRun3()
                } catch (cause: Throwable) {
                    if (!ExceptionFilter.isIgnorable(cause)) {
                        throw cause
                    }
                }
                TraceLogger.end(TRACE_NAME)
            }
        }
    }

    override fun run() {
        execute(taskId, arg0, arg1, arg2)
    }

    override fun toString(): String {
        // Produces text such as "1_Y.ARunnableS75S0300000_35@1b6d3586", so the taskId appears in
        // any log line that prints the runnable.
        return "${taskId}_${super.toString()}"
    }
}
