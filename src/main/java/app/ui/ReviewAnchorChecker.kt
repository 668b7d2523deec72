/*
 * Runs its checks in order and returns false at the first one that fails: a flag chosen by ad
 * status, then whether the viewer is the author, then the anchor count, then the parsed product
 * list.
 */
package app.ui

import android.os.SystemClock

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfo
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid

/**
 * Checks whether the switch is on, the viewer is not the author and the single anchored
 * product of the aweme has at least one review.
 */
object ReviewAnchorChecker {
    fun hasReviewProduct(aweme: Aweme?): Boolean {
        // Ads read AdAnchorFlag and everything else reads AnchorFlag. A null aweme counts as not
        // an ad, so its flag is read before the null check below.
        val anchorFlag = if (aweme?.isAd == true) {
            AdAnchorFlag.value
        } else {
            AnchorFlag.value
        }
        // Only the value 1 turns the feature on; any other value returns false.
        val productWithReviewsTabSchemaEnabled = anchorFlag == 1
        if (!productWithReviewsTabSchemaEnabled) return false
        if (aweme == null) return false

        val authorUid = aweme.authorUid
        // Resolve the account service, through the plugin loader when it is enabled
        val accountService: IECommerceHostService?
        if (MonsterPluginConfig.isEnabled()) {
            ServiceHub.ensureInit()
            val startTime = SystemClock.elapsedRealtime()
            accountService = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                startTime,
                1,
                IAccountDependencyService::class.java.name,
                accountService?.javaClass?.name,
                accountService != null
            )
        } else {
            ServiceHub.ensureInit()
            accountService = ServiceHub.loader.getService(IAccountDependencyService::class.java)
        }
        // Viewers looking at their own video never get the reviews anchor.
        if (authorUid == (accountService as IAccountDependencyService).userId) return false

        val isCommerceSchemaEnabled = aweme.awemeRawAd?.ecommerceInfo?.reviewsTabAnchor != null
        // Passes with exactly one anchor, or with any anchor count when the ad carries a reviews
        // tab anchor. For example, two anchors and no reviews tab anchor return false.
        val isMultiAnchorsAvailable = aweme.anchors?.size == 1 || isCommerceSchemaEnabled
        if (!isMultiAnchorsAvailable) return false

        // Pid anchors are parsed only for ads that have a reviews tab anchor; every other case
        // uses ESC anchors.
        val productInfos = if (aweme.isAd && isCommerceSchemaEnabled) {
            AnchorBizUtils.parsePidAnchors(aweme)
        } else {
            AnchorBizUtils.parseESCAnchors(aweme)
        }
        if (productInfos == null || productInfos.size != 1) return false

        val productInfo = ListProtector.get(productInfos, 0) as AnchorProductInfo
        // A null or zero review count gives false; a count of 3 gives true.
        return productInfo.reviewNum?.let { it > 0 } ?: false
    }
}
