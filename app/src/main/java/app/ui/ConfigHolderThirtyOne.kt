package app.ui

/**
 * Reads getBoolean(1238) once. isEnabled returns that kept flag.
 */
object ConfigHolderThirtyOne {
    val lazyValue by lazy { getBoolean(1238) }
    val isEnabled get() = lazyValue
}
