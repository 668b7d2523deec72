/*
 * Declares the hooks a download setup registers: start, progress, success and pause handlers
 * receive the DownloadInfo, the failure handler also gets the BaseException, and a cancel filter
 * is set.
 */
package app.ui

import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import kotlin.jvm.internal.AFwS221S0000000_3

interface DownloadCallbacks {
    fun onStart(callback: Function1<DownloadInfo, Unit>)
    fun onProgress(callback: Function1<DownloadInfo, Unit>)
    fun onFail(callback: Function2<DownloadInfo, BaseException, Unit>)
    fun onSuccess(callback: Function1<DownloadInfo, Unit>)
    fun onPause(callback: Function1<DownloadInfo, Unit>)
    fun setCancelFilter(filter: AFwS221S0000000_3)
}
