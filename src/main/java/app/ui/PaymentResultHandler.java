/*
 * Continuation for one step of PayHelper's interceptor chain: it captures the validator list, its
 * own position, the methods data and the final callback, and when invoked with a PaymentInfo it
 * calls runInterceptors again from the next position.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaymentResultHandler extends LambdaBase implements Function1 {
    public final PayHelper helper;
    public final List<PaymentSelectionValidator> validators;
    public final int index;
    public final PaymentMethodsData methodsData;
    public final Function1<PaymentInfo, Unit> callback;

    public PaymentResultHandler(PayHelper payHelper, List<? extends PaymentSelectionValidator> list, int index, PaymentMethodsData paymentMethodsData, Function1<? super PaymentInfo, Unit> callback) {
        super(1);
        this.helper = payHelper;
        this.validators = (List<PaymentSelectionValidator>) list;
        this.index = index;
        this.methodsData = paymentMethodsData;
        this.callback = (Function1<PaymentInfo, Unit>) callback;
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentInfo paymentInfo = (PaymentInfo) obj;
        // Passing index + 1 is what advances the chain: a handler made at index 2 resumes at index
        // 3 with the PaymentInfo it received.
        this.helper.runInterceptors(this.validators, this.index + 1, paymentInfo, this.methodsData, this.callback);
        return Unit.INSTANCE;
    }
}
