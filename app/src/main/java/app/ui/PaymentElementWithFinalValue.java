/*
 * Pairs an element DTO and payment method with a final string fixed at construction, which may
 * itself be null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

public final class PaymentElementWithFinalValue extends PaymentElementBase {
    public final String value;

    public PaymentElementWithFinalValue(ElementDTO elementDTO, PaymentMethod paymentMethod, String value) {
        super(elementDTO, paymentMethod);
        this.value = value;
    }
}
