/*
 * Property delegate that returns a feature's SPI implementation only when the feature is
 * available, and null otherwise. It applies FeatureChecker's rules to the feature itself, but asks
 * the companion-held FeatureChecker about parents, so every delegate shares that checker's cache.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.debug.api.IFeatureDebugSwitch
import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature
import kotlin.reflect.KProperty

/**
 * Feature 值解析委托。
 */
class FeatureValueDelegate<T>(
    private val featureToken: KClassRef2<T>
) : PropertyDelegate<Any?, T> {

    private val valueHolder = LazyFactory2.create { pluggableSpiForReal(ClassResolver.resolve(featureToken)) }
    private val featureAnnotation = LazyFactory2.create { ClassResolver.resolve(featureToken).getAnnotation(Feature::class.java) }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        // Without an implementation the result is null, whatever the switch or parents say.
        if (valueHolder.getValue() == null) return null

        // Unlike FeatureChecker, a type with no Feature annotation still yields its
        // implementation.
        val feature = featureAnnotation.getValue() ?: return valueHolder.getValue()
        val debugSwitch = debugSwitchHolder.getValue()
        if (debugSwitch != null) {
            if (debugSwitch.isFeatureEnabled(feature.id)) return valueHolder.getValue()
        }

        val parents = feature.parents.toTypes()
        if (parents.isEmpty()) return valueHolder.getValue()

        return when (feature.dependencyMode) {
            DependencyMode.ALL -> if (parents.all { featureChecker.getValue().checkCached(it) }) {
                valueHolder.getValue()
            } else null
            DependencyMode.ANY -> if (parents.any { featureChecker.getValue().checkCached(it) }) {
                valueHolder.getValue()
            } else null
        }
    }

    companion object {
        /**
         * Resolved only when TokenGate reports a local test; otherwise it is null and the debug
         * override never applies.
         */
        private val debugSwitchHolder = LazyFactory2.create {
            if (!TokenGate.isLocalTest()) null
            else TokenResolver.getInstance().ref(IFeatureDebugSwitch::class.java)
        }

        private val featureChecker = LazyFactory2.create {
            FeatureChecker(debugSwitchHolder.getValue())
        }
    }
}
