/*
 * Holds a per-instance lazy value whose initializer yields null.
 */
package app.ui

class LazyValueHolder5 {
    public final val lazyValue: kotlin.Lazy<Any?> = lazy<Any?> { null }

}
