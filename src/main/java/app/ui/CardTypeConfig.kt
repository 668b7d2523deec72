/*
 * Tracked card types: a remote list read once lazily, else the defaults.
 */
package app.ui

object CardTypeConfig {
    val remoteCardTypes: Lazy<IntArray?> = lazy { RemoteCardTypeSettings.getCardTypes() }

    val defaultCardTypes: IntArray = intArrayOf(110, 111)
}
