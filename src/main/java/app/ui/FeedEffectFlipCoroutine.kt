/*
 * Runs the flip-to-camera effect work for a ShowEffect state on the IO dispatcher, then stores its
 * result as a one-shot event in the camera effect view model. The casts throw unless the effect
 * state is a ShowEffect and the assem's lazy value is a SmartImageView.
 */
package app.ui

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.camera.FeedDMCameraAssem

class FeedEffectFlipCoroutine(
    private val assem: FeedDMCameraAssem,
    private val effectState: StateMarker4
) {

    suspend fun run() {
        TraceLogger.begin("FeedDMCameraAssem@dea3.initEffectFlip\$2\$2")
        val imageView = assem.stateLazy.value as SmartImageView
        val f = effectState as ShowEffect
        val file = f.file
        val effect = f.effect
        val dm = CoroutineDispatchers.mainDispatcher

        val eqk = CoroutineLauncher6.withContext(
            IoDispatcher,
            FlipToCameraEffectContinuation(imageView, effect, file, null, false)
        ) as EmptyMarker40

        // copy keeps the current button state and replaces only the event.
        assem.getCameraEffectViewModel().setState { state ->
            state.copy(showEffectResultEvent = OneShot(eqk))
        }
        TraceLogger.end("FeedDMCameraAssem@dea3.initEffectFlip\$2\$2")
    }
}
