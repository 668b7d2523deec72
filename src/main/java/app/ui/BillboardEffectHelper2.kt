/*
 * Works with the live effect helper, reached through the live outer service, using banner and
 * multi-billboard resource ids read from settings. Each public function first resolves that helper
 * and gives up with null or false when it is missing. The banner fetch hands off to
 * SeaLiveBannerEffectFetchContinuation. The green-screen fetch turns a preview callback into a
 * suspension.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.settings.TtecLiveBannerResourceIdSettings
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.settings.TtecLiveMultiBillboardResourceIdSettings
import com.ss.android.ugc.aweme.live.ILiveOuterService
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object BillboardEffectHelper2 {
    suspend fun fetchBannerEffect(): LiveEffect? {
        val helper = ecEffectHelper ?: return null
        val bannerCfg = TtecLiveBannerResourceIdSettings.getConfig()
        val resourceId = bannerCfg.resourceId ?: return null
        // Panel and category fall back to fixed defaults, but a missing resource id ends the fetch
        // with null.
        val panel = bannerCfg.panel ?: "live_ec_top_atmosphere"
        val categoryId = bannerCfg.categoryId ?: "top_atmosphere"
        // The lookup runs on DispatcherHolder2.defaultPool, and the caller resumes on its own
        // context after withContext returns.
        return withContext(DispatcherHolder2.defaultPool) {
            SeaLiveBannerEffectFetchContinuation(helper, panel, resourceId, categoryId).run()
        }
    }

    suspend fun fetchGreenScreenPhoto(onError: ((Throwable) -> Unit)?): Any? {
        // Both early exits report through onError, when one is given, before returning null; each
        // message names the lookup that failed.
        val helper = ecEffectHelper ?: run {
            onError?.invoke(Throwable("live.ecEffectExternalHelper service is null"))
            null
        } ?: return null
        val resourceId = TtecLiveMultiBillboardResourceIdSettings.getConfig().photoResourceId ?: run {
            onError?.invoke(Throwable("getPhotoResourceId is null"))
            return null
        }
        helper.getCurrentResourceId()
        // Suspends until loadEffectPreview hands back a preview for the photo resource on the
        // greenscreen panel, then resumes with that preview.
        return suspendCancellableCoroutine { cont ->
            helper.loadEffectPreview(resourceId, "greenscreen") { preview ->
                cont.resume(preview)
            }
        }
    }

    fun isCurrentEffectMultiBillboard(): Boolean {
        val helper = ecEffectHelper ?: return false
        val currentEffect = helper.getEffectByResourceId(helper.getCurrentResourceId())
        val currentId = currentEffect?.resourceId
        val config = TtecLiveMultiBillboardResourceIdSettings.getConfig()
        // True only when the current id passes StringParser.isNotEmpty and equals the template or
        // photo resource id from settings.
        return StringParser.isNotEmpty(currentId) &&
                (currentId == config.templateResourceId || currentId == config.photoResourceId)
    }

    /**
     * The getter has no backing field, so every access walks the service chain again; any missing
     * link yields null.
     */
    private val ecEffectHelper: EcEffectHelper?
        get() {
            val outer = pluggableSpi(ILiveOuterService::class.java) ?: return null
            val service = outer.liveService ?: return null
            return service.ecEffectHelper ?: return null
        }
}
