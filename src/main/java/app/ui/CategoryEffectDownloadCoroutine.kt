/*
 * Suspends until the effect repository finishes fetching one effect. The listener is given the
 * category key, the effect and the continuation, so it can resume with a sticker/effect pair or
 * null.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import kotlin.coroutines.suspendCoroutine

public suspend fun downloadCategoryEffect(response: EffectCategoryResponse, effect: Effect): Pair<StickerParams, Effect>? {
    TraceSection.begin("ChangeAvatarCreateInfoStickerUtils@2cef.fetchAvatarInfoSticker\$2\$1\$onSuccess\$1\$1\$1\$1")
    val categoryKey = response.key
    return suspendCoroutine<Pair<StickerParams, Effect>?> { continuation ->
        EffectRepository10.instance().fetchEffect(effect, EffectDownloadListener(categoryKey, effect, continuation))
    }.also {
        TraceSection.end("ChangeAvatarCreateInfoStickerUtils@2cef.fetchAvatarInfoSticker\$2\$1\$onSuccess\$1\$1\$1\$1")
    }
}
