/*
 * Holds the callback set and last slide values for one app bar, hooks the offset listener in at
 * construction, and runs blocks on the main thread.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

internal class AppBarStateTracker(appBarLayout: AppBarChild, enabled: () -> Boolean) {
    /**
     * A LinkedHashSet keeps callbacks in registration order and ignores duplicates.
     */
    val callbacks = LinkedHashSet<SkylightSlideCallback>()

    val handler = BPEAHandler(Looper.getMainLooper())

    /**
     * MIN_VALUE means no offset has been seen yet.
     */
    var lastOffset = Int.MIN_VALUE
    var state: SkylightPanelState? = null
    var direction: SlideDirection? = null

    init {
        appBarLayout.addListener(AppBarOffsetListener(enabled, this))
    }

    fun runOnMainThread(block: () -> Unit) {
        // On the main thread the block runs at once; from any other thread it is posted and runs
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
            return
        }
        handler.post { block() }
    }
}
