/*
 * A state callback that checks the selected payment against three intercept rules, each gated by a
 * setting, before payment starts. The rules run in order (prepaid card, CCDC card not saved,
 * PayPal not saved), and the first match wins. A match sets createOrderInterceptBtnAction with a
 * reason string, logs the same reason through EventTracker, and returns. If no rule matches, the
 * same constructor arguments go to OrderSubmitPaymentAction through viewModel.withState.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

/**
 * 主要用于校验是否支持支付逻辑
 */
class PaymentVerifyAction(
    private val context: Context,
    private val viewModel: OrderSubmitAssemViewModel,
    private val chooseSave: Boolean?,
    private val autoSave: Boolean?,
    private val flowId: Int?,
    private val sourceId: String?
) : Function1<OrderSubmitState, Unit> {
    override fun invoke(it: OrderSubmitState) {
        val currentPaymentInfo = it.paymentInfo
        val paymentMethod = currentPaymentInfo?.paymentMethod
        val paymentMethods = viewModel.billInfo?.paymentMethods
        // Null paymentMethods makes the comparison false, so no intercept happens without bill
        // info.
        if (SettingsManager.LIZ("pipo_tts_intercept_prepaid_when_sns_order", true) &&
            paymentMethod != null &&
            paymentMethod.prepaid &&
            (paymentMethods?.orderTypeBit1() == true)
        ) {
            viewModel.setState { copy(createOrderInterceptBtnAction = OrderIntercept(autoSave, flowId, "prepaid_card")) }
            EventTracker.paypalNotSupportIntercept("prepaid_card")
            return
        }
        // CCDC客户端假绑卡
        if (SettingsManager.LIZ("pipo_tts_intercept_create_order_verify_choose_save", true) &&
            (
                currentPaymentInfo != null &&
                    currentPaymentInfo.paymentMethod?.token.isNullOrEmpty() &&
                    PaymentMethodHelper.isCcdcMethod(currentPaymentInfo.paymentMethod?.id) &&
                    viewModel.billInfo?.paymentMethods?.forceSave == true &&
                    currentPaymentInfo.paymentMethodInfo?.isChooseSave == false &&
                    chooseSave == false
                )
        ) {
            viewModel.setState { copy(createOrderInterceptBtnAction = OrderIntercept(autoSave, flowId, "ccdc_fake_bind_not_choose_save")) }
            EventTracker.paypalNotSupportIntercept("ccdc_fake_bind_not_choose_save")
            return
        }
        // Matches only this single payment method id, with the same forceSave and not-chosen-save
        // conditions as the CCDC rule.
        if (SettingsManager.LIZ("pipo_tts_intercept_paypal_not_save_when_sns_order", true) &&
            currentPaymentInfo?.paymentMethod?.id == "pm_pi_ew_paypal_c_r" &&
            currentPaymentInfo?.paymentMethodInfo?.token.isNullOrEmpty() &&
            currentPaymentInfo?.paymentMethodInfo?.isChooseSave == false &&
            viewModel.billInfo?.paymentMethods?.forceSave == true &&
            chooseSave == false
        ) {
            viewModel.setState { copy(createOrderInterceptBtnAction = OrderIntercept(autoSave, flowId, "paypal_not_choose_save")) }
            EventTracker.paypalNotSupportIntercept("paypal_not_choose_save")
            return
        } else {
            // Reached only when none of the three rules matched.
            viewModel.withState(
                OrderSubmitPaymentAction(
                    context,
                    viewModel,
                    chooseSave,
                    autoSave,
                    flowId,
                    sourceId
                )
            )
        }
    }
}
