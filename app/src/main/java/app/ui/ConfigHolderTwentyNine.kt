package app.ui

/**
 * Reads getBoolean(1288) once. isEnabled returns that kept flag.
 */
object ConfigHolderTwentyNine {
    val lazyValue by lazy { getBoolean(1288) }
    val isEnabled get() = lazyValue
}
