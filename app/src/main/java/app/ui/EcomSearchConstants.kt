/*
 * Holds a lazily created, initially empty, mutable set of page path strings.
 */
package app.ui

object EcomSearchConstants {

    val ecomPagePaths = lazy {
        hashSetOf<String>()
    }
}
