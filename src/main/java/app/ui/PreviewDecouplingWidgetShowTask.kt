/*
 * Shows the preview decoupling widget from a coroutine. run() may first wait, then hands the view
 * and widget to PreviewDecouplingWidgetVisibleTask on the main dispatcher, between matching
 * Benchmark begin and end labels.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewDecouplingWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PreviewDecouplingWidgetShowTask(
    val view: View,
    val widget: PreviewDecouplingWidget
) {

    suspend fun run() {
        Benchmark.begin("PreviewDecouplingWidget@41d5.checkDecouplingWidgetShow$1$1")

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
            PreviewDecouplingWidgetVisibleTask(view, widget, null) as suspend CoroutineScope.() -> Unit
        )
        Benchmark.end("PreviewDecouplingWidget@41d5.checkDecouplingWidgetShow$1$1")
    }
}
