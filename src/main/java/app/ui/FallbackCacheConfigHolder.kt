/*
 * Lazily exposes DefaultCacheConfigHolder.config as settingsKey, the same object reference.
 */
package app.ui

object FallbackCacheConfigHolder {

    val settingsKey by lazy {
        DefaultCacheConfigHolder.config
    }
}
