package app.ui

import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import kotlin.jvm.internal.AFwS221S0000000_3
import kotlin.jvm.internal.AwS26S0200100_3
import kotlinx.coroutines.CancellableContinuation

class DownloadSetupLambda(
    val musicId: Long,
    val manager: KaraokeDownloadManager,
    val continuation: CancellableContinuation<Boolean>,
    val isLyricsDownload: Boolean,
    val isOriginal: Boolean
) : Function1<DownloadCallbacks, Unit> {
    override fun invoke(downloadCallbacks: DownloadCallbacks) {
        val progressHolder = IntHolder()

        downloadCallbacks.onStart(AFwS221S0000000_3.`get$arr$`(14))

        val progressCallback: Function1<DownloadInfo, Unit> = ProgressSuccessHandler(
            progressHolder = progressHolder,
            manager = manager,
            musicId = musicId,
            continuation = continuation
        )
        downloadCallbacks.onProgress(progressCallback)

        val failCallback: Function2<DownloadInfo, BaseException, Unit> = DownloadFailHandler(
            manager = manager,
            musicId = musicId,
            continuation = continuation,
            isLyricsDownload = isLyricsDownload,
            isOriginal = isOriginal
        )
        downloadCallbacks.onFail(failCallback)

        val successCallback: Function1<DownloadInfo, Unit> = AwS26S0200100_3(
            progressHolder,
            manager,
            musicId,
            0
        )
        downloadCallbacks.onSuccess(successCallback)

        downloadCallbacks.onPause(AFwS221S0000000_3.`get$arr$`(15))

        downloadCallbacks.setCancelFilter(AFwS221S0000000_3.`get$arr$`(16))
    }
}
