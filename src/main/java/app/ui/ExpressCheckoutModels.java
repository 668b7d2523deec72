/*
 * Shared, static express-checkout model, built once with both constructor flags false.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoEcExpressCheckoutWithDirectPayModel;

public final class ExpressCheckoutModels {
    public static final PipoEcExpressCheckoutWithDirectPayModel expressCheckoutModel = new PipoEcExpressCheckoutWithDirectPayModel(false, false);
}
