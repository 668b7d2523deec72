package app.ui

/**
 * The step of a navigation at which the SAF placeholder overlay goes away.
 */
enum class PlaceholderEndEvent {
    ON_TO_FRAGMENT_RESUMED
}
