/*
 * Compares two installment plans: both null counts as equal, exactly one null as different,
 * otherwise equal only when tenure and installment option id both match.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan

object InstallmentPlanUtils {
    fun isSamePlan(a: InstallmentPlan?, b: InstallmentPlan?): Boolean {
        return if (a == null && b == null) {
            true
        } else if (a == null) {
            false
        } else if (b == null) {
            false
        } else {
            (a.tenure == b.tenure) && (a.installmentOptionId == b.installmentOptionId)
        }
    }
}
