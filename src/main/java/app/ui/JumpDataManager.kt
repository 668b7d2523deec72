package app.ui

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.structure.api.ICommerceService

/**
 * Jump data manager for managing current jump data.
 */
class JumpDataManager {

    var currentJumpData: ProductInfo3? = null

    /**
     * Get current jump data, unless it is marked as the last index.
     */
    fun getCurrentJumpData(ad: AwemeRawAd?): ProductInfo3? {
        // Any value other than exactly 1, including a null ad, disables the jump.
        if (ad?.enableJumpToProduct != 1) return null
        // Only a Boolean true counts as last index; other values do not match.
        if (currentJumpData?.jumpResultExtra?.get("isLastIndex") == true) return null
        return currentJumpData
    }

    /**
     * Check if jump to product is enabled for the ad and the current jump data
     * is either absent or marked as the last index.
     */
    fun isJumpToProductEnabled(ad: AwemeRawAd?): Boolean {
        if (ad == null || !AdTypeChecker.isSupportedAd(ad)) return false
        // For a supported ad with the flag at 1, this is true exactly when getCurrentJumpData
        // returns null.
        return ad.enableJumpToProduct == 1 &&
                currentJumpData.let { it == null || it.jumpResultExtra?.get("isLastIndex") == true }
    }

    /**
     * Update current jump data and middle page info.
     */
    fun updateCurrentJumpData(jumpData: ProductInfo3?, ad: AwemeRawAd?) {
        // A null or disabled ad leaves currentJumpData unchanged, so earlier data stays.
        if (ad == null) return
        if (ad.enableJumpToProduct != 1) return
        
        // Passing null clears the stored data, after which isJumpToProductEnabled returns true for
        // a supported ad.
        currentJumpData = jumpData
        
        // 如果有有效的 webUrl，尝试更新中间页信息
        val webUrl = jumpData?.webUrl
        // Mid-page info is updated only when there is a webUrl and a middle page model; otherwise
        // it is left as it was.
        if (webUrl != null && ad.leftSlideMiddlePageModel != null) {
            val useRealMiddlePage = ad.leftSlideMiddlePageModel.bocUseRealMiddlePage
            val creativeRegistry = ServiceManager.get()
                .getService(ICommerceService::class.java)
                .getLandPageService()
                .findRegistry(CreativeRegistry::class.java)

            // With a real middle page, the first argument is 2 and the first URL is webUrl.
            // Without one, they are 0 and null.
            creativeRegistry?.updateMidPageInfo(
                creativeId = ad.creativeIdStr,
                midPageInfo = MidPageAdInfo(
                    if (useRealMiddlePage) 2 else 0,
                    0,
                    2,
                    if (useRealMiddlePage) webUrl else null,
                    webUrl,
                    ad.leftSlideMiddlePageModel.middlePageJumpType == 0,
                    useRealMiddlePage
                )
            )
        }
    }
}
