/*
 * Adapts a VideoAdjustPanel to frame-source and player-callback roles: frame requests go to the
 * panel's frame cache, filter changes go to its drag-state filter list, and play ticks are posted
 * to the main thread.
 */
package app.ui

import android.graphics.Bitmap
import kotlin.jvm.internal.AwS71S0100100_8

class PreviewBridge(val panel: VideoAdjustPanel) : FrameSource, PlayerCallback {

    override fun getFrameBitmap(timeMs: Long, path: String?): Bitmap? {
        // The millisecond time is narrowed to Int before the cache lookup.
        return panel.frameCacheViewModel.RF2(timeMs.toInt(), path)
    }

    override fun addFilter(filter: FrameCacheFilter?) {
        panel.dragState.filters.add(filter)
    }

    override fun removeItemCallback(callback: StrokeItemCallback?) {
        panel.dragState.filters.remove(callback)
    }

    override fun onPlayTick(state: Int, position: Long) {
        // Only ticks with state 0 post work; other states are ignored.
        if (state == 0) {
            val marker = AwS71S0100100_8(this, position, 0)
            // The marker carries this bridge and the tick position and is posted with zero delay.
            MainThreadRunner.postOnMainThread(0L, marker)
        }
    }
}
