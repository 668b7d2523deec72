/*
 * Holds the default card-bin promotion model, constructed with its single flag set to true.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentCardbinPromotionModel;

public final class CardbinPromotionSettings {
    public static final EcPaymentCardbinPromotionModel DEFAULT = new EcPaymentCardbinPromotionModel(true);
}
