package app.ui

/**
 * Reads getBoolean(1245) once. isEnabled returns that kept flag.
 */
object ConfigHolderThirtyFour {
    val lazyValue by lazy { getBoolean(1245) }
    val isEnabled get() = lazyValue
}
