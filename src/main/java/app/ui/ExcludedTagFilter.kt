/*
 * Rejects an event whose name is in the settings' business block list, read again on each call.
 */
package app.ui

class ExcludedTagFilter(
    val settingsProvider: () -> TraceStrategyConfig,
) : Strategy2 {

    override fun accept(event: TraceEvent2): Boolean {
        return event.eventName !in settingsProvider.invoke().businessBlockList
    }
}
