/*
 * Declares what an effect messenger offers: removing by channel id, handling and updating an
 * Effect, keyed listeners, id lookups and a LiveEvent stream of effects.
 */
package app.ui

import com.bytedance.als.LiveEvent
import com.ss.android.ugc.effectmanager.effect.model.Effect

interface EffectMessenger {
    fun removeEffect(channelId: String)
    fun handleEffect(effect: Effect): Boolean
    fun updateEffect(effect: Effect, effectList: List<*>)
    fun registerListener(key: String, callback: (String) -> Unit)
    fun containsEffect(effectId: String): Boolean
    fun getCurrentId(): String
    fun getEffectEvent(): LiveEvent<Effect>
}
