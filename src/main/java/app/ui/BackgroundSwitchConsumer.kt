/*
 * Takes app background-switch events and hands their background flag to the callback, inside a
 * trace section.
 */
package app.ui

/**
 * 应用前后台切换事件消费者
 */
class BackgroundSwitchConsumer<T>(val callback: (Boolean) -> Unit) : Consumer2 {
    override fun accept(event: Any?) {
        TraceLogger.begin("ApplicationDependencyService@918b.rootPageMonitor$1\$subscribeBackgroundSwitch$1")
        // Each event must be a BackgroundSwitchEvent, or the cast throws.
        val switchEvent = event as BackgroundSwitchEvent
        callback(switchEvent.isBackground)
        TraceLogger.end("ApplicationDependencyService@918b.rootPageMonitor$1\$subscribeBackgroundSwitch$1")
    }
}
