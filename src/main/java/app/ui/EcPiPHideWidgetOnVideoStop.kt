/*
 * Waits the widget delay (3000 ms if unset or negative), then forces a playback end with AUTO back
 * mode if the state still shows a stopped video and open pip.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.pictureinpicture.EcPiPViewModel
import kotlinx.coroutines.delay

class EcPiPHideWidgetOnVideoStop(private val model: EcPiPViewModel) {
    suspend fun execute() {
        val delayMs = model.pipConfig?.widgetDelayConfig?.delayMs?.takeIf { it  >= 0 } ?: 3000L
        delay(delayMs)
        // 如果到了延迟时间后视频还未继续播放，那么就把挂窗隐藏
        if (model.state.videoStop && model.state.openPipShow) {
            model.notifyPlaybackEnd(
                backMode = BackMode.AUTO,
                force = true
            )
        }
    }
}
