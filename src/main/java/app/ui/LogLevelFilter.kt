/*
 * Accepts an event only when its level is at least the configured minimum level, compared by the
 * Level value.
 */
package app.ui

import com.bytedance.aigc.proto.Level

class LogLevelFilter(
    val settingsProvider: () -> TraceStrategyConfig,
) : Strategy2 {

    override fun accept(event: TraceEvent2): Boolean {
        settingsProvider.invoke()
        // The comparison ignores case and uses an invariant locale. For example, "warn" maps to
        // WARN, while an unknown string such as "trace" falls back to DEBUG.
        val eventLevel = event.level.uppercase().let {
            when (it) {
                "ERROR" -> Level.ERROR
                "WARN" -> Level.WARN
                "INFO" -> Level.INFO
                "DEBUG" -> Level.DEBUG
                else -> null
            }
        } ?: Level.DEBUG

        return eventLevel.value >= settingsProvider.invoke().minLevel
    }
}
