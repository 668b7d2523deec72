/*
 * Accepts every event while the current settings enable tracing; the event isn't inspected.
 */
package app.ui

class EnabledFilter(
    val settingsProvider: () -> TraceStrategyConfig,
) : Strategy2 {

    override fun accept(event: TraceEvent2): Boolean {
        return settingsProvider.invoke().traceEnable
    }
}
