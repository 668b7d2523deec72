/*
 * Tracks the packages still pending for each download request and records how each one ended. The
 * shared state of a request collects success counts, completed channel names and error text. When
 * the last pending package ends, the request is removed and its state is classified and reported.
 * An unknown requestId is ignored.
 */
package app.ui

import com.bytedance.geckox.model.UpdatePackage
import kotlin.jvm.internal.AwS578S0100000_16
import java.util.concurrent.ConcurrentHashMap

object DownloadRequestTracker {
    val trackers = ConcurrentHashMap<Long, DownloadTracker>()
    fun onDownloadEnd(updatePackage: UpdatePackage, success: Boolean, shouldRetry: Boolean, errorMsg: String?) {
        GeckoLogger.d("gecko-debug-tag", "onDownloadEnd:${updatePackage.channel}, isSucceed:$success ${updatePackage.requestId}")
        val tracker = trackers[updatePackage.requestId] ?: return
        // Drops every pending entry that matches both channel and accessKey, so duplicate entries
        // are removed together.
        val updatedList = tracker.packages.filter { it.channel != updatePackage.channel || it.accessKey != updatePackage.accessKey }
        tracker.packages = ArrayList(updatedList)
        val state = tracker.state
        if (success) {
            state.succeedCount++
            if (state.completedChannels == null) {
                state.completedChannels = updatePackage.channel
            } else {
                state.completedChannels = StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append(state.completedChannels).append(',').append(updatePackage.channel))
            }
        } else if (shouldRetry) {
            state.packages?.let { CollectionHelper.removeAll(it, AwS578S0100000_16(updatePackage, 244)) }
        } else {
            state.resultType = DownloadResultType.DOWNLOAD_FAILED
            val formattedError = StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append(updatePackage.channel).append(": ").append(errorMsg))
            val currentUrl = state.url
            // The first failure fills url, and later ones are appended, as in "a: timeout, b:
            // 404".
            if (currentUrl == null || currentUrl.isEmpty()) {
                state.url = formattedError
            } else {
                state.url = StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append(state.url).append(", ").append(formattedError))
            }
        }
        // Every package of this request has finished: classify the outcome and report it.
        if (tracker.packages.isEmpty()) {
            // The entry is removed before reporting, so a later call with the same requestId
            // returns early.
            trackers.remove(updatePackage.requestId)
            state.timing.endTime = System.currentTimeMillis()
            // Filtered means fewer packages were kept than expected. For example, expected 3, kept
            // 2 and succeeded 2 gives FILTERED_ALL_DOWNLOADED.
            val isPartiallyFilteredInner = (state.packages?.size ?: 0) < state.expectedCount
            val isAllDownloaded = state.succeedCount == (state.packages?.size ?: 0)
            state.status = if (!isPartiallyFilteredInner) {
                if (isAllDownloaded) DownloadStatus.CHECK_SUCCEED_NOT_FILTERED_ALL_DOWNLOADED else DownloadStatus.CHECK_SUCCEED_NOT_FILTERED_PARTIAL_DOWNLOADED
            } else {
                if (isAllDownloaded) DownloadStatus.CHECK_SUCCEED_FILTERED_ALL_DOWNLOADED else DownloadStatus.CHECK_SUCCEED_FILTERED_PARTIAL_DOWNLOADED
            }
            GeckoMonitor.report(state)
        }
    }
}
