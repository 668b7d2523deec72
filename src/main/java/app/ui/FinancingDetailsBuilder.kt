/*
 * Builds the FinancingDetails for a selected payment method from two downpayment candidates and
 * two plan ids. One downpayment comes from the plan matching the chosen tenure and installment
 * option, the other from the first plan of the same method in the stored list.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Amount
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.FinancingDetails

object FinancingDetailsBuilder {
   /**
    * With elem null, a plan matches only if its tenure and installmentOptionId are both null.
    */
   @JvmStatic
   fun buildFinancingDetails(selectedPaymentMethod: PaymentMethod, elem: PaymentInfo?, data: PaymentMethodsData?): FinancingDetails {
      // Downpayment of the plan matching the selected tenure and installment option
      val downpayment: Amount? = selectedPaymentMethod.installmentInfo?.installmentPlans
         ?.firstOrNull { plan ->
            plan.tenure == elem?.paymentMethodInfo?.tenure &&
               plan.installmentOptionId == elem?.paymentMethodInfo?.installmentOptionId
         }
         ?.downpayment

      // Downpayment of the first plan of the matching stored method
      val storedDownpayment: Amount? = data?.storedMethods
         ?.firstOrNull { it.id == selectedPaymentMethod.id }
         ?.installmentInfo?.installmentPlans
         ?.let { ListUtils.getFirstOrNull(it) }
         ?.downpayment

      // With downpayment enabled the stored method's downpayment goes first and the matching
      // plan's second; otherwise the matching plan's goes first and the second is null.
      val pair: Pair<Amount?, Amount?> = if (elem != null && elem.isDownpaymentEnabled()) {
         Pair(storedDownpayment, downpayment)
      } else {
         Pair(downpayment, null)
      }

      val first: Amount? = pair.first
      val second: Amount? = pair.second
      // The prequalified id comes from the selected method, the chosen plan id from elem.
      val prequalifiedPlanId = selectedPaymentMethod.installmentInfo?.prequalifiedInstallmentPlanId
      val installmentPlanId = elem?.paymentMethodInfo?.installmentPlanId

      return FinancingDetails(first, second, prequalifiedPlanId, installmentPlanId)
   }
}
