package app.ui

/**
 * Reads getInt(1330) once. isEnabled is true only when that value equals 1, so 0, 2 or -1 all give
 * false.
 */
object ConfigHolderFortyOne {
    val lazyValue by lazy { getInt(1330).toInt() }
    val isEnabled get() = lazyValue == 1
}
