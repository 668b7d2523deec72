package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.event.PaymentResultReceivedEvent;

/**
 * Subclasses Gson's TypeToken so the PaymentResultReceivedEvent type argument stays readable at
 * run time.
 */
public final class PaymentResultReceivedEventTokenCopy extends TypeToken<PaymentResultReceivedEvent> {
}
