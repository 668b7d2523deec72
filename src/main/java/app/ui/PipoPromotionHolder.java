/*
 * Holds a fixed EcomPipoRandomPromotionConfigModel created once at class load, with a one-element
 * type list and its flag set to true.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomPipoRandomPromotionConfigModel;

import java.util.Collections;

public final class PipoPromotionHolder {

    public static final EcomPipoRandomPromotionConfigModel promotionConfig;

    static {
        promotionConfig = new EcomPipoRandomPromotionConfigModel(Collections.singletonList("pm_pi_ins_pipobnpl_c_d"), true);
    }
}
