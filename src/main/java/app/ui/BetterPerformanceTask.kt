package app.ui

import java.util.concurrent.atomic.AtomicBoolean

// The flag makes the task run its work only once.
internal class BetterPerformanceTask private constructor(started: AtomicBoolean) : DMResourceTask(DMTaskType.BETTER_PERFORMANCE_TASK, {
    if (!started.getAndSet(true)) {
        val settings = PspActionsToggleSettings.lazyValue.value
        if (settings.enableBetterPerformance) {
            PerformanceManager.getInstance()?.setNative()
        }
    }
}) {
    // Each instance gets its own flag, so a new instance would run the work again.
    constructor() : this(AtomicBoolean(false))
}
