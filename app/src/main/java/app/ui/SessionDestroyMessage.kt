package app.ui

/**
 * Carries a source string that defaults to "detach" when not passed.
 */
data class SessionDestroyMessage(
    val source: String = "detach"
)
