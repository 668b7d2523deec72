package app.ui

/**
 * Reads getInt(1272) once. lazyValueInt reruns toInt on the kept value at each call and never
 * reads it again.
 */
object ConfigHolderSeven {
    val lazyValue by lazy { getInt(1272) }
    val lazyValueInt get() = lazyValue.toInt()
}
