package app.ui

/**
 * A named event with string parameters, consumed by ExploreEventReporter.
 */
interface ExploreEvent {
    val eventName: String

    val params: Map<String, String>
}
