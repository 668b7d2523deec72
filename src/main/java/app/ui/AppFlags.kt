/*
 * Caches TtLynx.getRelease() on first read and returns that same Int afterwards.
 */
package app.ui

object AppFlags {
    private val valueLazy by lazy { TtLynx.getRelease() }

    @JvmStatic
    val value: Int
        get() = valueLazy
}
