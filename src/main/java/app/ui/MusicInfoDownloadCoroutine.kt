/*
 * Fetches a music track's audio file and its stick-point algorithm file at the same time, as two
 * async children of the calling scope. Each child resolves to a Pair of a success flag and the
 * music. Both children wrap callback-based downloads in suspendCoroutine, so each stays suspended
 * until its callback object resumes it. Results reach MusicInfoCallback in a fixed order:
 * onFileReady first, then either onAlgorithmReady or, if the algorithm download failed, a fetch
 * through MusicResourceService that reports to MusicFetchCallback.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.download.StickPointMusicAlgFileDownload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.coroutines.suspendCoroutine

suspend fun CoroutineScope.downloadMusicInfoV2(callback: MusicInfoCallback?, context: Context?, music: AVMusic?) {
    // Each trace begin sits in a try/finally with its end, so the section closes even when a child
    // throws or the coroutine is cancelled.
    TraceLogger.begin("StickPointDownloadHelper" + "@e94d." + "downloadMusicInfoV2$1")
    try {
        val downloadMusicFileTask = async {
            TraceLogger.begin("StickPointDownloadHelper" + "@e94d." + "downloadMusicInfoV2$1\$downloadMusicFileTask\$1")
            try {
                run {
                    // Missing inputs yield (false, music) and no download starts; an empty path
                    // counts as missing.
                    if (context == null || music == null || TextUtils.isEmpty(music.path)) return@run Pair(
                        false, music
                    )
                    val filePath: String = MusicValidator.getFilePath(music)
                    var app: Application? = null
                    try {
                        // Only the service lookup and cast have to succeed for app to be set. Any
                        // exception leaves app null, and that null is still passed to FileChecker2
                        // and to the download.
                        ServiceManager.get().getService(IAVServiceProxy::class.java).getApplicationService_2() as AVApplicationServiceImpl
                        app = ApplicationProvider.getApplication()
                    } catch (e: Exception) {
                        ToolsLog.info("ServiceManager fail, no context and local music load fail")
                    }

                    // An existing local copy ends the task with success and skips the download.
                    if (FileChecker2.exists(app, filePath)) {
                        ToolsLog.debug(
                            MusicLogger.tag, "StickPointMusic, local music file exist, music id: " + music.musicId
                        )
                        return@run Pair(true, music)
                    }

                    var musicUrl: String? = MusicPathUtils.resolveUrl(music)
                    // A resolved value that is not a web address is replaced by the first play URL
                    if (musicUrl != null && !musicUrl.startsWith("http") && !musicUrl.startsWith("https")) {
                        musicUrl = music.playUrl?.urlList?.let { ListProtector.get(it, 0) }
                    }

                    // suspendCoroutine is not cancellable, so this task stays suspended until
                    // MusicFileCallback resumes cont, and the await below waits on that callback.
                    suspendCoroutine<Pair<Boolean, AVMusic?>> { cont ->
                        val downloadInProgress = BooleanHolder()
                        MusicResourceService.download(
                            app, musicUrl, filePath, MusicFileCallback(
                                filePath, music, downloadInProgress, cont
                            )
                        )
                    }
                }
            } finally {
                TraceLogger.end("StickPointDownloadHelper" + "@e94d." + "downloadMusicInfoV2$1\$downloadMusicFileTask\$1")
            }
        }

        val downloadMusicAlgorithmTask = async {
            TraceLogger.begin("StickPointDownloadHelper" + "@e94d." + "downloadMusicInfoV2$1\$downloadMusicAlgorithmTask\$1")
            try {
                run {
                    if (context == null || music == null || music.stickPointMusicAlg == null) return@run Pair(
                        false, music
                    )
                    val downloader: MusicAlgDownloader =
                        if (SettingsManager2.getPrimaryProvider().getBoolean(31744,"stick_point_music_alg_file_download_parallel",true,false)) {
                            ParallelMusicAlgDownload()
                        } else {
                            StickPointMusicAlgFileDownload()
                        }
                    suspendCoroutine<Pair<Boolean, AVMusic?>> { cont ->
                        val downloadInProgress = BooleanHolder()
                        // The callback is attached before the download starts, so the downloader
                        // already holds the continuation it must resume.
                        downloader.setCallback(MusicAlgCallback(music, downloadInProgress, cont))
                        downloader.download(context, music.musicId, music.stickPointMusicAlg)
                    }
                }
            } finally {
                TraceLogger.end("StickPointDownloadHelper" + "@e94d." + "downloadMusicInfoV2$1\$downloadMusicAlgorithmTask\$1")
            }
        }

        // The file result is awaited first, so onFileReady always comes before any algorithm
        // outcome, even when the algorithm task finished earlier; both tasks still run in
        // parallel.
        val fileResult = downloadMusicFileTask.await()
        callback?.onFileReady(fileResult.second, fileResult.first)

        val algPair = downloadMusicAlgorithmTask.await()
        val algSuccess = algPair.first
        val resultMusic = algPair.second
        if (algSuccess) {
            callback?.onAlgorithmReady(resultMusic, true)
        } else {
            // On failure, the music returned by the task goes to MusicResourceService.fetch, and
            // MusicFetchCallback wraps the same callback, which may be null.
            MusicResourceService.fetch(resultMusic, MusicFetchCallback(callback))
        }
    } finally {
        TraceLogger.end("StickPointDownloadHelper" + "@e94d." + "downloadMusicInfoV2$1")
    }
}
