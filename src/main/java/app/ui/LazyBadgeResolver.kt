/*
 * Chooses which gift resource request a badge uses and reports whether a suitable resource is
 * ready, asking GiftResourceManager about readiness.
 */
package app.ui

import com.bytedance.android.livesdk.gift.assets.AssetsModel
import kotlin.jvm.internal.AwS548S0100000_21

class LazyBadgeResolver : ResourceSupportBase() {
    /**
     * Created once per instance through LazyFactory2 from this resolver and the constant 1031.
     */
    @JvmField
    val lazyBadge: DeferredValue2<*> = LazyFactory2.createValue(AwS548S0100000_21(this, 1031))

    /**
     * Tries the distribution-strategy, H264 and Trantor requests in that order. It returns the
     * first one that isReady accepts, and builds each request only after the previous one fails.
     */
    override fun resolveBadge(model: AssetsModel?, chatScenario: Int, badgeResourceSource: Int?): GiftResourceTask? {
        val distribution = ResourceSupportBase.createDistributionStrategyRequest(model, chatScenario, badgeResourceSource)
        if (GiftResourceManager.getInstance().isReady(distribution)) {
            return distribution
        }
        val h264 = ResourceSupportBase.createH264Request(chatScenario, model)
        if (GiftResourceManager.getInstance().isReady(h264)) {
            return h264
        }
        val trantor = ResourceSupportBase.createTrantorRequest(chatScenario, model)
        if (GiftResourceManager.getInstance().isReady(trantor)) {
            return trantor
        }
        // When none is ready, the crop request is returned without a readiness check, or the H264
        // request if no crop request can be built.
        return ResourceSupportBase.createCropRequest(chatScenario, model) ?: h264
    }

    /**
     * Uses scenario 0. A buildable distribution request is the only one checked. Otherwise each
     * buildable crop, Trantor and H264 request is checked. The result is false when none is ready
     * or none can be built.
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
