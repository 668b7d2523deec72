/*
 * Waits 300 ms, then resets the media controller and restarts the preview only if the content view
 * exists, is attached and the scene is visible, all inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.preview.PreviewVideoScene
import kotlinx.coroutines.delay

class PreviewVideoResumeCoroutine(
    private val scene: PreviewVideoScene,
) {
    public suspend fun run() {
        TraceSection.begin("PreviewVideoScene@5654.onResume\$1")
        delay(300L)
        val contentView = scene.getContentView()
        if (contentView != null && ViewStateUtils.isAttached(contentView) && scene.isVisible) {
            MvMediaUtils.getMediaController(scene.mediaSource)?.reset()
            scene.restartPreview()
        }
        TraceSection.end("PreviewVideoScene@5654.onResume\$1")
    }
}
