/*
 * Downloads a music file from musicInfo.musicUrl into the music service's download directory and
 * writes the outcome back into the shared MusicInfo. execute fails with error code -10005 when the
 * URL is missing. If a file already exists at the target path, it is reused as a cache hit.
 * Otherwise it starts a Downloader task and keeps that task's id, so cancel can stop the download
 * and detach the listener. A started download reports back through the DownloadUrlListener
 * registered as its sub-thread listener.
 */
package app.ui

import com.ss.android.socialbase.downloader.downloader.Downloader
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.port.`in`.IMusicService

class MusicDownloadTask3(val musicInfo: MusicInfo) : AbstractMusicTask() {

    private var downloadTaskId: Int? = null
    private var downloadListener: DownloadUrlListener? = null

    override fun isUnavailable(): Boolean {
        // True only when the URL is missing and the music is not flagged as post-unavailable; a
        // missing URL on flagged music does not count as unavailable.
        return musicInfo.musicUrl.isNullOrEmpty() && musicInfo.musicPostUnavailable != true
    }

    private fun removeListener() {
        // Does nothing until execute has started a download and stored its id.
        downloadTaskId?.let {
            Downloader.getInstance(ServiceLocator30.context)
                .removeSubThreadListener(it, downloadListener)
        }
    }

    override fun cancel() {
        // 不管是否执行，都把 status 设置为CANCELED
        status = _17al.CANCELED
        downloadTaskId?.let {
            with(Downloader.getInstance(ServiceLocator30.context)) {
                cancel(it)
                removeListener()
            }
        }
    }

    override fun getTaskType(): _17ai {
        return _17ai.DOWNLOAD_MUSIC_FROM_URL
    }

    override fun execute(listener: MusicTaskListener?) {
        ToolsLog.info(
            LogTags6,
            "downloadMusicFromUrl: musicUrl = ${musicInfo.musicUrl}, musicId = ${musicInfo.musicId}, musicName = ${musicInfo.avMusic?.musicName}"
        )

        // A null flag counts as false here.
        val isPostMusic = musicInfo.musicPostUnavailable == true

        if (musicInfo.musicUrl.isNullOrEmpty()) {
            musicInfo.errCode = -10005
            musicInfo.errMsg = "musicUrl is null or empty"

            if (listener != null) {
                notifyFailure(listener, isPostMusic)
            }
        } else {
            val downloadPath =
                ServiceManager.get().getService(IMusicService::class.java).getDownloadDir()
            val downloadName =
                ServiceManager.get().getService(IMusicService::class.java)
                    .getDownloadFileName(musicInfo.musicUrl)
            // The directory and file name are joined as they are, with no separator added between
            // them.
            val localMusicPath = StringBuilder()
                .append(downloadPath)
                .append(downloadName)
                .toString()

            ToolsLog.info(
                LogTags6,
                "downloadMusicFromUrl: localMusicPath = $localMusicPath, " +
                        "exist? ${FileUtils5.exists(localMusicPath)}")

            // An existing file is reused without downloading, and useCache marks the result as
            // coming from the cache.
            if (FileUtils5.exists(localMusicPath)) {
                musicInfo.musicPath = localMusicPath
                musicInfo.useCache = true

                if (listener != null) {
                    notifySuccess(listener)
                }
            } else {
                // Kept in a field so removeListener detaches this same instance when the task is
                // cancelled.
                this.downloadListener =
                    DownloadUrlListener(this, musicInfo, listener, isPostMusic)

                // 使用Downloader已有的能力来进行下载
                val task = DownloadManager4.with(ServiceLocator30.context).apply {
                    url(musicInfo.musicUrl)
                    savePath(downloadPath)
                    name(downloadName)
                    subThreadListener(downloadListener)
                }
                // Only set once the download starts, so a cancel that comes earlier only changes
                // the status.
                downloadTaskId = task.download()
            }
        }
    }
}
