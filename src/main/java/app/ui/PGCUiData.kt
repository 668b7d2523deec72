/*
 * Holds the mutable display state for one subscription plan on a purchase screen, covering renewal
 * and offer flags, promotion and price text, and refund, trial, tip and transition-period details.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SubInfo
import com.bytedance.android.livesdk.livesetting.subscription.SubEuRegionSetting
import com.bytedance.android.livesdk.subscribe.model.RefundInfo
import com.bytedance.android.pgcsdk.subscribe.model.PGCSubsTransitionPeriodInfo
import com.bytedance.android.pgcsdk.subscribe.model.PGCTipsInfo

/**
 * Every field has a default, so an empty instance can be built and filled in later. Only
 * isEuRegion is read-only, and it is taken from SubEuRegionSetting when the instance is created.
 */
data class PGCUiData(
    var subInfo: SubInfo? = null,
    var isRenewalScene: Boolean = false,
    var isSelectedRenewPlan: Boolean = false,
    var offerTermString: String = "",
    var isInOfferState: Boolean = false,
    var promotionDesc: String = "",
    var renewalPeriod: Int = 1,
    var refundInfo: RefundInfo? = null,
    var isFreeTrial: Boolean = false,
    var originalPrice: String? = null,
    val isEuRegion: Boolean = SubEuRegionSetting.isEuRegion,
    var pgcTipsInfo: PGCTipsInfo? = null,
    var pgcSubsTransitionPeriodInfo: PGCSubsTransitionPeriodInfo? = null
) {

}
