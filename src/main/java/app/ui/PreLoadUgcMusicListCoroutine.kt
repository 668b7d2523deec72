/*
 * Asks the template music service to preload a list of music ids for the scene's activity, if both
 * the activity and the service are available.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene

// 分割自 MvChoosePhotoScene$preLoadUgcMusic$1#invokeSuspend
class PreLoadUgcMusicListCoroutine(
    private val scene: MvChoosePhotoScene,
    private val musicIds: List<String>,
) {
    suspend fun run() {
        TraceLogger.begin("MvChoosePhotoScene@c985.preLoadUgcMusic$1")
        // A null activity ends the coroutine at once, after closing the trace.
        val activity = scene.mActivity ?: run {
            TraceLogger.end("MvChoosePhotoScene@c985.preLoadUgcMusic$1")
            return
        }
        val service = TemplateMusicServiceHolder.getMusicService()
        // With no service, the preload is skipped without any error or log.
        if (service != null) {
            service.preLoadMusic(activity, musicIds)
        }
        TraceLogger.end("MvChoosePhotoScene@c985.preLoadUgcMusic$1")
    }
}
