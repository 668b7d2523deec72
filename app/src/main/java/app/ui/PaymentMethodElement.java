/*
 * PaymentElementBase subclass adding nothing; its constructor forwards the element DTO and payment
 * method to the base class.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

public final class PaymentMethodElement extends PaymentElementBase {
    public PaymentMethodElement(ElementDTO element, PaymentMethod paymentMethod) {
        super(element, paymentMethod);
    }
}
