/*
 * Holds one plain Any, created lazily on first CONFIG access.
 */
package app.ui

object StaticConfigHolder {
    @JvmField
    val CONFIG: Lazy<Any> = lazy { Any() }
}
