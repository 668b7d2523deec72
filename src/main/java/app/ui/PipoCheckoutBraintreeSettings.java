/*
 * Reads the config model for the pipo_checkout_braintree_native_venmo setting from
 * SettingsManager, falling back to a fixed default of three Boolean flags.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoCheckoutBraintreeConfigSettingsModel;

public final class PipoCheckoutBraintreeSettings {
    public static final PipoCheckoutBraintreeConfigSettingsModel DEFAULT_SETTINGS = new PipoCheckoutBraintreeConfigSettingsModel(
            Boolean.FALSE,
            Boolean.TRUE,
            Boolean.FALSE
    );

    public static final PipoCheckoutBraintreeConfigSettingsModel getBraintreeNativeVenmoConfig() {
        PipoCheckoutBraintreeConfigSettingsModel model = (PipoCheckoutBraintreeConfigSettingsModel) SettingsManager.LIZLLL()
                .LJIIIIZZ("pipo_checkout_braintree_native_venmo", PipoCheckoutBraintreeConfigSettingsModel.class, DEFAULT_SETTINGS);
        // DEFAULT_SETTINGS is both the lookup's fallback argument and the substitute for a null
        // result, so callers never get null.
        return model == null ? DEFAULT_SETTINGS : model;
    }
}
