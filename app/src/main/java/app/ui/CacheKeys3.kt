/*
 * Holds lazily built one-element key arrays, primary and secondary.
 */
package app.ui

object CacheKeys3 {

    val primaryKeys = lazy {
        arrayOf("primary")
    }

    val secondaryKeys = lazy {
        arrayOf("secondary")
    }
}
