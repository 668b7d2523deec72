/*
 * Holds a mutable loaded flag and a lazy value whose initializer returns null.
 */
package app.ui

class LazyHolder94 {
    var loaded = false
    val lazyValue = lazy {
        null
    }
}
