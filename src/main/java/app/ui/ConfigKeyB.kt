/*
 * Caches placeholder()'s secondary key once; any null yields an empty string.
 */
package app.ui

object ConfigKeyB {

    val keyB by lazy {
        placeholder()?.secondaryKey() ?: ""
    }
}
