/*
 * Rejects an event whose name is in the excluded categories, which are read fresh on each call.
 */
package app.ui

class ExcludedCategoryFilter(
    val settingsProvider: () -> TraceStrategyConfig,
) : Strategy2 {

    override fun accept(event: TraceEvent2): Boolean {
        return event.eventName !in settingsProvider.invoke().excludedCategories
    }
}
