/*
 * Runnable that publishes a LayoutState of stream width, vertical offset and scale to the view
 * model, but only while the given view is still its playerView.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM

class ResetLayoutRunnable(
    view: View,
    vm: LivePreviewPlayerVM,
    streamWidth: Int,
    offsetY: Int,
    scale: Float,
) : Runnable {
    private val view = view
    private val vm = vm
    private val streamWidth = streamWidth
    private val offsetY = offsetY
    private val scale = scale

    override fun run() {
        try {
            if (view == vm.playerView) {
                vm.playerStateData.value =
                    LayoutState(streamWidth, offsetY, scale)
            }
        } catch (e: Throwable) {
            // The error is swallowed only when ExceptionGuard.shouldSuppress returns true;
            // otherwise it propagates.
            if (!ExceptionGuard.shouldSuppress(e)) {
                throw e
            }
        }
    }
}
