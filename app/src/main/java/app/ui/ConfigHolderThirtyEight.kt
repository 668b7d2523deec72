package app.ui

/**
 * Reads getBoolean(834) once. isEnabled returns that kept flag.
 */
object ConfigHolderThirtyEight {
    val lazyValue by lazy { getBoolean(834) }
    val isEnabled get() = lazyValue
}
