package app.ui

import app.ui.LazyFactory2.createLazy

object NestedCountRegistry {
    /**
     * Counts keyed by two strings; counters and countersLazy are separate maps.
     */
    val counters = mutableMapOf<String, MutableMap<String, MutableMap<String, Int>>>()
    val countersLazy: Lazy<MutableMap<String, MutableMap<String, MutableMap<String, Int>>>> = createLazy {
        mutableMapOf<String, MutableMap<String, MutableMap<String, Int>>>()
    }
}
