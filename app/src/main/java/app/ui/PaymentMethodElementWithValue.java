/*
 * Pairs an element DTO and payment method with a final string and a final boolean; the constructor
 * takes the string before the flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

public final class PaymentMethodElementWithValue extends PaymentElementBase {
    public final boolean flag;
    public final String value;

    public PaymentMethodElementWithValue(ElementDTO elementDTO, PaymentMethod paymentMethod, String value, boolean flag) {
        super(elementDTO, paymentMethod);
        this.value = value;
        this.flag = flag;
    }
}
