package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS191S0000000_15

/**
 * Dependency delegate.
 * Resolves a component type from a DiContainer at first property access,
 * caches the result, and falls back to a lazily created instance when none is found.
 */
class LazyDependencyDelegate(
    provider: Function0<*>,
    caseIndex: Int,
) : PropertyDelegate {
    @JvmField val caseIndex: Int = caseIndex
    @JvmField var provider: Function0<*> = provider
    @JvmField var cachedValue: Any? = null
    @JvmField var fallbackValue: Any? = LazyFactory2.createLazy(
        AFwS191S0000000_15.`get$arr$`(
            if (caseIndex != 0) 292 else 291
        ),
    )

    override fun getValue(obj: Any?, property: PropertyInfo): Any? {
        val type: Class<*> = when (caseIndex) {
            0 -> EditorPageContract::class.java
            1 -> PageComponentContract::class.java
            else -> return null
        }
        var result = cachedValue
        if (result == null) {
            // One-time resolve via DiContainer
            val container = provider.invoke() as DiContainer?
            result = container?.resolve(null, type) as ComponentMarker?
            cachedValue = result
            if (result == null) {
                // Fallback to lazy given-instance
                result = (fallbackValue as LazyValue).getValue()
            }
        }
        return result
    }
}
