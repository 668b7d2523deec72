package app.ui

import com.bytedance.android.livesdk.gift.assets.AssetsModel
import kotlin.jvm.internal.AFwS205S0000000_26

class PrimaryBadgeResolver : ResourceSupportBase() {
    override fun resolveBadge(model: AssetsModel?, chatScenario: Int, badgeResourceSource: Int?): GiftResourceTask? {
        ResourceSupportBase.createDistributionStrategyRequest(model, chatScenario, badgeResourceSource)?.let {
            return it
        }
        ResourceSupportBase.createTrantorCropBvc1Request(chatScenario, model)?.let {
            return it
        }
        ResourceSupportBase.createCropRequest(chatScenario, model)?.let {
            return it
        }
        return ResourceSupportBase.createH264Request(chatScenario, model)
    }

    override fun isResourceAvailable(model: AssetsModel?, badgeResourceSource: Int?): Boolean {
        // Only the first request that can be built is checked
        val distribution = ResourceSupportBase.createDistributionStrategyRequest(model, 0, badgeResourceSource)
        val tasks = if (distribution != null) {
            listOf(distribution)
        } else {
            val trantorCrop = ResourceSupportBase.createTrantorCropBvc1Request(0, model)
            if (trantorCrop != null) {
                listOf(trantorCrop)
            } else {
                val crop = ResourceSupportBase.createCropRequest(0, model)
                if (crop != null) {
                    listOf(crop)
                } else {
                    val h264 = ResourceSupportBase.createH264Request(0, model)
                    if (h264 != null) {
                        listOf(h264)
                    } else {
                        emptyList()
                    }
                }
            }
        }
        for (task in tasks) {
            if (GiftResourceManager.getInstance().isReady(task)) {
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val assetKey: DeferredValue2<String> = LazyFactory2.createValue(AFwS205S0000000_26.`get$arr$`(407))
    }
}
