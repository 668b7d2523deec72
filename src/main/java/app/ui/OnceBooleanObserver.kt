/*
 * Waits for the first true full-screen value, then marks the shared holder, cancels the pending
 * timeout task, unregisters itself from the owner's isFullScreen and runs the callback.
 */
package app.ui

import Y.ARunnableS51S0300000_11

import android.os.Handler

import androidx.lifecycle.Observer

import com.bytedance.bpea.transmit.delegate.BPEAHandler

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS538S0100000_11

class OnceBooleanObserver(
    source: BooleanHolder,
    handler: BPEAHandler,
    timeoutTask: ARunnableS51S0300000_11,
    owner: FullPageEnterAnimator,
    onFired: AwS538S0100000_11
) : Observer<Boolean> {

    val source: BooleanHolder = source
    val handler: Handler = handler
    val timeoutTask: Runnable = timeoutTask
    val owner: FullPageEnterAnimator = owner
    val onFired: Function0<Unit> = onFired

    /**
     * False values are ignored, and nothing happens once the holder's element is already true, so
     * the callback runs at most once per holder.
     */
    override fun onChanged(value: Boolean) {
        if (value && !source.element) {
            source.element = true
            handler.removeCallbacks(timeoutTask)
            owner.host.pageViewModel.isFullScreen.removeObserver(this)
            onFired()
        }
    }
}
