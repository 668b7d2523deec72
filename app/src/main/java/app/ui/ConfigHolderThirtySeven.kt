package app.ui

/**
 * Reads getBoolean(1054) once. isEnabled returns that kept flag.
 */
object ConfigHolderThirtySeven {
    val lazyValue by lazy { getBoolean(1054) }
    val isEnabled get() = lazyValue
}
