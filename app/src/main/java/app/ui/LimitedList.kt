/*
 * Pairs a lazily created item list with a fixed capacity of 4 that callers must enforce
 * themselves.
 */
package app.ui

internal class LimitedList<T> {
    val items by lazy { arrayListOf<T>() }

    val capacity = 4
}
