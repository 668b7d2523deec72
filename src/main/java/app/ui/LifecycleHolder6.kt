/*
 * Abstract LifecycleOwner that reports its Lifecycle from a field built through
 * LazyFactory2.create; a second field is built the same way.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.AwS552S0100000_25

abstract class LifecycleHolder6 : ValueSupplier2<Any>, LifecycleOwner {

    val lazyRegistry = LazyFactory2.create(AwS552S0100000_25(this, 1586))

    val lazyLifecycleHolder = LazyFactory2.create(AwS552S0100000_25(this, 1585))

    override fun getLifecycle(): Lifecycle {
        // The cast throws ClassCastException if the registry value is not a Lifecycle.
        return lazyRegistry.value as Lifecycle
    }
}
