package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * LifecycleOwner that provides a lazy instance of [Lifecycle].
 *
 * 提供[Lifecycle]懒加载实例的生命周期拥有者。
 */
class LazyLifecycleOwner : LifecycleOwner {
    /**
     * The registry is built on the first read of lifecycle, not at construction.
     */
    val lifecycleLazy = lazy { LifecycleRegistry(this) }
    override val lifecycle: Lifecycle
        get() = lifecycleLazy.value
}
