/*
 * Adds nothing to PaymentElementBase, so it carries only the element DTO and payment method given
 * to its constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

public final class PaymentElementBare extends PaymentElementBase {
    public PaymentElementBare(ElementDTO elementDTO, PaymentMethod paymentMethod) {
        super(elementDTO, paymentMethod);
    }
}
