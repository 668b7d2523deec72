/*
 * Downloads song previews and reports their progress to a BGMDownloadListener. A song whose cached
 * path still points to an existing file is reported ready at once. A song already being downloaded
 * is reported as started. Any other song is added to pendingSongs until its download response
 * arrives, and a successful download adds its file path to the cache map.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R
import java.io.File
import webcast.data.MusicSong

internal class BGMDownloader(private val callback: BGMDownloadListener) {

    // 正在下载中的音乐列表
    private val pendingSongs = mutableSetOf<MusicSong>()
    /**
     * At construction, loads the saved id-to-path map, drops entries whose files no longer exist,
     * and saves the pruned map back.
     */
    private val cachedPaths = BeautyPreferences.DOWNLOADED_BGM_PATHS.getValue().apply {
        val each = entries.iterator()
        while (each.hasNext()) {
            File(each.next().value).let {
                if (!it.exists()) each.remove()
            }
        }
        BeautyPreferences.DOWNLOADED_BGM_PATHS.setValue(this)
    }

    private val readyCallback: () -> Unit = {}

    fun download(song: MusicSong?) {
        if (song == null) return

        // 优先查询是否已经下好了本地，避免重复下载
        val preDownloadPath = cachedPaths[song.id]
        if (preDownloadPath != null && File(preDownloadPath).exists()) {
            callback.onReady(song, readyCallback)
            return
        }

        // A song counts as pending if its id matches, even when the object is different.
        if (pendingSongs.map { it.id }.contains(song.id)) {
            callback.onStart(song)
            return
        }

        val task = createMetricConfig(song)
        // A song without a preview url is reported as failed at once and is never queued.
        if (task.url.isEmpty()) {
            ToastUtils.showToast(R.string.q0o)
            callback.onFailed(song)
            return
        }

        pendingSongs.add(song)
        TimerObservable.create<Any> {
            Downloader2.download(task) { response ->
                pendingSongs.remove(song)
                // The song leaves pendingSongs before its status is checked. A canceled task
                // reports neither ready nor failure, and a success with no file path reports
                // nothing.
                if (response?.statusCode == StatusCode.STATUS_DOWNLOADED_SUCCESS) {
                    response.filePath?.let { filePath ->
                        cachedPaths[song.id] = filePath
                        callback.onReady(song, readyCallback)
                    }
                } else if (response?.statusCode != StatusCode.STATUS_TASK_CANCELED) {
                    callback.onFailed(song)
                }
            }
        }
            .subscribeOn(MainScheduler.instance())
            .subscribe(RequestCallback2())
    }

    companion object {
        private fun createMetricConfig(song: MusicSong?) = DownloadRequest2(
            taskID = song?.id.toString(),
            nodeInfo = ApiEndpoint.MUSIC_BGM,
            url = song?.previewUrl ?: "",
            enableResume = true
        )
    }
}
