/*
 * Queues mix asset downloads on a downloader and fans out each finished download to every waiting
 * callback. Types 0 and 1 work on MixAssetDownloader, and types 2 and 3 on MixAssetDownloaderV2,
 * with one code path each. The downloader owns the shared lists: runningTasks, activeTasks,
 * priorityQueue and pendingQueue. When enqueuing, callback is a DownloadCallback6 and addToFront
 * picks the queue. When reporting success, callback holds the downloaded MixAsset and addToFront
 * is passed on as a flag. Both steps end by calling runNextTask, and every step runs inside a
 * traced wrapper that rethrows exceptions ExceptionFilter does not swallow.
 */
package Y

import X.AnchorTitleResolver
import X.AssetPriority
import X.DownloadCallback6
import X.DownloadStatsReporter
import X.ExceptionFilter
import X.MixAsset
import X.StringBuilderUtils
import X.TraceLogger
import com.ss.android.ugc.gamora.editor.mixediting.resource.utils.MixAssetDownloader
import com.ss.android.ugc.gamora.editor.mixediting.resource.utils.MixAssetDownloaderV2
import kotlin.jvm.internal.AwS394S0200000_35

/**
 * Runs one of the mix asset download steps, chosen by [type]:
 * 0 and 2 queue a download, 1 and 3 dispatch a finished download to its callbacks.
 */
open class MixAssetDownloadRunnable(
    @JvmField var downloader: Any?,
    @JvmField var item: Any?,
    @JvmField var callback: Any?,
    @JvmField var addToFront: Boolean,
    @JvmField val type: Int
) : Runnable {

    /**
     * If runningTasks already has a pair whose asset isSameAsset as item, this callback is
     * appended to runningTasks. It then returns without touching either queue or calling
     * runNextTask, so the success step later reaches the callback through the same match.
     * Otherwise the pair is queued and runNextTask is called.
     */
    @Suppress("UNCHECKED_CAST")
    fun enqueueDownload() {
        val owner = downloader as MixAssetDownloader
        val asset = item as MixAsset
        // A download of the same asset is already running: attach this callback to it.
        if (owner.runningTasks.any { owner.isSameAsset(it.first, asset) }) {
            (downloader as MixAssetDownloader).runningTasks.add(
                Pair(item as MixAsset, callback as DownloadCallback6<MixAsset>)
            )
            return
        }
        // Inserting at index 0 puts the latest front request at the head: enqueuing A and then B
        // with addToFront gives [B, A]. Other requests are appended to pendingQueue in arrival
        // order.
        if (addToFront) {
            (downloader as MixAssetDownloader).priorityQueue.add(
                0,
                Pair(item as MixAsset, callback as DownloadCallback6<MixAsset>)
            )
        } else {
            (downloader as MixAssetDownloader).pendingQueue.add(
                Pair(item as MixAsset, callback as DownloadCallback6<MixAsset>)
            )
        }
        (downloader as MixAssetDownloader).runNextTask()
    }

    /**
     * Here item is the requested asset used for matching, and callback is the downloaded MixAsset
     * delivered to listeners. The method logs, calls onSuccess on every matching runningTasks
     * pair, and reports stats with 0 as the fourth argument. It then passes runningTasks and
     * activeTasks to AnchorTitleResolver.removeAll with AwS394S0200000_35 predicates built from
     * the downloader and item, and starts the next task.
     */
    fun notifyCallbacksSuccess() {
        // The result of release is not used on this path; the V2 path passes it to log.
        StringBuilderUtils.release(
            StringBuilderUtils.acquire().append("onSuccess(), name=").append((item as MixAsset).info.title)
                .append(", id=").append((item as MixAsset).info.asset_id).append(", type=")
                .append((item as MixAsset).info.asset_consumer_type).append(", ").append(addToFront)
        )
        val owner = downloader as MixAssetDownloader
        val asset = item as MixAsset
        // filter copies the matches into a new list before any onSuccess runs. The callbacks
        // therefore iterate over that snapshot, not over runningTasks itself.
        val matched = owner.runningTasks.filter { owner.isSameAsset(it.first, asset) }
        val result = callback as MixAsset
        val flag = addToFront
        for (pair in matched) {
            pair.second.onSuccess(result, flag)
        }
        DownloadStatsReporter.report(
            DownloadStatsReporter.INSTANCE,
            callback as MixAsset,
            addToFront,
            0,
            (downloader as MixAssetDownloader).statsParamsProvider.invoke()
        )
        // Cleanup comes after all callbacks and the stats report, so the matched entries are still
        // in runningTasks while the callbacks run.
        val finishedOwner = downloader as MixAssetDownloader
        val finishedAsset = item as MixAsset
        AnchorTitleResolver.removeAll(finishedOwner.runningTasks, AwS394S0200000_35(finishedOwner, finishedAsset, 22))
        AnchorTitleResolver.removeAll(finishedOwner.activeTasks, AwS394S0200000_35(finishedOwner, finishedAsset, 23))
        finishedOwner.runNextTask()
    }

    /**
     * Follows the same check-then-queue flow as enqueueDownload. The only difference: a front
     * request stores a copy of item made by MixAsset.copyWith with AssetPriority.HIGH. The
     * running-task and pending paths keep item as given.
     */
    @Suppress("UNCHECKED_CAST")
    fun enqueueDownloadV2() {
        val owner = downloader as MixAssetDownloaderV2
        val asset = item as MixAsset
        // A download of the same asset is already running: attach this callback to it.
        if (owner.runningTasks.any { owner.isSameAsset(it.first, asset) }) {
            (downloader as MixAssetDownloaderV2).runningTasks.add(
                Pair(item as MixAsset, callback as DownloadCallback6<MixAsset>)
            )
            return
        }
        if (addToFront) {
            val prioritized = MixAsset.copyWith(item as MixAsset, null, AssetPriority.HIGH, 11)
            (downloader as MixAssetDownloaderV2).priorityQueue.add(
                0,
                Pair(prioritized, callback as DownloadCallback6<MixAsset>)
            )
        } else {
            (downloader as MixAssetDownloaderV2).pendingQueue.add(
                Pair(item as MixAsset, callback as DownloadCallback6<MixAsset>)
            )
        }
        (downloader as MixAssetDownloaderV2).runNextTask()
    }

    /**
     * Does the same fan-out, stats report and cleanup as notifyCallbacksSuccess. The log line is
     * passed to the downloader's log, and the predicates use codes 27 and 28 instead of 22 and 23.
     */
    fun notifyCallbacksSuccessV2() {
        (downloader as MixAssetDownloaderV2).log(
            StringBuilderUtils.release(
                StringBuilderUtils.acquire().append("onSuccess(), name=").append((item as MixAsset).info.title)
                    .append(", id=").append((item as MixAsset).info.asset_id).append(", type=")
                    .append((item as MixAsset).info.asset_consumer_type).append(", ").append(addToFront)
            )
        )
        val owner = downloader as MixAssetDownloaderV2
        val asset = item as MixAsset
        val matched = owner.runningTasks.filter { owner.isSameAsset(it.first, asset) }
        val result = callback as MixAsset
        val flag = addToFront
        for (pair in matched) {
            pair.second.onSuccess(result, flag)
        }
        DownloadStatsReporter.report(
            DownloadStatsReporter.INSTANCE,
            callback as MixAsset,
            addToFront,
            0,
            (downloader as MixAssetDownloaderV2).statsParamsProvider.invoke()
        )
        val finishedOwner = downloader as MixAssetDownloaderV2
        val finishedAsset = item as MixAsset
        AnchorTitleResolver.removeAll(finishedOwner.runningTasks, AwS394S0200000_35(finishedOwner, finishedAsset, 27))
        AnchorTitleResolver.removeAll(finishedOwner.activeTasks, AwS394S0200000_35(finishedOwner, finishedAsset, 28))
        finishedOwner.runNextTask()
    }

    /**
     * Types outside 0 to 3 return without doing anything.
     */
    final override fun run() {
        when (type) {
            0 -> runEnqueueDownload(this)
            1 -> runNotifyCallbacksSuccess(this)
            2 -> runEnqueueDownloadV2(this)
            3 -> runNotifyCallbacksSuccessV2(this)
            else -> return
        }
    }

    /**
     * Prefixes the step type. For example, type 2 gives "2_" followed by the default object text.
     */
    override fun toString(): String {
        return "${type}_" + super.toString()
    }

    companion object {
        @JvmStatic
        fun runEnqueueDownload(runnable: MixAssetDownloadRunnable) {
            // TraceLogger.end is not in a finally block, so it is skipped whenever the step's
            // exception is rethrown. All four wrappers share this behaviour.
            TraceLogger.begin("MixAssetDownloader@efb0.downloadData\$1")
            try {
                runnable.enqueueDownload()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("MixAssetDownloader@efb0.downloadData\$1")
        }

        @JvmStatic
        fun runNotifyCallbacksSuccess(runnable: MixAssetDownloadRunnable) {
            TraceLogger.begin("MixAssetDownloader@efb0.getWrappedCallback\$1\$onSuccess\$1")
            try {
                runnable.notifyCallbacksSuccess()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("MixAssetDownloader@efb0.getWrappedCallback\$1\$onSuccess\$1")
        }

        @JvmStatic
        fun runEnqueueDownloadV2(runnable: MixAssetDownloadRunnable) {
            TraceLogger.begin("MixAssetDownloaderV2@baf3.downloadData\$1")
            try {
                runnable.enqueueDownloadV2()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("MixAssetDownloaderV2@baf3.downloadData\$1")
        }

        @JvmStatic
        fun runNotifyCallbacksSuccessV2(runnable: MixAssetDownloadRunnable) {
            TraceLogger.begin("MixAssetDownloaderV2@baf3.getWrappedCallback\$1\$onSuccess\$1")
            try {
                runnable.notifyCallbacksSuccessV2()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("MixAssetDownloaderV2@baf3.getWrappedCallback\$1\$onSuccess\$1")
        }
    }
}
