/*
 * Pairs an element DTO with a payment method; both fields are final and set once in the
 * constructor, and subclasses add their own values on top.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

public class PaymentElementBase {
    public final ElementDTO element;
    public final PaymentMethod paymentMethod;

    public PaymentElementBase(ElementDTO elementDTO, PaymentMethod paymentMethod) {
        this.element = elementDTO;
        this.paymentMethod = paymentMethod;
    }
}
