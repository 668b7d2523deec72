/*
 * Holds a shared three-level map of string keys to integer counts, one created eagerly and one
 * lazily on first access.
 */
package app.ui

object NestedCountRegistry {
    val counters = mutableMapOf<String, MutableMap<String, MutableMap<String, Int>>>()
    val countersLazy: Lazy<MutableMap<String, MutableMap<String, MutableMap<String, Int>>>> = lazy {
        mutableMapOf<String, MutableMap<String, MutableMap<String, Int>>>()
    }
}
