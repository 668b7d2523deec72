/*
 * Holds one lazily created MattingModeHolder, built on first access through cachedLazy.
 */
package app.ui

class MattingModeHolder {
    companion object {
        @JvmField
        val cachedLazy: Lazy<MattingModeHolder> = lazy {
            MattingModeHolder()
        }
    }
}
