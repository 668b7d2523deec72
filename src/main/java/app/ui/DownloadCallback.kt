/*
 * Declares listener registration for the progress, failure, cancellation and completion of
 * downloads described by DownloadConfig.
 */
package app.ui

import com.ss.android.socialbase.downloader.model.DownloadInfo

interface DownloadCallback {
    fun onProgress(callback: (Int) -> Unit)

    fun onFailed(callback: (DownloadConfig?, Throwable?, DownloadInfo?) -> Unit)

    fun onCancelled(callback: (DownloadConfig?, DownloadInfo?) -> Unit)

    fun onComplete(callback: (DownloadConfig?, Boolean, DownloadInfo?) -> Unit)
}
