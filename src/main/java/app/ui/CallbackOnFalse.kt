package app.ui

import kotlin.jvm.internal.AwS403S0200000_9

/**
 * Invokes [onFalse] when notified with `false`; `true` is ignored.
 */
class CallbackOnFalse(onFalse: AwS403S0200000_9) : ToggleListener3 {
    @JvmField
    val onFalse: Function0<Unit> = onFalse

    override fun onToggled(value: Boolean) {
        // Only a false notification fires the callback, and every false fires it again.
        if (!value) onFalse.invoke()
    }
}
