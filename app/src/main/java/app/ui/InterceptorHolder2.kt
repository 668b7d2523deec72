/*
 * Holds a lazily created flag whose value is always true.
 */
package app.ui

object InterceptorHolder2 {
    val enabled = lazy { true }

    val isEnabled: Boolean by enabled
}
