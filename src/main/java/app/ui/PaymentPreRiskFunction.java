/*
 * Bound one-argument function that runs PayHelper's pre-risk step for a chosen payment method.
 * invoke returns Unit early when pre-risk is disabled, the method is null, its id passes neither
 * the "pm_pi_ccdc_" check nor CciPaymentHelper.hasCciPrefix, or it has no token. Otherwise it
 * packs id, token and payment elements into a PaymentMethodInfo and reports it under a fresh UUID,
 * but only when the helper's current payment list response supplies both pipoHost and
 * preRiskParam.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentListResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.u;

public final class PaymentPreRiskFunction extends FunctionReferenceBase implements Function1 {
    public PaymentPreRiskFunction(PayHelper receiver) {
        super(1, receiver, PayHelper.class, "fetchPaymentPreRisk", "fetchPaymentPreRisk(Lcom/ss/android/ugc/aweme/ecommerce/base/osp/payment/dto/PaymentMethod;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PaymentMethod paymentMethod = (PaymentMethod) obj;
        PayHelper payHelper = (PayHelper) this.receiver;
        payHelper.getClass();
        if (!PreRiskConfig.isPreRiskEnabled()) {
            return Unit.INSTANCE;
        }
        if (paymentMethod == null) {
            PaymentLogger.log("paymentMethod is null");
            return Unit.INSTANCE;
        }
        String id = paymentMethod.id;
        // The method passes if the u.LJJIII call accepts its id against "pm_pi_ccdc_"; a null id
        // skips that call and must pass hasCciPrefix instead.
        if (!(id != null && u.LJJIII(id, "pm_pi_ccdc_", false))) {
            CciPaymentHelper cciPaymentHelper = CciPaymentHelper.INSTANCE;
            String methodId = paymentMethod.id;
            cciPaymentHelper.getClass();
            if (!CciPaymentHelper.hasCciPrefix(methodId)) {
                PaymentLogger.log("CCDC pre risk only");
                return Unit.INSTANCE;
            }
        }
        String token = paymentMethod.token;
        // Only methods carrying a token go on; one without a token is logged and skipped.
        if (token == null) {
            PaymentLogger.log("Only saved ccdc can pre risk in re-payment");
            return Unit.INSTANCE;
        }
        PaymentListResponseData currentPaymentListResponse = payHelper.currentPaymentListResponse;
        n preRiskParam = null;
        PaymentMethodsData paymentMethodsData = currentPaymentListResponse != null ? currentPaymentListResponse.paymentMethodsData : null;
        String pipoHost = paymentMethodsData != null ? paymentMethodsData.pipoHost : null;
        if (currentPaymentListResponse != null) {
            preRiskParam = currentPaymentListResponse.preRiskParam;
        }
        String paymentMethodId = paymentMethod.id;
        List<PaymentElement> paymentElementList = paymentMethod.toPaymentElements();
        PaymentMethodInfo paymentMethodInfo = new PaymentMethodInfo(paymentMethodId, token, paymentElementList, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        // Example: a token-bearing method while currentPaymentListResponse is null leaves pipoHost
        // and preRiskParam null, so the info is built but nothing is reported and pendingMessage
        // keeps its old value.
        if (pipoHost != null && preRiskParam != null) {
            String requestId = UUID.randomUUID().toString();
            // The new id is stored on the helper before the report, replacing any earlier one.
            payHelper.pendingMessage = requestId;
            PreRiskReporter preRiskReporter = PreRiskReporter.INSTANCE;
            if (requestId == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            preRiskReporter.getClass();
            PreRiskReporter.report(requestId, pipoHost, paymentMethodInfo, preRiskParam);
        }
        return Unit.INSTANCE;
    }
}
