/*
 * Holds text for a delayed write to an OutlineTextView and runs a main-looper handler. reset
 * writes the held text to the view, cancels handler messages 1 and 2, and clears the count and
 * pending flag.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import kotlin.jvm.internal.AFwS230S0000000_8

class DelayedTextUpdater(
    val textView: OutlineTextView,
    val delay: Long,
    onUpdate: AFwS230S0000000_8,
) {
    var pending = false
    val onUpdate: (Boolean) -> Unit = onUpdate
    var retryCount = 0
    var text = ""
    val handler = BPEAHandler(Looper.getMainLooper(), HandlerCallback2(this, 5))

    fun reset() {
        // The held text is flushed before it is cleared, so the last value shows rather than being
        // dropped.
        textView.text = text
        handler.removeMessages(1)
        handler.removeMessages(2)
        text = ""
        retryCount = 0
        pending = false
    }

    fun cancel() {
        reset()
        handler.removeMessages(1)
        handler.removeMessages(2)
    }
}
