package app.ui

/**
 * Reads getBoolean(144) once. isEnabled returns that kept flag.
 */
object ConfigHolderTwentyEight {
    val lazyValue by lazy { getBoolean(144) }
    val isEnabled get() = lazyValue
}
