/*
 * Exposes one shared lazy flag whose computed value is always true.
 */
package app.ui

class LazyHolder6 {
    companion object {
        val lazyValue = lazy { true }
    }
}
