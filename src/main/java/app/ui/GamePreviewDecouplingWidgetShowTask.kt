/*
 * Shows the game preview decoupling widget from a coroutine. run() may first wait, then hands the
 * view and widget to GamePreviewDecouplingWidgetVisibleTask on the main dispatcher, between
 * matching Benchmark begin and end labels.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.broadcast.preview.widget.GamePreviewDecouplingWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GamePreviewDecouplingWidgetShowTask(
    val view: View,
    val widget: GamePreviewDecouplingWidget
) {

    suspend fun run() {
        Benchmark.begin("GamePreviewDecouplingWidget@a156.checkDecouplingWidgetShow$1$2")

        // A pending show waits 2 seconds and then clears the flag, so later runs skip the wait.
        if (widget.pendingShow) {
            delay(2_000L)
            widget.pendingShow = false
        }
        Logger.log(
            "VideoModeContainer",
            "decoupling_center_banner try visible2"
        )
        withContext(
            Dispatchers.Main,
            GamePreviewDecouplingWidgetVisibleTask(view, widget, null) as suspend CoroutineScope.() -> Unit
        )
        Benchmark.end("GamePreviewDecouplingWidget@a156.checkDecouplingWidgetShow$1$2")
    }
}
