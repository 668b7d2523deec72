/*
 * Caches the secondary key from placeholderBackup() once, defaulting to an empty string.
 */
package app.ui

object ConfigKeyC {

    val keyC by lazy {
        placeholderBackup()?.secondaryKey() ?: ""
    }
}
