/*
 * Suspends for delayTime, then finishes the scene with false inside a trace section; cancellation
 * during the delay skips the rest.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import kotlinx.coroutines.delay

suspend fun autoFinishJob(scene: MvChoosePhotoScene, delayTime: Long) {
    TraceSection.begin("MvChoosePhotoScene@c985.initData\$1\$8\$1")
    delay(delayTime)
    scene.finishScene(false)
    TraceSection.end("MvChoosePhotoScene@c985.initData\$1\$8\$1")
}
