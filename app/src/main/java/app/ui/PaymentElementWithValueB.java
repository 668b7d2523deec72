/*
 * Carries an element DTO and payment method plus one mutable string, set from the constructor and
 * reassignable afterwards.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

public final class PaymentElementWithValueB extends PaymentElementBase {
    public String value;

    public PaymentElementWithValueB(ElementDTO elementDTO, PaymentMethod paymentMethod, String value) {
        super(elementDTO, paymentMethod);
        this.value = value;
    }
}
