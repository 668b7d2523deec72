/*
 * Runnable that sets the view model's LayoutState to the given width and offset with scale fixed
 * at 0f, skipping the update when the view is no longer vm.playerView.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM

class ResetLayoutZeroRunnable(
    view: View,
    vm: LivePreviewPlayerVM,
    streamWidth: Int,
    offsetY: Int,
) : Runnable {
    private val view = view
    private val vm = vm
    private val streamWidth = streamWidth
    private val offsetY = offsetY

    override fun run() {
        try {
            if (view == vm.playerView) {
                vm.playerStateData.value =
                    LayoutState(streamWidth, offsetY, 0f)
            }
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldSuppress(e)) {
                throw e
            }
        }
    }
}
