/*
 * Adapts the carousel's propClick method into a FlowCollector, casting each emitted value to
 * EffectClickMobInfo, so any other value, null included, makes emit throw. Equality and hash code
 * come from an adapted function reference to propClick on the same carousel, so two emitters over
 * one carousel compare equal.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

public class PropClickEmitter(val carousel: FullWidthEffectCarouselComponent) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        val info = value as EffectClickMobInfo
        carousel.propClick(info)
    }

    override fun getFunctionDelegate(): Function<*> {
        return AdaptedFunctionReference(2, carousel, FullWidthEffectCarouselComponent::class.java, "propClick",
            "propClick(Lcom/ss/android/ugc/slideslip/et/EffectClickMobInfo;)V", 4)
    }

    // Two emitters are equal when they adapt the same function reference
    override fun equals(other: Any?): Boolean {
        return other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
