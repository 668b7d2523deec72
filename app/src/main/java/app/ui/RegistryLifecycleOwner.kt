/*
 * Exposes a LifecycleRegistry, created on first access, as this owner's lifecycle so callers can
 * drive its states.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class RegistryLifecycleOwner : LifecycleOwner {

    val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
