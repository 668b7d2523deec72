/*
 * Passes each value that onChanged receives to the wrapped callback and ignores what the callback
 * returns.
 */
package app.ui

import kotlin.jvm.internal.AwS575S0100000_13

class CallbackObserver(callback: AwS575S0100000_13) : ValueObserver {
    val callback: Function1<Any?, Any?> = callback

    override fun onChanged(value: Any) {
        callback.invoke(value)
    }
}
