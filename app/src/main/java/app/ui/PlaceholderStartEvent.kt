package app.ui

/**
 * The step of a navigation at which the SAF placeholder overlay shows.
 */
enum class PlaceholderStartEvent {
    ON_NAVIGATE_CALLED
}
