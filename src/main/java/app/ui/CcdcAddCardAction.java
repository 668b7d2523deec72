/*
 * A two-argument callback that, when invoked, has the captured card-add view model update its
 * payment info using the captured info and element list.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CcdcAddCardAction extends LambdaBase implements Function2<Object, Object, Object> {

    public final CCDCAddCardViewModel model;

    public final PaymentInfo info;

    public final List<PaymentElement> elements;

    public CcdcAddCardAction(CCDCAddCardViewModel vm, PaymentInfo info, List<PaymentElement> elements) {
        super(2);
        this.model = vm;
        this.info = info;
        this.elements = elements;
    }

    @Override
    public final Object invoke(Object value, Object other) {
        // Both invoke arguments are ignored. The model's state is read at call time, not captured,
        // so each call uses the state current at that moment, and false is always passed as the
        // last argument.
        this.model.updatePaymentInfo(this.info, this.model.getCurrentState(), this.elements, false);
        return Unit.INSTANCE;
    }
}
