/*
 * Holds one lazily built Retrofit client for the add-yours API and fetches a topic sticker,
 * running checkValid on the response before returning it.
 */
package app.ui

import com.ss.android.ugc.tiktok.addyours.api.IAddYoursApiDefinition
import com.ss.android.ugc.tiktok.addyours.model.AddYoursTopicStickerResp

object AddYoursApiProvider {
    /**
     * Created on first access, then reused by every later call.
     */
    private val api by lazy { retrofit.create(IAddYoursApiDefinition::class.java) }

    fun getApi(): IAddYoursApiDefinition = api

    suspend fun fetchTopicSticker(
        challengeId: Long?,
        shotId: String?
    ): AddYoursTopicStickerResp = api.getTopicSticker(challengeId, shotId).also {
        it.checkValid()
    }
}
