/*
 * Holds a volatile ready flag and two lazily created lookup objects.
 */
package app.ui

object ReferFilters {

    @Volatile
    var ready = false

    val filterOne = LazyFactory2.createLazy {
        ArrayLookup59()
    }

    val filterTwo = LazyFactory2.createLazy {
        ArrayLookup62()
    }
}
