/*
 * Turns an effect-channel response into sticker/effect pairs and hands them to the supplied
 * continuation instead of returning them. One concurrent download starts per category that has
 * effects. Results are then awaited in category order, and pairs that come back null are dropped.
 * The trace section is ended on both exit paths.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

public suspend fun CoroutineScope.fetchAvatarInfoStickers(response: EffectChannelResponse?, continuation: Continuation<List<Pair<StickerParams, Effect>>>): Unit {
    TraceSection.begin("ChangeAvatarCreateInfoStickerUtils@2cef.fetchAvatarInfoSticker\$2\$1\$onSuccess\$1")
    val categories = response?.categoryResponseList
    // A null response or null category list resumes with an empty list and returns at once, so the
    // second resume below is never reached.
    if (categories == null) {
        continuation.resume(emptyList())
        TraceSection.end("ChangeAvatarCreateInfoStickerUtils@2cef.fetchAvatarInfoSticker\$2\$1\$onSuccess\$1")
        return
    }
    // One download per category, using a random effect of that category
    val deferredList = categories.map { category ->
        val effect = category.totalEffects.randomOrNull()
        if (effect != null) {
            async {
                downloadCategoryEffect(category, effect)
            }
        } else null
    }
    val results = ArrayList<Pair<StickerParams, Effect>>()
    deferredList.forEach { deferred ->
        if (deferred != null) {
            // Awaiting in list order keeps results in category order, not completion order. For
            // example, categories A (no effects), B and C give at most [B, C].
            val pair = deferred.await()
            if (pair != null) results.add(pair)
        }
    }
    continuation.resume(results)
    TraceSection.end("ChangeAvatarCreateInfoStickerUtils@2cef.fetchAvatarInfoSticker\$2\$1\$onSuccess\$1")
}
