/*
 * Decides whether the search video guide may appear for a video and an entry-source string through
 * a chain of early-exit checks. The checks cover basic video filters, an entry gate from the
 * diversion-entrance flags, a product-recall and sale-intent gate from the sale-intent flags, and
 * author and anchor checks.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isSelfSee
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object GuideEligibility2 {

    @JvmStatic
    fun shouldShow(aweme: Aweme?, str: String): Boolean {
        if (aweme == null) return false
        if (aweme.isAd || aweme.isSelfSee() || str.length == 0) return false

        val newInfraEnabled = EcSearchDiversionEntranceHolder.enabled
        val newInfraFilterEnabled = EcSearchDiversionEntranceHolder.filterEnabled
        val entranceFilterList = EcSearchDiversionEntranceHolder.enterFromFilter

        // With the entrance flag on, the string passes if filtering is off, if it is listed, or if
        // it equals "homepage_hot". With the flag off but filtering on and a non-empty list, only
        // listing counts; otherwise only "homepage_hot" passes.
        val newInfraPass = if (newInfraEnabled) {
            !newInfraFilterEnabled || (CollectionUtils.isNotEmpty(entranceFilterList) && entranceFilterList!!.contains(str)) || str == "homepage_hot"
        } else if (newInfraFilterEnabled && CollectionUtils.isNotEmpty(entranceFilterList)) {
            entranceFilterList!!.contains(str)
        } else {
            str == "homepage_hot"
        }
        if (!newInfraPass) return false

        if (str.length == 0) return false

        val sdEnabled = SaleIntentDebugFlag.enabled
        val sdEnterList = SaleIntentDebugFlag.enterFromFilter
        val sdTttDisabled = SaleIntentDebugFlag.tttFilterDisabled
        val sdSaleIntentFilter = SaleIntentDebugFlag.saleIntentFilter

        // With a non-empty list, a listed source needs sale intent at or above the threshold and a
        // positive recall type unless that check is disabled, while an unlisted source needs only
        // a positive recall type. With an empty list, both checks apply, and with the flag off
        // only the recall check applies.
        if (sdEnabled) {
            val saleIntent = EcSearchVideoGuideHelper.getSaleIntent(
                EcSearchVideoGuideHelper, aweme
            )
            if (CollectionUtils.isNotEmpty(sdEnterList)) {
                if (sdEnterList!!.contains(str)) {
                    if ((sdTttDisabled || aweme.productRecallType > 0) && saleIntent >= sdSaleIntentFilter) {
                        // passes
                    } else {
                        return false
                    }
                } else if (aweme.productRecallType <= 0) {
                    return false
                }
            } else if (!sdTttDisabled && aweme.productRecallType <= 0) {
                return false
            } else if (saleIntent < sdSaleIntentFilter) {
                return false
            }
        } else if (aweme.productRecallType <= 0) {
            return false
        }

        // The video also must not be the current user's own, and its anchor must not be hidden.
        return aweme.authorUid != CurrentUserHelperKt.getCurrentUid() &&
            !ServiceManager.get().getService(IECommerceAnchorService::class.java).isAnchorHidden(aweme)
    }
}
