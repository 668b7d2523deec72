/*
 * Copies order-submit state from an OrderSubmitAssemViewModel into the bottom bar's
 * OspBottomViewModel state when a submit starts or finishes. onSubmitStarted fills in the
 * indemnity insurance fields, the payment fields, the bonus fields with an animation flag, the
 * place-order button and the authorization statement, in that order. It then marks the action
 * complete and reports the action monitor. onSubmitFinished repeats only the payment, button and
 * authorization steps through the same private helpers. Each step reads source state inside
 * withState and writes with a copy-based setState, using holder objects to carry values out of the
 * lambdas.
 */
package app.ui

import android.view.View
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PlaceOrderButtonInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

/**
 * Implements BottomSubmitListener. Here viewModel is the presenter's own OspBottomViewModel, while
 * the submit view model always arrives as a parameter.
 */
class OrderSubmitActionPresenter : AssemPresenter<OspBottomViewModel>(), BottomSubmitListener {

    override fun onSubmitStarted(orderSubmitVM: OrderSubmitAssemViewModel?) {
        // A null view model skips every step, including the completion flag and the monitor report
        // at the end.
        if (orderSubmitVM == null) return
        val indemnityVisible = BooleanHolder()
        // The URL holder starts as an empty string, so the value copied into the bottom state is
        // never null even when no indemnity area exists.
        val indemnityUrl = ValueBox<String>().apply {
            element = ""
        }
        val ratio = IntHolder()
        val shipText = IntHolder()
        val timeout = IntHolder()
        val range = IntHolder()
        val warning = ValueBox<String?>()
        orderSubmitVM.withState { state ->
            val indemnityArea = state.billInfo?.ospButtonInfo?.indemnityInsuranceArea
            if (indemnityArea != null) {
                indemnityVisible.element = true
                // A null URL in the area is stored as an empty string, matching the holder's
                // starting value.
                indemnityUrl.element = indemnityArea.url ?: ""
                ratio.element = indemnityArea.ratio
                shipText.element = indemnityArea.shipText
                timeout.element = indemnityArea.shipTimeFrom
                range.element = indemnityArea.shipTimeTo
                warning.element = indemnityArea.warning
            }
            // setState runs whether or not the area exists. A missing area therefore overwrites
            // earlier indemnity fields with the holders' initial values instead of leaving them in
            // place.
            viewModel.setState {
                copy(
                    indemnityVisible = indemnityVisible.element,
                    indemnityUrl = indemnityUrl.element,
                    indemnityRatio = ratio.element,
                    indemnityShipText = shipText.element,
                    indemnityShipTimeFrom = timeout.element,
                    indemnityShipTimeTo = range.element,
                    indemnityWarning = warning.element
                )
            }
        }
        val paymentInfo = ValueBox<PaymentInfo?>()
        val paymentCradle = IntHolder()
        val discountPrice = BooleanHolder()
        orderSubmitVM.withState { state ->
            applyPaymentState(state, paymentCradle, discountPrice, paymentInfo)
        }
        val bonusText = ValueBox<String?>()
        val bonusRichText = ValueBox<ECRichText?>()
        val bonusAmount = ValueBox<Int>().apply {
            element = 0
        }
        val bonusIcon = ValueBox<String?>()
        val bonusVisible = BooleanHolder()
        val bonusAnimationIcon = ValueBox<String?>()
        var useAnimation = true
        // Reading the setting is guarded: any exception leaves useAnimation at true, which is also
        // the default passed to getBooleanValue.
        try {
            SettingsManager.getInstance()
            useAnimation = SettingsManager.getBooleanValue("ec_osp_bonus_use_animation_enable", true)
        } catch (e: Exception) {
        }
        // The pending flag is consumed only while the bonus animation setting is on.
        val playBonusAnimation = if (useAnimation) {
            val animationPending = orderSubmitVM.animationPending
            // The flag is cleared before canAnimateBonus is checked, so a pending animation is
            // consumed even when the check then refuses it.
            orderSubmitVM.animationPending = false
            animationPending && orderSubmitVM.canAnimateBonus()
        } else {
            false
        }
        orderSubmitVM.withState {
            // Bonus data is read from the view model's billInfo property, not from the state
            // handed to withState.
            val bonusInfo = orderSubmitVM.billInfo?.platformPromotion?.bonusInfo
            if (bonusInfo != null) {
                bonusVisible.element = true
                bonusText.element = bonusInfo.bonusText
                bonusRichText.element = bonusInfo.bonusRichText
                // A null bonus amount is stored as 0.
                bonusAmount.element = bonusInfo.bonusAmount ?: 0
                bonusIcon.element = bonusInfo.icon
                bonusAnimationIcon.element = bonusInfo.animationIcon
            }
            // As with indemnity, the fields are written even when bonusInfo is missing, which sets
            // bonusVisible to false and clears the other bonus values.
            viewModel.setState {
                copy(
                    bonusVisible = bonusVisible.element,
                    bonusText = bonusText.element,
                    bonusRichText = bonusRichText.element,
                    bonusAmount = bonusAmount.element,
                    bonusIcon = bonusIcon.element,
                    bonusAnimationIcon = bonusAnimationIcon.element,
                    playBonusAnimation = playBonusAnimation
                )
            }
        }
        // The button starts enabled; applyPlaceOrderButton can only turn it off, and does so when
        // payment info is missing.
        val buttonEnabled = BooleanHolder().apply {
            element = true
        }
        orderSubmitVM.withState { state ->
            applyPlaceOrderButton(state, orderSubmitVM, buttonEnabled)
        }
        // The statement is read from billInfo outside withState and only applied inside it.
        val authorizationStatement = orderSubmitVM.billInfo?.ospButtonInfo?.authorizationStatement
        orderSubmitVM.withState {
            applyAuthorizationStatement(authorizationStatement)
        }
        // The completion flag and the monitor step and report happen only on the start path, after
        // all five state updates; onSubmitFinished never touches them.
        viewModel.isActionCompleted = true
        viewModel.actionMonitor.markStep(OrderSubmitActionPresenter::class.java.simpleName, "complete_action_impl")
        viewModel.actionMonitor.report()
    }

    companion object {
        @JvmStatic
        fun fromPlaceOrderButton(placeOrderButton: PlaceOrderButtonInfo): ButtonState {
            return ButtonState(
                text = placeOrderButton.buttonText,
                richText = placeOrderButton.buttonTextRichText,
                subtextArea = placeOrderButton.subtextArea,
            )
        }
    }

    /**
     * Allows the bonus animation only when all of these hold: useBonusRedeem is true, bonus info
     * exists, the toast's bonus icon is absent or VISIBLE, an animation icon exists in
     * FlyAnimationHelper or in the bill, and trickPaymentAbnormalStatus is false.
     */
    private fun OrderSubmitAssemViewModel.canAnimateBonus(): Boolean {
        val curBonusInfo = billInfo?.platformPromotion?.bonusInfo
        if (curBonusInfo?.useBonusRedeem != true) return false
        if (billInfo?.platformPromotion?.bonusInfo == null) return false
        val iconView = toastState?.fragment?.bonusIcon
        // A missing icon view does not block the animation; only an existing icon view that is not
        // VISIBLE does.
        if (iconView != null && iconView.visibility != View.VISIBLE) {
            return false
        }
        if (FlyAnimationHelper.animationIcon == null &&
            billInfo?.platformPromotion?.bonusInfo?.animationIcon == null
        ) {
            return false
        }
        return trickPaymentAbnormalStatus == false
    }

    /**
     * Copies the payment info, the payment methods cradle value and isActualPaymentInfo from the
     * submit state into the bottom state, through the holders the caller passes in.
     */
    private fun applyPaymentState(
        state: OrderSubmitState,
        paymentCradle: IntHolder,
        discountPrice: BooleanHolder,
        paymentInfo: ValueBox<PaymentInfo?>
    ) {
        paymentInfo.element = state.paymentInfo
        paymentCradle.element = state.paymentMethodsCradle
        discountPrice.element = state.isActualPaymentInfo
        viewModel.setState {
            copy(
                paymentInfo = paymentInfo.element,
                paymentMethodsCradle = paymentCradle.element,
                isActualPaymentInfo = discountPrice.element
            )
        }
    }

    private fun applyPlaceOrderButton(
        state: OrderSubmitState,
        orderSubmitVM: OrderSubmitAssemViewModel,
        buttonEnabled: BooleanHolder
    ) {
        // canSubmit becomes false when the submit state has no payment info; otherwise it keeps
        // the holder's incoming value.
        if (state.paymentInfo == null) {
            buttonEnabled.element = false
        }
        val placeOrderButtonInfo = orderSubmitVM.billInfo?.ospButtonInfo?.placeOrderButtonInfo
        // btnState is null when the bill has no place-order button info, otherwise it is mapped by
        // fromPlaceOrderButton.
        viewModel.setState {
            copy(
                btnState = placeOrderButtonInfo?.let { fromPlaceOrderButton(it) },
                canSubmit = buttonEnabled.element
            )
        }
    }

    /**
     * The statement is written exactly as given, so a null value clears any earlier statement.
     */
    private fun applyAuthorizationStatement(authorizationStatement: ECRichText?) {
        viewModel.setState {
            copy(authorizationStatement = authorizationStatement)
        }
    }

    /**
     * Refreshes payment, button and authorization in the same order as onSubmitStarted, leaving
     * the indemnity, bonus and completion fields unchanged.
     */
    override fun onSubmitFinished(orderSubmitVM: OrderSubmitAssemViewModel) {
        val paymentInfo = ValueBox<PaymentInfo?>()
        val paymentCradle = IntHolder()
        val discountPrice = BooleanHolder()
        orderSubmitVM.withState { state ->
            applyPaymentState(state, paymentCradle, discountPrice, paymentInfo)
        }
        val buttonEnabled = BooleanHolder().apply {
            element = true
        }
        orderSubmitVM.withState { state ->
            applyPlaceOrderButton(state, orderSubmitVM, buttonEnabled)
        }
        val authorizationStatement = orderSubmitVM.billInfo?.ospButtonInfo?.authorizationStatement
        orderSubmitVM.withState {
            applyAuthorizationStatement(authorizationStatement)
        }
    }
}
