/*
 * Holds one shared EcomCheckoutCciPromotionConfigModel, created once at class load with both
 * constructor flags set to true.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomCheckoutCciPromotionConfigModel;

public final class CciPromotionConfigHolder {
    public static final EcomCheckoutCciPromotionConfigModel config = new EcomCheckoutCciPromotionConfigModel(true, true);
}
