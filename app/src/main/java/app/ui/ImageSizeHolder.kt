/*
 * Holds a lazily created two-element integer array, built on first access.
 */
package app.ui

object ImageSizeHolder {
    @JvmField
    val SIZE_LIMIT = lazy {
        intArrayOf(1920, 1080)
    }
}
