/*
 * Applies a payment summary result to the shared PaymentMethodsData and reports completion.
 * invokeSuspend stores renderData, its paymentSummary, its service fee token and the captured
 * displayText on data, and has IndependentPricingHelper refresh the methods' pricing. It may post
 * a PaymentPricingDataUpdateEvent, then reports through the callback or a
 * PaymentPricingResultEvent and dismisses the loading dialog. create and invoke give each run a
 * fresh instance with the same captured values. The steps match PaymentPriceQuery except for the
 * fields written and false in place of true in both events.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceConfigSettings;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentRenderData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.PaymentPricingHelper$queryPaymentSummary$1$1$4",
        f = "PaymentPricingHelper.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PaymentSummaryQuery extends _0mlP implements Function2 {

    public final PaymentMethodsData data;
    public final PaymentRenderData renderData;
    public final PaymentMethod selected;
    public final boolean refreshRequested;
    public final String requestId;
    public final ResultCallback callback;
    // Stored as summaryExtra, not as methodsData.displayText, which takes the render data's
    // service fee token instead.
    public final String displayText;

    public PaymentSummaryQuery(
            PaymentMethodsData data,
            PaymentRenderData renderData,
            PaymentMethod selected,
            boolean refreshRequested,
            String requestId,
            ResultCallback callback,
            String displayText,
            _03KS<? super PaymentSummaryQuery> continuation
    ) {
        this.data = data;
        this.renderData = renderData;
        this.selected = selected;
        this.refreshRequested = refreshRequested;
        this.requestId = requestId;
        this.callback = callback;
        this.displayText = displayText;
        super(2, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(Object receiver, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new PaymentSummaryQuery(
                data,
                renderData,
                selected,
                refreshRequested,
                requestId,
                callback,
                displayText,
                (_03KS) continuation
        );
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((a) (Object) create(coroutineScope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PaymentPricingHelper@c559.queryPaymentSummary$1$1$4");
        _07td.LJFF();
        ResultUtils.throwOnFailure(result);
        PaymentMethodsData methodsData = data;
        PaymentRenderData renderData2 = renderData;
        PaymentMethod selectedMethod = selected;
        boolean refreshState = refreshRequested;
        String sourceRequestId = requestId;
        ResultCallback resultCallback = callback;
        String displayText2 = displayText;
        // These writes precede refreshPaymentMethodsPricing, so it receives methodsData with the
        // new summary already attached.
        methodsData.renderData = renderData2;
        methodsData.paymentSummary = renderData2.paymentSummary;
        methodsData.displayText = renderData2.paymentServiceFeeToken;
        methodsData.summaryExtra = displayText2;
        // paymentMethods and paymentMethodsData come from the render data, while the selected
        // method, refresh flag and request id pass through from construction.
        IndependentPricingHelper.refreshPaymentMethodsPricing(
                methodsData,
                renderData2.paymentMethods,
                selectedMethod,
                refreshState,
                sourceRequestId,
                renderData2.paymentMethodsData
        );
        // Posted only with the setting enabled and checkAndRefreshOriginData null or true, so an
        // unset flag counts as true. The fifth argument is false here and true in the price path.
        if (EcPaymentIndependentPriceConfigSettings.isEnabled()) {
            Boolean checkAndRefreshOriginData = EcPaymentIndependentPriceConfigSettings.getConfig().checkAndRefreshOriginData;
            if (checkAndRefreshOriginData == null || checkAndRefreshOriginData.booleanValue()) {
                EventBus2.post(
                        new PaymentPricingDataUpdateEvent(
                                methodsData,
                                renderData2.paymentMethods,
                                selectedMethod,
                                refreshState,
                                false,
                                renderData2.paymentMethodsData
                        )
                );
            }
        }
        // Exactly one completion signal fires: onSuccess when a callback was given, otherwise a
        // result event with false as its first argument.
        if (resultCallback != null) {
            resultCallback.onSuccess();
        } else {
            EventBus2.post(new PaymentPricingResultEvent(false, selectedMethod, refreshState));
        }
        // Dismissal follows the completion signal on every run that gets this far.
        IndependentPricingHelper.dismissLoadingDialog();
        Unit resultUnit = Unit.INSTANCE;
        TraceLogger.end("PaymentPricingHelper@c559.queryPaymentSummary$1$1$4");
        return resultUnit;
    }
}
