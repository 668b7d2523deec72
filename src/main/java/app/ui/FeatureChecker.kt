/*
 * Decides whether a feature type is available. It reads the type's Feature annotation, honours the
 * optional debug switch, requires an SPI implementation, and then combines the parents' results
 * under the annotation's dependency mode. checkFeature evaluates one type and reaches parents only
 * through checkCached. checkCached stores results in a plain map and tracks which types are being
 * resolved on the current thread, so that cycles stop.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.debug.api.IFeatureDebugSwitch
import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature

/**
 * Feature 可用性检查器（仅普通缓存，无锁）。
 */
class FeatureChecker(
    private val debugSwitch: IFeatureDebugSwitch?
) {
    private val cache = mutableMapOf<AssemType<*>, Boolean>()
    private val resolving = ThreadLocal<MutableSet<AssemType<*>>>()

    /**
     * A type with no Feature annotation is unavailable, and an enabled debug switch wins before
     * the SPI lookup happens.
     */
    fun checkFeature(type: AssemType<*>): Boolean {
        val feature = ClassResolver.resolve(type).getAnnotation(Feature::class.java)
            ?: return false

        if (debugSwitch != null) {
            if (debugSwitch.isFeatureEnabled(feature.id)) return true
        }

        val spi = pluggableSpiForReal(ClassResolver.resolve(type))
        if (spi == null) return false

        val parents = feature.parents.toTypes()
        if (parents.isEmpty()) return true

        return when (feature.dependencyMode) {
            DependencyMode.ALL -> parents.all { checkCached(it) }
            DependencyMode.ANY -> parents.any { checkCached(it) }
        }
    }

    fun checkCached(type: AssemType<*>): Boolean {
        cache[type]?.let { return it }

        val tls = resolving.get() ?: mutableSetOf<AssemType<*>>().also { resolving.set(it) }
        // A type already on this thread's resolution path counts as unavailable. For example, if A
        // needs B and B needs A, checking A enters B, B finds A in progress and gets false, and
        // that false is cached for B.
        if (type in tls) {
            // Dependency cycle: the path is built but not used further.
            @Suppress("UNUSED_VARIABLE")
            val path = tls.joinToString(" -> ") { ClassResolver.resolve(it).toString() }
            return false
        }

        tls += type
        return try {
            val value = checkFeature(type)
            cache[type] = value
            value
        } finally {
            tls -= type
            if (tls.isEmpty()) {
                resolving.remove()
            }
        }
    }
}
