/*
 * Holds one promotion-text configuration model, built once at class load from a fixed list of four
 * string keys and a null first argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomCheckoutPromotionTextConfigModel;

public final class CheckoutPromotionTextConfig {

    public static final EcomCheckoutPromotionTextConfigModel promotionTextConfig;

    static {
        String[] arr = new String[]{"pm_pi_ccdc_", "pm_pi_ew_pipocredit_c_d", "pm_pi_ew_pipowallet_c_d", "pm_pi_cci_"};
        promotionTextConfig = new EcomCheckoutPromotionTextConfigModel(null, ListUtils16.asList(arr));
    }

}
