package app.ui

/**
 * Reads getBoolean(250) once. isEnabled returns that kept flag.
 */
object ConfigHolderThirty {
    val lazyValue by lazy { getBoolean(250) }
    val isEnabled get() = lazyValue
}
