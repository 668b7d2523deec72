/*
 * Acts as a four-argument callback that gathers payment detail items and then reports to a
 * downstream callback. Each call adds the incoming detail to the items list it was given, if the
 * detail is non-null. It then looks up the selected payment method to read its store flag, commute
 * type, flow package name and marketing tools. If the list is still empty it reports PAYMENT_ERROR
 * with an order id and message; otherwise it reports SUCCESS with a PayRequestPaymentDetails built
 * from those values and the pay result link. Because the list is changed in place, items added on
 * earlier calls count toward the empty check on later ones.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPaymentMethod;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPaymentMethodSource;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.CBIFlow;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.CommuteType;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.PayRequestPaymentDetailItem;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.PayRequestPaymentDetails;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.PricingPlan;

import java.util.List;

import kotlin.Unit;

public final class PaymentDetailsBuilder extends LambdaBase implements QuadFunction {

    public final ActionTarget2 request;
    public final List<PayRequestPaymentDetailItem> items;
    public final QuadFunction<ServiceResultCode, PayRequestPaymentDetails, String, String, Unit> callback;
    public final String defaultOrderId;
    public final String defaultMessage;
    public final CashierKey cashierKey;
    public final ActionTarget2 paymentInfo;

    public PaymentDetailsBuilder(
            ActionTarget2 request,
            List<PayRequestPaymentDetailItem> items,
            QuadFunction<? super ServiceResultCode, ? super PayRequestPaymentDetails, ? super String, ? super String, Unit> callback,
            String defaultOrderId,
            String defaultMessage,
            CashierKey cashierKey,
            ActionTarget2 paymentInfo) {
        super(4);
        this.request = request;
        this.items = items;
        this.callback = (QuadFunction<ServiceResultCode, PayRequestPaymentDetails, String, String, Unit>) callback;
        this.defaultOrderId = defaultOrderId;
        this.defaultMessage = defaultMessage;
        this.cashierKey = cashierKey;
        this.paymentInfo = paymentInfo;
    }

    @Override
    public final Object invoke(Object status, Object detail, Object orderIdArg, Object messageArg) {
        // A null detail is skipped, so a first call with no detail leaves the list empty and leads
        // to the error branch.
        if (detail != null) {
            ((List) this.items).add(detail);
        }
        boolean storePaymentMethod = false;
        // These defaults are sent when no method matches the resolved id: store false, commute
        // type NONE, no package name and no marketing tools.
        int commuteType = CommuteType.NONE.getValue();
        String packageName = null;
        List marketingTools = null;
        PIPOPaymentMethodSource method = this.request.paymentMethodSource;
        String paymentMethodId = this.request.paymentMethodId;
        // The id is resolved from paymentMethodId, then defaultPaymentMethodId, then the empty
        // string, so findMethod is never called with null.
        if (paymentMethodId == null && (paymentMethodId = this.request.defaultPaymentMethodId) == null) {
            paymentMethodId = "";
        }
        PIPOPaymentMethod method2 = method.findMethod(paymentMethodId);
        if (method2 != null) {
            // A missing store flag in the queried info leaves storePaymentMethod at false.
            Boolean storeFlag = this.paymentInfo.queryInfo(method2.key).storePaymentMethod;
            if (storeFlag != null) {
                storePaymentMethod = storeFlag;
            }
            commuteType = method2.getCommuteType().getValue();
            CBIFlow paymentFlow = method2.paymentFlow;
            packageName = paymentFlow != null ? paymentFlow.packageName : null;
            PricingPlan pricingPlan = method2.pricingPlan;
            marketingTools = pricingPlan != null ? pricingPlan.marketingTools : null;
        }
        // The error branch uses the passed order id and message, falling back to the stored
        // defaults when they are null, and sends no details object.
        if (this.items.isEmpty()) {
            ((QuadFunction) this.callback).invoke(ServiceResultCode.PAYMENT_ERROR, null, orderIdArg == null ? this.defaultOrderId : orderIdArg, messageArg == null ? this.defaultMessage : messageArg);
        } else {
            QuadFunction<ServiceResultCode, PayRequestPaymentDetails, String, String, Unit> function4 = this.callback;
            ServiceResultCode successCode = ServiceResultCode.SUCCESS;
            String payResultUrl = PayResultUrls.buildPayResultUrl(this.cashierKey);
            String selectedMethodId = this.request.paymentMethodId;
            // A verifyRequestId is sent only when paymentMethodId is set explicitly; a method
            // chosen through defaultPaymentMethodId yields null here.
            String verifyRequestId = selectedMethodId != null ? RiskInfoBuilder.encodeRiskInfo(this.request.queryInfo(selectedMethodId).verifyRequestId) : null;
            // On success the order id and message arguments are always null; everything is carried
            // in the details object.
            function4.invoke(successCode,
                    new PayRequestPaymentDetails(this.items, null, verifyRequestId, payResultUrl, storePaymentMethod, Integer.valueOf(commuteType), packageName, marketingTools, 2, null),
                    null, null);
        }
        return Unit.INSTANCE;
    }
}
