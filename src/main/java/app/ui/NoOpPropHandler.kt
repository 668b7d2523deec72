/*
 * Implements EffectMessenger with fixed answers: effect lists always count as empty, the current
 * id is empty, nothing is accessible, and pin, fetch and remove calls do nothing.
 */
package app.ui

import com.bytedance.als.LiveEvent
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS583S0100000_21

class NoOpPropHandler : EffectMessenger {
    /**
     * Never posted to by this class.
     */
    override val effectEvent: LiveEvent<Effect> = LiveEvent()

    override fun isEffectListEmpty(effectIds: String?) = true
    override fun getCurrentId() = ""
    override fun pinEffect(effect: Effect?, ids: List<String>?) {}
    override fun fetchEffects(effectIds: String?, callback: AwS583S0100000_21) {}
    override fun removeEffect(effectId: String?) {}

    override fun isAccessible(effect: Effect?) = false
}
