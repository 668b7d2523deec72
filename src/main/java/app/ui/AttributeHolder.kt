package app.ui

import java.util.HashMap

/**
 * Callers reach one shared instance through lazyInstance, so they all see the same attributes.
 */
class AttributeHolder {
    val attributes: HashMap<String, Any> = HashMap()

    companion object {
        // Shared instance, created on first use.
        @JvmField
        val lazyInstance: DeferredValue<AttributeHolder> = LazyFactory.create { AttributeHolder() }
    }
}
