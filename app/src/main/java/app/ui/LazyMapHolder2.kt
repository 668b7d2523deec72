/*
 * Subclasses share one string-keyed map, built on first access through mapLazy or getMap.
 */
package app.ui

abstract class LazyMapHolder2<T> {
    val mapLazy = lazy { mutableMapOf<String, T>() }

    fun getMap(): Map<String, T> = mapLazy.value
}
