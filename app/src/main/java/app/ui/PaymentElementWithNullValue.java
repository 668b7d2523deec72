/*
 * Pairs an element DTO and payment method with a mutable string value that starts as null and can
 * be assigned later.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

public final class PaymentElementWithNullValue extends PaymentElementBase {
    public String value;

    public PaymentElementWithNullValue(ElementDTO elementDTO, PaymentMethod paymentMethod) {
        super(elementDTO, paymentMethod);
        this.value = null;
    }
}
