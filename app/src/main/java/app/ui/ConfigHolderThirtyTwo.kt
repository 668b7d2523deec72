package app.ui

/**
 * Reads getBoolean(1240) once. isEnabled returns that kept flag.
 */
object ConfigHolderThirtyTwo {
    val lazyValue by lazy { getBoolean(1240) }
    val isEnabled get() = lazyValue
}
