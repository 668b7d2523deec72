/*
 * Runs one video download from a DownloadVideoParams and suspends until MediaDownloadCallback
 * resumes with a DownloadVideoResult. When a settings flag is on, it first raises the priority of
 * the thread running run, both the Android thread priority and the Java thread priority. A
 * minDurationMs of -1 in the request config selects a full download, and any other value selects a
 * partial download bounded by that duration. The dispatcher is passed to the callback together
 * with the continuation.
 */
package app.ui

import android.os.Process
import com.ss.android.ugc.aweme.services.story.forward.ForwardMediaDownloader
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy
import kotlin.coroutines.suspendCoroutine

internal class DownloadVideoCoroutine(
    private val dispatcher: DownloadDispatcher,
    private val request: DownloadVideoParams,
    private val downloader: ForwardMediaDownloader
) {
    suspend fun run(): DownloadVideoResult {
        ToolsLog.log(
            DownloadOnlineVideoLogger.INSTANCE,
            "DownloadVideoTask",
            "Executing download on IO dispatcher, current thread: ${ViewUtils5.currentThread().name}"
        )

        // Set thread priority to maximum only if AB test is enabled
        if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "download_high_priority_thread_optimization", true, false)) {
            ToolsLog.log(DownloadOnlineVideoLogger.INSTANCE, "DownloadVideoTask", "AB test enabled - attempting to set high thread priority")
            // Any exception while changing priority is caught and logged, so the download still
            // starts at the thread's current priority.
            try {
                val currentThread = ViewUtils5.currentThread()
                // The original priority is read only for the log message below, and nothing here
                // sets it back after the download.
                val originalPriority = currentThread.priority
                
                // Set Android-level priority to URGENT_DISPLAY (-8)
                ToolsLog.log(DownloadOnlineVideoLogger.INSTANCE, "DownloadVideoTask", "Setting Android process priority to URGENT_DISPLAY (-8)")
                Process.setThreadPriority(-8)
                
                // Set Java thread priority to highest possible value (10)
                ToolsLog.log(DownloadOnlineVideoLogger.INSTANCE, "DownloadVideoTask", "Setting Java thread priority to MAX_PRIORITY (10)")
                ThreadMethodProxy.setPriority(currentThread, 10)
                
                ToolsLog.log(DownloadOnlineVideoLogger.INSTANCE, "DownloadVideoTask", 
                    "Thread priority successfully updated - Original: ${originalPriority}, New: ${currentThread.priority}")
            } catch (e: Exception) {
                ToolsLog.error(DownloadOnlineVideoLogger.INSTANCE, "DownloadVideoTask", 
                    "Failed to set thread priority: ${e.message}", e)
            }
        } else {
            ToolsLog.log(DownloadOnlineVideoLogger.INSTANCE, "DownloadVideoTask", "AB test not enabled - using default thread priority")
        }

        ToolsLog.log(
            DownloadOnlineVideoLogger.INSTANCE,
            "DownloadVideoTask",
            "Starting suspendCoroutine for download operation"
        )

        // The downloader is copied to a local value before the suspendCoroutine block, and that
        // copy is the one the block calls.
        val downloader = this.downloader

        return suspendCoroutine { continuation ->
            val callback = MediaDownloadCallback(this.dispatcher, continuation)

            val minDuration = this.request.config.minDurationMs
            // -1L is the value that means a full download. Any other value, including 0, takes the
            // partial branch below.
            if (minDuration == -1L) {
                ToolsLog.log(DownloadOnlineVideoLogger.INSTANCE, "DownloadVideoTask", "Performing full download")
                downloader.download(this.request.forwardVideo, this.request.config, null, false, callback)
            } else {
                ToolsLog.log(
                    DownloadOnlineVideoLogger.INSTANCE,
                    "DownloadVideoTask",
                    "Performing partial download with min duration: ${this.request.config.minDurationMs}ms"
                )
                // The minimum duration is passed both inside the config and as a separate
                // argument, and both hold the same value.
                downloader.partialDownload(
                    this.request.forwardVideo,
                    this.request.config,
                    null,
                    false,
                    callback,
                    this.request.config.minDurationMs
                )
            }
        }
    }

}
