/*
 * Reads the Braintree PayPal checkout setting from SettingsManager and returns a fixed default
 * model when no value comes back.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.pipo.ab.PipoCheckoutBraintreePaypalConfigModel;

public final class PipoCheckoutBraintreePaypalConfigHolder {
   public static final PipoCheckoutBraintreePaypalConfigModel defaultConfig = new PipoCheckoutBraintreePaypalConfigModel(false, "BRAINTREE_TOKENIZATION_KEY_PLACEHOLDER");

   public static final PipoCheckoutBraintreePaypalConfigModel getConfig() {
      SettingsManager settingsManager = SettingsManager.getInstance();
      Class<PipoCheckoutBraintreePaypalConfigModel> configClass = PipoCheckoutBraintreePaypalConfigModel.class;
      PipoCheckoutBraintreePaypalConfigModel config = defaultConfig;
      // The default is passed as the fallback value, and a null result is also replaced by it, so
      // getConfig never returns null.
      PipoCheckoutBraintreePaypalConfigModel fetched = (PipoCheckoutBraintreePaypalConfigModel)settingsManager.getValueSafely("pipo_checkout_braintree_paypal_config", configClass, config);
      if (fetched != null) {
         config = fetched;
      }

      return config;
   }
}
