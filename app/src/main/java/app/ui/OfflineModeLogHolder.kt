/*
 * Holds one lazily created Logger23 in a static field.
 */
package app.ui

object OfflineModeLogHolder {
    @JvmField
    val logger: Lazy<Logger23> = lazy { Logger23() }
}
