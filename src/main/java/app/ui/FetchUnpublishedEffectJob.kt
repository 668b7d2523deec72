/*
 * Loads one unpublished effect through the holder's template service and wraps it in a
 * MobileEffect. It returns null when the call or its `checkValid` throws anything.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect
import com.ss.android.ugc.profile.business.effect.adapter.EffectProfileViewHolder

class FetchUnpublishedEffectJob(
    private val holder: EffectProfileViewHolder,
    private val effectId: String,
) {
    suspend fun fetch(): MobileEffect? = try {
        val response = holder.templateService.getUnpublishedEffect(effectId)
        response.checkValid()
        MobileEffect(response.effect, response.moderationStatus, null, 4)
    } catch (err: Throwable) {
        null
    }
}
