/*
 * Handles the choice of an installment plan on a payment cell. It turns the plan into a
 * PaymentInfo and merges it into the current selection when that selection is mergeable. It then
 * either asks the order view model to recalculate or just updates the selection. For CCI-all
 * methods the plan is applied to the callbacks' existing payment info; for other methods a new
 * selected info is built from the cell's method.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsRecommendTargetPaymentMethodSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspInstallmentRecomendDuoButtonSettings

class InstallmentClickHandler2(
    private val callbacks: PaymentCellCallbacks,
    private val cell: PaymentInfoCell2,
    private val method: PaymentMethod
) : kotlin.jvm.functions.Function2<InstallmentPlan?, Boolean, Unit> {
    override fun invoke(plan: InstallmentPlan?, isRecommend: Boolean) {
        // The placeholder balance plan counts as no plan selected
        val plan2 = if (plan?.tenure == "client_dummy_balance") null else plan

        var info: PaymentInfo? = null

        // The branch follows the id recorded in the callbacks' payment info, not method.id, so the
        // two can disagree.
        val methodId = callbacks.paymentInfo?.paymentMethodInfo?.id
        val isCciAll = InstallmentInfoHelper.isCciAllId(methodId)


		// A null plan2, from the dummy balance tenure or a missing plan, is passed to either path
		// as it is.
		if (isCciAll) {
            cell.onInstallmentPlanChanged()
			info = PaymentInfoViewModel.applyInstallmentPlan(plan2, callbacks.paymentInfo)
		} else {
			info = cell.orderSubmitViewModel().createSelectedPaymentInfo(method, plan2, source = "installment click")
		}
        val currentInfo = cell.orderSubmitViewModel().currentPaymentInfo
        // The current info is the merge base. With no current info, or one that is not mergeable,
        // the newly built info is used unchanged.
        if (currentInfo != null && currentInfo.isMergeable()) {
            info = cell.orderSubmitViewModel().mergePaymentInfo(info, true, currentInfo)
        }

        // Only methods with CCI promotion or independent pricing go to recalculatePaymentInfo,
        // which also takes the duo-button flag; all other methods go to updatePaymentInfo.
        if (method.isCciPromotionEnabled() || InstallmentRules.isIndependentPricingMethod(InstallmentRules, method)) {
            // The duo button is only offered for a recommended plan when enabled by settings
            val isDuoEnableSetting = EcomOspInstallmentRecomendDuoButtonSettings.getConfig().enableDuoButton ||
                PipoTtsRecommendTargetPaymentMethodSettings.isTargetMethod(method.id)
            // Both conditions must hold. For example, enableDuoButton true with a plan not picked
            // from a recommendation gives false, and isRecommend true with neither setting on also
            // gives false.
            val isDuoEnable = isRecommend && isDuoEnableSetting

            cell.orderSubmitViewModel().recalculatePaymentInfo(
                info,
                true,
                isDuoButtonEnabled = isDuoEnable
            )
        } else {
            cell.orderSubmitViewModel().updatePaymentInfo(info, source = "installment click")
        }
    }
}
