/*
 * Reads a performance trace config once, on the first access of lazyValue.
 */
package app.ui

object ConfigHolder99 {
    val lazyValue = lazy {
        MonitorResetRsync().value<AppPerformance.TraceConfig.Perf>(
            false,
        )
    }
}
