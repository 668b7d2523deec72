package app.ui

import com.bytedance.android.live.base.model.user.SubscribeBadge

/**
 * Data class containing information for the change in subscription plan callback.
 */
data class PlanChangeSuccessData(
    val secUid: String,
    val subscribeBadge: SubscribeBadge?,
    val subscribePackageId: String,
    val isAutoRenewSub: Boolean = true,
)
