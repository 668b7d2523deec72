/*
 * One lazy value shared by all instances through the companion, yielding null.
 */
package app.ui

class SharedLazyHolder3 {
    companion object {
        public final val lazyValue: kotlin.Lazy<Any?> = lazy<Any?> { null }
    }
}
