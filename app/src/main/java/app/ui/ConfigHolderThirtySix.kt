package app.ui

/**
 * Reads getBoolean(963) once. isEnabled returns that kept flag.
 */
object ConfigHolderThirtySix {
    val lazyValue by lazy { getBoolean(963) }
    val isEnabled get() = lazyValue
}
