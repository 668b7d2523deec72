package app.ui

/**
 * Reads getBoolean(102) once. isEnabled returns that kept flag.
 */
object ConfigHolderTwentySeven {
    val lazyValue by lazy { getBoolean(102) }
    val isEnabled get() = lazyValue
}
