/*
 * Finds the live effect service through pluggableSpi, then uses the configured banner and
 * multi-billboard resource ids to load effects or to classify the current one. loadBannerEffect
 * reads the banner settings, fills a missing panel or category with fixed defaults, and fetches on
 * a background pool. loadGreenScreenEffect turns a callback-based fetch into a suspend call and
 * reports setup failures through the optional callback. The two checks compare a resource id with
 * the template and photo ids from the multi-billboard settings.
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

object BillboardEffects {
    /**
     * Returns null when any link of the service chain is missing or no banner resource id is
     * configured, and makes no fetch in those cases.
     */
    suspend fun loadBannerEffect(): LiveEffect? =
        pluggableSpi(ILiveOuterService::class.java)
            ?.getEcommerceService()
            ?.effectService
            ?.let { effectService ->
                val resourceId = TtecLiveBannerResourceIdSettings.config.resourceId ?: return@let null
                val panel = TtecLiveBannerResourceIdSettings.config.panel ?: "live_ec_top_atmosphere"
                val categoryId = TtecLiveBannerResourceIdSettings.config.categoryId ?: "top_atmosphere"
                // The caller resumes with getBannerEffect's result after it runs on
                // FastMainDispatchers.defaultPool.
                withContext(FastMainDispatchers.defaultPool) {
                    effectService.getBannerEffect(
                        resourceId = resourceId,
                        panel = panel,
                        categoryId = categoryId
                    )
                }
            }

    suspend fun loadGreenScreenEffect(
        callback: ((Throwable) -> Unit)?,
    ): LiveEffect? {
        val effectService = pluggableSpi(ILiveOuterService::class.java)
            ?.getEcommerceService()
            ?.effectService
        // Each early exit passes its own Throwable to the callback, if one is given, and returns
        // null. The fetch path never invokes the callback.
        if (effectService == null) {
            callback?.invoke(Throwable("live.ecEffectExternalHelper service is null"))
            return null
        }
        val photoResourceId = TtecLiveMultiBillboardResourceIdSettings.config.photoResourceId ?: run {
            callback?.invoke(Throwable("getPhotoResourceId is null"))
            return null
        }
        // Suspends until fetchEffect calls back, then resumes with result.data.
        return suspendCancellableCoroutine { cont ->
            effectService.currentResourceId
            effectService.fetchEffect(photoResourceId, "greenscreen") { result, _ ->
                cont.resume(result.data)
            }
        }
    }

    fun isMultiBillboardResourceId(resourceId: String?): Boolean {
        val multiBillboardResourceIdConfig = TtecLiveMultiBillboardResourceIdSettings.config
        // A null or empty id never matches. For example, an id equal to the configured
        // photoResourceId gives true, and null gives false.
        return !resourceId.isNullOrEmpty() && (
                resourceId == multiBillboardResourceIdConfig.templateResourceId ||
                        resourceId == multiBillboardResourceIdConfig.photoResourceId)
    }

    fun isCurrentMultiBillboardEffect(): Boolean {
        val effectService = pluggableSpi(ILiveOuterService::class.java)?.getEcommerceService()?.effectService ?: return false
        // If getEffectByResourceId finds no effect, the id is null and the check returns false.
        val currentResourceId = effectService.getEffectByResourceId(effectService.currentResourceId)?.resourceId
        return isMultiBillboardResourceId(currentResourceId)
    }
}
