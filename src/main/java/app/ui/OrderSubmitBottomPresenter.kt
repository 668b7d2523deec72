/*
 * Computes the bottom bar's visibility, submit enablement, button text and style, and item count
 * text, and writes them into the OspBottomViewModel state. The application Context used for string
 * resources is obtained once, at construction, from an application dependency service chosen by a
 * switch gate. updateButtonState classifies the page into a BottomStatus from address and payment
 * state. From that status, an experiment and whether the bottom is hidden, it derives canSubmit,
 * then picks a payment button style, a prompt message or the bill's button text. onSubmitStarted
 * runs both updates, while onSubmitFinished runs only the button update.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.tiktok.lite.R

class OrderSubmitBottomPresenter : AssemPresenter<OspBottomViewModel>(), BottomSubmitListener {
    val context: Context

    /**
     * Both branches initialize ServiceLocator first. The gated branch creates the service through
     * the plugin factory and reports timing; the other reads it from the registry. The cast throws
     * if the service is null or of another type, so construction fails instead of leaving context
     * unset.
     */
    init {
        val applicationDependencyService: IECommerceHostService? = if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.instance.init()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val createIApplicationDependencyServicebyMonsterPlugin = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            // Timing starts from the elapsedRealtime captured just before the factory call. The
            // implementation class name is null and the success flag is false when creation
            // returned null.
            MonitorReporter.reportTiming(
                elapsedRealtime, 1, IApplicationDependencyService::class.java!!.getName(),
                if (createIApplicationDependencyServicebyMonsterPlugin != null) createIApplicationDependencyServicebyMonsterPlugin!!.javaClass!!.getName() else null,
                createIApplicationDependencyServicebyMonsterPlugin != null
            )
            createIApplicationDependencyServicebyMonsterPlugin
        } else {
            ServiceLocator.instance.init()
            ServiceLocator.registry.get(IApplicationDependencyService::class.java)
        }
        context = (applicationDependencyService as IApplicationDependencyService).applicationContext
    }

    fun updateButtonState(state: OrderSubmitState, viewModel: OrderSubmitAssemViewModel) {
        val isVisible = BooleanHolder().apply {
            element = true
        }
        // Only a false override hides the bottom; any other value leaves it visible.
        if (state.visibleOverride == false) {
            isVisible.element = false
        }
        val checkoutHeight = DimensionUtils.toPx((44))
        val canSubmit = BooleanHolder()
        // Readiness is read from viewModel.state, not the state argument. All four checks must
        // pass, and they short-circuit left to right, so isInstallmentPlanMatched only ever
        // receives non-null payment info.
        val currentState = viewModel.state
        val paymentInfo = currentState.paymentInfo
        val canSubmitValue = currentState.hasAvailableOrders &&
                paymentInfo != null &&
                isInstallmentPlanMatched(paymentInfo) &&
                viewModel.isPaymentValid()

        // The first matching case wins: a missing address (flag false and addressState empty)
        // outranks an invalid address, which outranks the payment checks. For example, with a
        // valid address and a selected, valid payment, the status is ALL when canSubmitValue is
        // true and OTHER when it is false.
        val bottomStatus = when {
            !currentState.hasAddress && viewModel.addressState.isEmpty() -> BottomStatus.NO_ADDRESS
            currentState.addressInfo?.isAddressValid == false -> BottomStatus.INVALID_ADDRESS
            currentState.paymentInfo?.isPaymentSelected() == true -> if (currentState.paymentInfo?.isValid == true) {
                if (canSubmitValue) BottomStatus.ALL else BottomStatus.OTHER
            } else {
                BottomStatus.INVALID_PAYMENT
            }

            else -> BottomStatus.NO_PAYMENT
        }

        val allConditionMatched = (bottomStatus == BottomStatus.ALL)
        // A hidden bottom always disables submit. Under the experiment, NO_ADDRESS, NO_PAYMENT and
        // INVALID_PAYMENT keep the button tappable and INVALID_ADDRESS disables it. Without the
        // experiment, only ALL enables submit.
        val finalCanSubmit = when {
            this.viewModel.isBottomHidden -> false
            BottomButtonExperiment.isEnabled() -> when (bottomStatus) {
                BottomStatus.NO_ADDRESS,
                BottomStatus.NO_PAYMENT,
                BottomStatus.INVALID_PAYMENT -> true
                BottomStatus.INVALID_ADDRESS -> false
                else -> allConditionMatched
            }

            else -> allConditionMatched
        }
        canSubmit.element = finalCanSubmit

        // A prompt message appears only for experiment variant 1 and a status other than ALL;
        // OTHER and INVALID_ADDRESS get no message.
        val message = when {
            BottomButtonExperiment.getVariant() != 1 || allConditionMatched -> null
            bottomStatus == BottomStatus.NO_ADDRESS -> context.getString(R.string.hwz)
            bottomStatus == BottomStatus.INVALID_PAYMENT ||
                    bottomStatus == BottomStatus.NO_PAYMENT -> context.getString(R.string.hx0)
            else -> null
        }

        val buttonStyle = PaymentButtonStyler.buildButtonStyle(state.paymentInfo, allConditionMatched)

        // A non-null button style takes precedence and leaves btnState null. Otherwise a message
        // outranks the bill's button text, which falls back to an empty string. The subtext area
        // is kept only when all conditions match and benefitEmphasisStyle equals 3.
        val btnState = if (buttonStyle != null) {
            null
        } else if (message != null) {
            ButtonState(text = message)
        } else {
            val orderSubmitVM = viewModel
            val billInfo = orderSubmitVM.billInfo
            ButtonState(
                text = billInfo?.placeOrderButtonText?.value ?: "",
                subtextArea = if (allConditionMatched && billInfo?.ospPlaceOrderButton?.benefitEmphasisStyle == 3)
                    billInfo?.ospPlaceOrderButton?.subtextArea
                else null,
                iconRes = if (StrengthenPaymentButton.isEnabled()) R.raw.icon_shield_tick else null
            )
        }

        this.viewModel.setState {
            copy(
                isVisible = isVisible.element,
                checkoutHeight = checkoutHeight,
                canSubmit = canSubmit.element,
                btnState = btnState,
                buttonStyle = buttonStyle
            )
        }
    }

    // With installment checks on, a chosen installment offer only counts when the selected plan is one of its plans.
    private fun isInstallmentPlanMatched(paymentInfo: PaymentInfo): Boolean {
        // Returns true when the check is off, when no payment method is chosen, or when the method
        // has neither installmentInfo nor a first list entry. installmentInfo is preferred over
        // the list's first item. Otherwise tenure and plan id must both be present and match the
        // same plan: a tenure of 6 paired with the id of a plan whose tenure is 12 fails.
        if (!InstallmentCheckSetting.isEnabled()) return true
        val paymentMethod = paymentInfo.paymentMethod ?: return true
        val installmentInfo = paymentMethod.installmentInfo
            ?: paymentMethod.installmentInfoList?.let { CollectionHelper.firstItem(it) }
            ?: return true
        val tenure = paymentInfo.paymentMethodInfo?.tenure
        val installmentPlanId = paymentInfo.paymentMethodInfo?.installmentPlanId
        if (tenure == null || installmentPlanId == null) return false
        return installmentInfo.installmentPlans?.any { it.tenure == tenure && it.id == installmentPlanId } == true
    }

    fun updateItemCount(state: OrderSubmitState) {
        // True when the override is true or the bottom is not hidden.
        val isVisible = state.visibleOverride == true || !viewModel.isBottomHidden
        var skuBizUnitText: String? = null
        val skuTotalQuantity = state.skuTotalQuantity
        // Count text is built only for a positive quantity; a null or zero quantity stores
        // skuTotalQuantity as null.
        if (skuTotalQuantity != null && skuTotalQuantity > 0) {
            skuBizUnitText = viewModel.buildItemCountText(skuTotalQuantity).toString()
        }
        viewModel.setState {
            // The whole submit state is also stored in the bottom state.
            copy(isVisible = isVisible, skuTotalQuantity = skuBizUnitText, state = state)
        }
    }

    override fun onSubmitStarted(orderSubmitVM: OrderSubmitAssemViewModel?) {
        // A null view model does nothing. updateItemCount runs second with the same snapshot, so
        // its isVisible replaces the value written by updateButtonState.
        orderSubmitVM?.withState { state ->
            updateButtonState(state, orderSubmitVM)
            updateItemCount(state)
        }
    }

    override fun onSubmitFinished(orderSubmitVM: OrderSubmitAssemViewModel) {
        orderSubmitVM.withState { state ->
            updateButtonState(state, orderSubmitVM)
        }
    }
}
