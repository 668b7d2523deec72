/*
 * Chooses a gift resource request for a badge using a different preference order, and reports
 * whether any suitable resource is ready according to GiftResourceManager.
 */
package app.ui

import com.bytedance.android.livesdk.gift.assets.AssetsModel
import kotlin.jvm.internal.AwS548S0100000_21

class LazyFallbackBadgeResolver : ResourceSupportBase() {
    /**
     * Created once per instance through LazyFactory2 from this resolver and the constant 1032.
     */
    @JvmField
    val lazyBadge: DeferredValue2<*> = LazyFactory2.createValue(AwS548S0100000_21(this, 1032))

    /**
     * Checks the distribution-strategy, Trantor and crop requests in turn and returns the first
     * that isReady accepts. Later requests are built only if earlier ones are not ready.
     */
    override fun resolveBadge(model: AssetsModel?, chatScenario: Int, badgeResourceSource: Int?): GiftResourceTask? {
        val distribution = ResourceSupportBase.createDistributionStrategyRequest(model, chatScenario, badgeResourceSource)
        if (GiftResourceManager.getInstance().isReady(distribution)) {
            return distribution
        }
        val trantor = ResourceSupportBase.createTrantorRequest(chatScenario, model)
        if (GiftResourceManager.getInstance().isReady(trantor)) {
            return trantor
        }
        val crop = ResourceSupportBase.createCropRequest(chatScenario, model)
        if (GiftResourceManager.getInstance().isReady(crop)) {
            return crop
        }
        // The H264 request is returned without any readiness check, and it is null when no H264
        // request can be built.
        return ResourceSupportBase.createH264Request(chatScenario, model)
    }

    /**
     * With scenario 0, only the distribution request is checked when it can be built. Otherwise
     * any buildable crop, Trantor or H264 request that is ready makes this true, and an empty list
     * gives false.
     */
    override fun isResourceAvailable(model: AssetsModel?, badgeResourceSource: Int?): Boolean {
        val available = mutableListOf<GiftResourceTask>()
        val distribution = ResourceSupportBase.createDistributionStrategyRequest(model, 0, badgeResourceSource)
        if (distribution != null) {
            available.add(distribution)
        } else {
            ResourceSupportBase.createCropRequest(0, model)?.let { available.add(it) }
            ResourceSupportBase.createTrantorRequest(0, model)?.let { available.add(it) }
            ResourceSupportBase.createH264Request(0, model)?.let { available.add(it) }
        }
        for (task in available) {
            if (GiftResourceManager.getInstance().isReady(task)) {
                return true
            }
        }
        return false
    }
}
