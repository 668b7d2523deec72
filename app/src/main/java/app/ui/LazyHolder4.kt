/*
 * Holds one string value that is created lazily on first access.
 */
package app.ui

object LazyHolder4 {
    val value = lazy { "locate" }
}
