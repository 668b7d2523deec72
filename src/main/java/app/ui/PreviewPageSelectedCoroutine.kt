/*
 * Waits 300 ms, then refreshes the scene's video only if the scene is still showing.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.preview.PreviewVideoScene

class PreviewPageSelectedCoroutine(private val scene: PreviewVideoScene) {
    suspend fun run() {
        DelayHelper2.delay(300L)
        if (scene.isShowing(scene)) {
            scene.refreshVideo()
        }
    }
}
