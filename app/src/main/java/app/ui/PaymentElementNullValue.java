/*
 * Pairs an element DTO and payment method with a final string value that is set to null and can
 * never change.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

public final class PaymentElementNullValue extends PaymentElementBase {
    public final String value;

    public PaymentElementNullValue(ElementDTO elementDTO, PaymentMethod paymentMethod) {
        super(elementDTO, paymentMethod);
        this.value = null;
    }
}
