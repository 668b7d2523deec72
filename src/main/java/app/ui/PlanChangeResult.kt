package app.ui

import com.bytedance.android.live.base.model.user.SubscribeBadge

/**
 * Holds a badge and toast text, both empty by default.
 */
data class PlanChangeResult(var subscribeBadge: SubscribeBadge? = null, var toastMessage: String = "") {
    // Printed under the shared order-check result name.
    override fun toString(): String =
        "UnifiedCheckOrderResult(subscribeBadge=$subscribeBadge, toastMessage=$toastMessage)"
}
