/*
 * Holds Repository4.settings lazily, resolving it only on first access.
 */
package app.ui

object ChatSettings {
    val settings = lazy { Repository4.settings }
}
