/*
 * Calls getGuideConfig on first read; NONE mode adds no locking.
 */
package app.ui

object GuideConfigHolder {
    @JvmField
    val lazyConfig = lazy(LazyThreadSafetyMode.NONE, ::getGuideConfig)
}
