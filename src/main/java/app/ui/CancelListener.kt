/*
 * Cancels the download dialog's work: stops the download tracked in the shared DownloadStateHolder
 * if it is still running, reports the cancel with elapsed time, then resets the helper.
 */
package app.ui

import android.content.DialogInterface
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.replace.ReplaceMusicWithMovieHelper
import com.ss.android.ugc.aweme.port.`in`.IReplaceMusicDownloadService

class CancelListener(
    private val helper: ReplaceMusicWithMovieHelper,
    private val awemeId: String,
    private val startDownloadTime: Long
) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        val downloadId = DownloadStateHolder.downloadId
        if (downloadId != null &&
            DownloadStateHolder.downloadService?.isDownloading(downloadId) == true
        ) {
            DownloadStateHolder.downloadService?.cancel(downloadId)
        }
        // Reports code 2 only while the helper still holds a handle, so if the state is already
        // cleared, no report is sent.
        helper.downloadHandle?.let {
            pluggableSpi(IReplaceMusicDownloadService::class.java)?.reportResult(
                2,
                System.currentTimeMillis() - startDownloadTime,
                null,
                awemeId
            )
        }
        helper.clearDownloadState()
    }
}
