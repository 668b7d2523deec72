/*
 * Serves as the callback for one music download. It marks progress on the Music object:
 * isFeedPreDownloadMdp becomes 2 while progress arrives and 1 on success. Success, error and
 * cancel each send one download event, timed from startTime and carrying the first URL.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean
import kotlin.jvm.internal.AwS107S1000000_29

class MusicDownloadCallback5(
    @JvmField val music: Music,
    @JvmField val startTime: Long,
    @JvmField val urls: List<String>?,
) : DownloadCallback17 {
    override fun onStart() = Unit

    override fun onProgress(progress: Int) {
        music.isFeedPreDownloadMdp = 2
    }

    override fun onSuccess(filePath: String, waveBean: MusicWaveBean?, segment: Boolean?) {
        music.isFeedPreDownloadMdp = 1
        val musicId = music.id.toString()
        // The task built from the music ID is handed to ThreadDispatchHelper with
        // TaskExecutor9.executor before the success event is reported.
        ThreadDispatchHelper.runOnMainWithExecutor(TaskExecutor9.executor, AwS107S1000000_29(musicId, 5))
        // Only the first entry of urls is sent as resource_url. When urls is null, the reported
        // url is null.
        val url = urls?.let { ListProtector.get(it, 0) as String? }
        MusicDownloadTracker.reportDownload(true, startTime, music, url)
    }

    override fun onError(e: DownloadErrorInfo) {
        val url = urls?.let { ListProtector.get(it, 0) as String? }
        MusicDownloadTracker.reportDownload(false, startTime, music, url)
    }

    override fun onCancel() {
        val url = urls?.let { ListProtector.get(it, 0) as String? }
        MusicDownloadTracker.reportDownload(false, startTime, music, url)
    }

    override fun onExtra(extra: Map<*, *>?, rawResponse: Map<*, *>?) {
    }
}
