/*
 * Static check for whether a payment error code should be acted on.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PaymentPipoErrorCodeActionSettings;

public final class PaymentPipoGate {
    /**
     * Returns true only when the setting's enable flag is set and StringUtils.isValid accepts the
     * code.
     */
    public static final boolean isPaymentErrorEnabled(String errorCode) {
        return ((PaymentPipoErrorCodeActionSettings.PaymentErrorCode) PaymentPipoErrorCodeActionSettings.settingValue.getValue()).enable && StringUtils.isValid(errorCode);
    }
}
