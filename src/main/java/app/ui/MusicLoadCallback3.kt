/*
 * Turns a fetched AVMusic into a ready result for onReady, reporting through onEmpty, onProgress
 * and onReady. Music is rejected when it is null, non-commerce in commerce-only mode, or
 * unavailable to the music service. A file already cached under cacheKey is returned at once.
 * Otherwise the music is handed to the stream download service when that is enabled and present,
 * and to MusicLoader.loadLocal in every other case.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.internal.AVCommerceServiceImpl
import com.ss.android.ugc.aweme.music.service.IMusicStreamDownloadService
import com.ss.android.ugc.effectmanager.common.utils.FileUtils

class MusicLoadCallback3(
    private val cacheKey: String,
    private val onEmpty: () -> Unit,
    private val onProgress: (Int) -> Unit,
    private val onReady: (MusicRecord, String?) -> Unit,
    private val allowDownload: Boolean,
) : MusicCallbackApi {

    override fun onError(e: Exception) {
        onEmpty()
    }

    override fun onSuccess(music: AVMusic?) {
        if (music == null) {
            onEmpty()
            return
        }

        if (AVCommerceServiceImpl.getInstance().isCommerceMusicOnly() && !music.isCommerceMusic()) {
            onEmpty()
            return
        }

        // Looked up before the availability check, but used only after it passes.
        val path = MusicPathResolver.getKevaString(cacheKey)

        val isValid = ServiceLocator30.get()
            .getMusicService()
            .isMusicAvailable(music, ViewUtils5.resolveMusicSource(ServiceLocator30.instance))

        if (!isValid) {
            onEmpty()
            return
        }

        // When the cached file exists, progress jumps straight to 100 and onReady gets that path,
        // with no download.
        if (!path.isNullOrEmpty() && FileUtils.checkFileExists(path)) {
            onProgress(100)
            onReady(music, path)
            return
        }

        // With downloads disallowed, the music is still reported ready, but with a null path, so
        // onReady must handle a missing file.
        if (!allowDownload) {
            onProgress(100)
            onReady(music, null)
            return
        }

        // Streaming needs both the setting and a registered service. If the service is absent, the
        // code falls through to loadLocal just as when the setting is off.
        if (MusicStreamSettings.config.value.isEnable) {
            val service = pluggableSpi(IMusicStreamDownloadService::class.java)
            if (service != null) {
                // Both progress thresholds come from the same settings value read for the enable
                // check, and the MusicDownloadCallback forwards to the same three callbacks.
                service.downloadMusic(
                    music,
                    false,
                    true,
                    MusicSourceTag("sticker_music"),
                    MusicDownloadCallback(music, onEmpty, onProgress, onReady),
                    MusicStreamSettings.config.value.startPlayProgress,
                    MusicStreamSettings.config.value.netLevelThreshold
                )
                return
            }
            MusicLoader.loadLocal(music, onEmpty, onProgress, onReady)
        } else {
            MusicLoader.loadLocal(music, onEmpty, onProgress, onReady)
        }
    }
}
