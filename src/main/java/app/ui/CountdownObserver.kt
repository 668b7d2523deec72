/*
 * Turns each emitted elapsed count into a remaining value, stores it under key in the manager's
 * remaining map, then reports it through onTick.
 */
package app.ui

import kotlin.jvm.internal.AwS385S0200000_26

class CountdownObserver<T>(
    @JvmField val manager: CountdownTimerManager,
    @JvmField val key: String,
    @JvmField val total: Long,
    onTick: AwS385S0200000_26
) : Consumer<T> {
    @JvmField
    val onTick: (Long) -> Unit = onTick

    override fun accept(t: T) {
        TraceLogger.begin("TimerManager@b0e6.startTimer\$disposable\$1")
        // t must be a Long or the cast throws; for example, total 10 and t 3 give 7.
        val millis = total - (t as Long)
        val timers = manager.remaining
        timers[key] = millis
        onTick.invoke(millis)
        TraceLogger.end("TimerManager@b0e6.startTimer\$disposable\$1")
    }
}
