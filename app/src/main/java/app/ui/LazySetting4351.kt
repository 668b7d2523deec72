package app.ui

/**
 * The pattern is all letters, so it matches only that literal text.
 */
object LazySetting4351 {

    // built through the project's own lazy factory rather than the standard lazy()
    val value by lazy { "SmileReaderLoggingEnabled".toRegex() }
}
