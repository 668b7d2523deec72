/*
 * Pairs an element DTO and payment method with two mutable strings, stored in the order the
 * constructor receives them and reassignable afterwards.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

public final class PaymentElementWithTwoValues extends PaymentElementBase {
    public String firstValue;
    public String secondValue;

    public PaymentElementWithTwoValues(ElementDTO elementDTO, PaymentMethod paymentMethod, String firstValue, String secondValue) {
        super(elementDTO, paymentMethod);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
