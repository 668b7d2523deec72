/*
 * Wraps an optional byte-array bundle used as a Lynx SSR config.
 */
package app.ui

data class LynxSSRConfig(
    val lynxSSRBundle: ByteArray? = null
)
