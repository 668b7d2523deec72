/*
 * Holds two lazily created InstanceHolder4 objects, one per instance, one shared.
 */
package app.ui

class InstanceHolder4 {
    val lazyValue: Lazy<InstanceHolder4> = lazy { InstanceHolder4() }

    companion object {
        val lazyInstance: Lazy<InstanceHolder4> = lazy { InstanceHolder4() }
    }
}
