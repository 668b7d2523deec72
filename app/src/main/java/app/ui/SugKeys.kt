/*
 * Holds two lazily created, mutable string key lists shared across the process.
 */
package app.ui

internal object SugKeys {
    val primaryKeys by lazy { mutableListOf<String>() }

    val secondaryKeys by lazy { mutableListOf<String>() }
}
