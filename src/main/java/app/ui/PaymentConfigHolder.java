/*
 * Holds a default payment Config built with both flags false.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.Config;

public final class PaymentConfigHolder {

    public static final Config DEFAULT = new Config(false, false);
}
