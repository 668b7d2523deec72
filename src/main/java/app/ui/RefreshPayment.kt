/*
 * Applies the result of a payment-method refresh to a PaymentViewModel. It builds a new
 * PaymentState from refreshData, overlays the exception details carried by secondResult, publishes
 * that state, and may then start a silent pricing request. The two inputs play different roles:
 * refreshData supplies the methods data, payment info and refresh params, while secondResult
 * supplies only exceptionUX and the data used for pricing. The state is set before the async
 * pricing request starts.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceConfigSettings
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

private suspend fun refreshPayment(
    refreshData: PaymentRefreshData,
    model: PaymentViewModel,
    secondResult: PaymentRefreshData,
    scope: CoroutineScope
) {
    // Opens a trace section that the end call at the bottom closes with the same label.
    TraceSection.begin("PaymentViewModel@e450.refresh$2\$1\$1")
    CoroutineTrace.mark()
    CashierSessionManager.reportWithScene(
        refreshData.paymentMethodsData?.saleRegion,
        "payment_method"
    )
    // The enter params take the fresh methods data only when the anchored-method config allows it.
    // This happens before the state build below reads model.enterParams.
    if (AnchoredPaymentMethodConfig.config().enableUpdateEnterParams) {
        model.enterParams?.paymentData =
            refreshData.paymentMethodsData
    }
    model.lastRefreshInfo = refreshData.refreshParams
    // The state is built from refreshData alone; secondResult is applied in the copy that follows.
    var paymentState: PaymentState = PaymentStateBuilder.build(
        refreshData.bizType, refreshData.paymentMethodsData,
        refreshData.paymentInfo, false, model.enterParams, scope, true, true,
        false
    )
    // This positional copy keeps every field except two. The sixteenth argument becomes -1 when
    // secondResult has an exceptionUX and 0 otherwise, and the seventeenth takes that exceptionUX.
    paymentState = paymentState.copy(
        paymentState.checkedPaymentMethod,
        paymentState.paymentList,
        paymentState.paymentInfo,
        paymentState.systemError,
        paymentState.emailHintVisible,
        paymentState.paymentInfoForThreeStepCache,
        paymentState.paymentInfoForNextStep,
        paymentState.showLoading,
        paymentState.resendPayAction,
        paymentState.scrollUpAction,
        paymentState.scrollUpDistance,
        paymentState.toast,
        paymentState.editBillingAddress,
        paymentState.checkedCreditMethod,
        paymentState.installmentPlanChanged,
        if (secondResult.paymentMethodsData?.exceptionUX != null) -1 else 0,
        secondResult.paymentMethodsData?.exceptionUX,
        paymentState.changeBindCardStatus,
        paymentState.bindCardErrorMsg,
        paymentState.bindCardErrorAction,
        paymentState.chooseSaveStatus,
        paymentState.subPaymentMethodIsChecked,
        paymentState.checkedAnchorPaymentMethod,
        paymentState.summaryPanelStatus,
        paymentState.summary,
        paymentState.dialogContent,
        paymentState.buttonTrigger
    )
    Logger16.log(
        StringBuilder("[gcash] state from api is ").append(paymentState).toString()
    )
    // Publishes the finished state before any pricing request starts.
    model.setState { paymentState }
    if (EcPaymentIndependentPriceConfigSettings.isEnabled()) {
        // A missing secPaySilentPricingRequest counts as true, so the silent request runs unless
        // the config turns it off.
        val secondPayRequest =
            EcPaymentIndependentPriceConfigSettings.config().secPaySilentPricingRequest ?: true
        if (secondPayRequest) {
            model.secondPayPaymentData = secondResult.paymentMethodsData
            // The first flag is true only when secPaySilentLoading is true, and a null value
            // counts as false. Each request gets a fresh random UUID string.
            IndependentPricingHelper.requestPaymentSummaryAsync(
                EcPaymentIndependentPriceConfigSettings.isEnabled() && EcPaymentIndependentPriceConfigSettings.config().secPaySilentLoading ?: false,
                secondResult.paymentMethodsData,
                model.enterParams?.pricingScene,
                model.enterParams?.pricingIds,
                model.enterParams?.pricingExtra, scope, null, false,
                SecondPayTrigger.SECOND_PAY_SILENT.getValue(), UUID.randomUUID().toString(),
                null, 2496,
            )
        }
    }
    TraceSection.end("PaymentViewModel@e450.refresh$2\$1\$1")
}
