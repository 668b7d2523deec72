/*
 * Pairs an element DTO and payment method with one mutable string taken from the constructor and
 * open to later assignment.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

public final class PaymentElementWithValue extends PaymentElementBase {
    public String value;

    public PaymentElementWithValue(ElementDTO elementDTO, PaymentMethod paymentMethod, String value) {
        super(elementDTO, paymentMethod);
        this.value = value;
    }
}
