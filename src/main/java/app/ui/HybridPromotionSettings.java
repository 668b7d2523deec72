/*
 * Answers whether hybrid promotion is enabled at checkout, reading the setting through the
 * settings manager on each call with a default model built from true.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoCheckoutHybridPromotionConfigModel;

public final class HybridPromotionSettings {

    public static final PipoCheckoutHybridPromotionConfigModel hybridPromotionModel = new PipoCheckoutHybridPromotionConfigModel(true);

    public static boolean isHybridPromotionEnabled() {
        PipoCheckoutHybridPromotionConfigModel model = SettingsManager.getInstance()
                .getSetting("pipo_checkout_hybrid_promotion_config", PipoCheckoutHybridPromotionConfigModel.class, hybridPromotionModel);
        // A null setting falls back to that default model, so the method reads its flag instead of
        // dereferencing null.
        if (model == null) {
            model = hybridPromotionModel;
        }
        return model.enableHybridPromotion;
    }
}
