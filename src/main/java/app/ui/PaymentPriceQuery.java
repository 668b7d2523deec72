/*
 * Applies a payment price result to the shared PaymentMethodsData and reports completion.
 * invokeSuspend stores priceData, its paymentPrice list and its service fee token on data, and has
 * IndependentPricingHelper refresh the methods' pricing. It may post a
 * PaymentPricingDataUpdateEvent, then reports through the callback or a PaymentPricingResultEvent
 * and dismisses the loading dialog. create and invoke give each run a fresh instance holding the
 * same captured values. PaymentSummaryQuery follows the same steps for render data, passing false
 * where this passes true.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceConfigSettings;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CalcPaymentMethodPriceData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.PaymentPricingHelper$queryPaymentPrice$1$1$4",
        f = "PaymentPricingHelper.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PaymentPriceQuery extends _0mlP implements Function2 {

    public final PaymentMethodsData data;
    public final CalcPaymentMethodPriceData priceData;
    public final PaymentMethod selected;
    public final boolean refreshRequested;
    public final String requestId;
    // When null, completion is broadcast as a PaymentPricingResultEvent instead of calling
    // onSuccess.
    public final ResultCallback callback;

    public PaymentPriceQuery(
            PaymentMethodsData data,
            CalcPaymentMethodPriceData priceData,
            PaymentMethod selected,
            boolean refreshRequested,
            String requestId,
            ResultCallback callback,
            _03KS<? super PaymentPriceQuery> continuation
    ) {
        this.data = data;
        this.priceData = priceData;
        this.selected = selected;
        this.refreshRequested = refreshRequested;
        this.requestId = requestId;
        this.callback = callback;
        super(2, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(Object receiver, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new PaymentPriceQuery(
                data,
                priceData,
                selected,
                refreshRequested,
                requestId,
                callback,
                (_03KS) continuation
        );
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((a) (Object) create(coroutineScope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PaymentPricingHelper@c559.queryPaymentPrice$1$1$4");
        _07td.LJFF();
        ResultUtils.throwOnFailure(result);
        PaymentMethodsData methodsData = data;
        CalcPaymentMethodPriceData priceData2 = priceData;
        PaymentMethod selectedMethod = selected;
        boolean refreshState = refreshRequested;
        String sourceRequestId = requestId;
        ResultCallback resultCallback = callback;
        // These writes precede refreshPaymentMethodsPricing, which receives methodsData with the
        // new price data already attached.
        methodsData.priceData = priceData2;
        methodsData.priceList = priceData2.paymentPrice;
        methodsData.displayText = priceData2.paymentServiceFeeToken;
        IndependentPricingHelper.refreshPaymentMethodsPricing(
                methodsData,
                priceData2.paymentMethods,
                selectedMethod,
                refreshState,
                sourceRequestId,
                priceData2.paymentMethodsData
        );
        // The update event is posted only with the setting enabled and its
        // checkAndRefreshOriginData flag null or true, so an unset flag counts as true.
        if (EcPaymentIndependentPriceConfigSettings.isEnabled()) {
            Boolean checkAndRefreshOriginData = EcPaymentIndependentPriceConfigSettings.getConfig().checkAndRefreshOriginData;
            if (checkAndRefreshOriginData == null || checkAndRefreshOriginData.booleanValue()) {
                EventBus2.post(
                        new PaymentPricingDataUpdateEvent(
                                methodsData,
                                priceData2.paymentMethods,
                                selectedMethod,
                                refreshState,
                                true,
                                priceData2.paymentMethodsData
                        )
                );
            }
        }
        // Exactly one completion signal fires: the callback's onSuccess, or a result event whose
        // first argument is true on this path.
        if (resultCallback != null) {
            resultCallback.onSuccess();
        } else {
            EventBus2.post(new PaymentPricingResultEvent(true, selectedMethod, refreshState));
        }
        // Dismissal comes after the completion signal on every run that gets this far.
        IndependentPricingHelper.dismissLoadingDialog();
        Unit resultUnit = Unit.INSTANCE;
        TraceLogger.end("PaymentPricingHelper@c559.queryPaymentPrice$1$1$4");
        return resultUnit;
    }
}
