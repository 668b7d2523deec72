/*
 * When invoked with a possibly null proxy, asks the sticker entity to fetch effects for both the
 * primary and backup resource ids. The ids and the proxy are handed on to the completion callback.
 */
package app.ui

import com.bytedance.android.live.effect.playentity.StickerEffectEntity

import kotlin.jvm.internal.AwS26S2200000_26
import kotlin.jvm.internal.Lambda

class FetchStickerEffectLambda(
    val entity: StickerEffectEntity,
    val resourceId: String,
    val backupResourceId: String
) : Lambda<Unit>(1), Function1<WeakProxy?, Unit> {
    override fun invoke(proxy: WeakProxy?) {
        entity.fetchEffects(
            ListUtils.toList(resourceId, backupResourceId),
            AwS26S2200000_26(entity, resourceId, backupResourceId, proxy, 1)
        )
    }
}
