/*
 * Reads the checkout payment code order refactor setting from SettingsManager and falls back to a
 * fixed default model.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomCheckoutPaymentCodeOrderRefactorConfigModel;

public final class EcomCheckoutPaymentCodeOrderRefactorConfigHolder {
   /**
    * Shared default instance, so every caller that gets the fallback receives this same object.
    */
   public static final EcomCheckoutPaymentCodeOrderRefactorConfigModel defaultConfig = new EcomCheckoutPaymentCodeOrderRefactorConfigModel(null, 1, null);

   public static final EcomCheckoutPaymentCodeOrderRefactorConfigModel getConfig() {
      SettingsManager settingsManager = SettingsManager.getInstance();
      Class<EcomCheckoutPaymentCodeOrderRefactorConfigModel> configClass = EcomCheckoutPaymentCodeOrderRefactorConfigModel.class;
      EcomCheckoutPaymentCodeOrderRefactorConfigModel config = defaultConfig;
      // The default is passed as the fallback value, and a null result is also replaced by it, so
      // getConfig never returns null.
      EcomCheckoutPaymentCodeOrderRefactorConfigModel fetched = (EcomCheckoutPaymentCodeOrderRefactorConfigModel)settingsManager.getValueSafely("ecom_checkout_payment_code_order_refactor_config", configClass, config);
      if (fetched != null) {
         config = fetched;
      }

      return config;
   }
}
