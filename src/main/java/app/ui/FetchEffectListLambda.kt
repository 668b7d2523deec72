/*
 * Takes a fetched effect list and picks the effect that matches the shared effect's primary or
 * backup resource id. It logs that choice and hands it to the entity for dispatch, together with
 * the task, the source, the lifecycle owner and a callback built from the player control box.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.effect.playentity.StickerEffectEntity
import com.bytedance.android.livesdk.model.SharedEffect
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

import kotlin.jvm.internal.AwS553S0100000_26
import kotlin.jvm.internal.Lambda

class FetchEffectListLambda(
    val entity: StickerEffectEntity,
    val sharedEffect: SharedEffect,
    val task: PlaybookTask,
    val source: String,
    val lifecycleOwner: LifecycleOwner,
    val playerControlBox: ValueBox<PlaybookPlayerControl>
) : Lambda<Unit>(1), Function1<List<*>, Unit> {
    override fun invoke(effects: List<*>) {
        // Nothing is looked up or dispatched while the entity's config state is 1.
        if (entity.config.state != 1) {
            val id = sharedEffect.id
            val backupResourceId = sharedEffect.backupResourceId
            val finalEffect: LiveEffect? = entity.findEffect(id, backupResourceId, effects)
            Logger19.i(
                PlayKeyUtils.buildPlayKey(115, entity.config.playId),
                "fetchEffectListInBroadcastResult, resourceId=${sharedEffect.id}" +
                    ", backupResourceId=${sharedEffect.backupResourceId}" +
                    ", finalEffectResourceId=${finalEffect?.resourceId}"
            )
            // finalEffect may be null here, and it is still dispatched; in that case the log above
            // shows null as its resource id.
            entity.dispatchEffect(finalEffect, task, AwS553S0100000_26(playerControlBox, 74), source, lifecycleOwner)
        }
    }
}
