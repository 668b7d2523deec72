/*
 * After a photo picker result, waits 600 ms and then removes the container view of the scene's
 * video/image mixed controller if both exist. It then clears the scene's finishing flag.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene

// 分割自 MvChoosePhotoScene$handlePhotoPickerResult$1#invokeSuspend
class HandlePhotoPickerResultCoroutine(
    private val scene: MvChoosePhotoScene,
) {
    suspend fun run() {
        TraceLogger.begin("MvChoosePhotoScene@c985.handlePhotoPickerResult$1")

        // Suspends before touching any view, so the removal happens at least 600 ms after this
        // coroutine starts.
        DelayHelper2.delay(600L)
        scene.videoImageMixedController.let { videoImageMixedController ->
            val container = videoImageMixedController?.getContainerView()
            if (container != null) {
                val videoImageMixedController = scene.videoImageMixedController
                if (videoImageMixedController != null) {
                    videoImageMixedController.removeView(
                        container,
                        false,
                        false,
                        false,
                        false,
                        false,
                        true
                    )
                }
            }
            // The finishing flag is reset even when there is no controller or container to remove.
            scene.isFinishingScene = false
        }
        TraceLogger.end("MvChoosePhotoScene@c985.handlePhotoPickerResult$1")
    }
}
