/*
 * Keeps one default payment sub-icon display config, built with both constructor arguments null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoPaymentDisplaySubIconConfigModel;

public final class PipoSubIconConfigHolder {

    public static final PipoPaymentDisplaySubIconConfigModel pipoSubIconConfig =
            new PipoPaymentDisplaySubIconConfigModel(null, null);
}
