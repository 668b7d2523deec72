/*
 * Wraps the helper's banner-effect lookup in a named trace section, forwarding the three strings
 * in order and returning the helper's effect as is.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class EffectBannerFetchContinuation(
    private val effectHelper: EcEffectHelper,
    private val extra1: String,
    private val extra2: String,
    private val extra3: String
) {
    suspend fun run(): LiveEffect? {
        TraceSection.begin("EffectBillboardBizUtil@5be6.getBannerEffect\$2")
        val result = effectHelper.getBannerEffect(extra1, extra2, extra3)
        TraceSection.end("EffectBillboardBizUtil@5be6.getBannerEffect\$2")
        return result
    }
}
