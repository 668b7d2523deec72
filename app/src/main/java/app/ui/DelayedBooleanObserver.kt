/*
 * Whenever the observed value is true, sets the holder's state to true on the main thread after
 * delayMillis; a false value changes nothing.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.als.StateHolder

class DelayedBooleanObserver<T>(
    private val delayMillis: Long,
    private val stateHolder: StateHolder<Boolean>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (!(value as Boolean)) return
        ThreadDispatchHelper.runOnMainDelayed(delayMillis) { stateHolder.state = true }
    }
}
