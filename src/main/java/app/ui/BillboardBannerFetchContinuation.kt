/*
 * Runs the helper's banner-effect lookup inside a named trace section, passing the three strings
 * through in their given order and returning whatever effect the helper yields.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class BillboardBannerFetchContinuation(
    private val effectHelper: EcEffectHelper,
    private val extra1: String,
    private val extra2: String,
    private val extra3: String
) {
    suspend fun run(): LiveEffect? {
        TraceSection.begin("BillboardBizUtil@87f0.getBannerEffect\$2")
        val result = effectHelper.getBannerEffect(extra1, extra2, extra3)
        TraceSection.end("BillboardBizUtil@87f0.getBannerEffect\$2")
        return result
    }
}
