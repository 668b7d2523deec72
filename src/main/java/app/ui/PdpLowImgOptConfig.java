/*
 * Reads the low-image option object from settings under "ec_pdp_pic_low_img_opt" and falls back to
 * the DEFAULT instance whenever the lookup yields null, so callers never receive null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpPicLowImgOptBean;

public final class PdpLowImgOptConfig {
    public static final PdpPicLowImgOptBean DEFAULT = new PdpPicLowImgOptBean(0, 0, 0, -1);

    public static PdpPicLowImgOptBean getLowImgOptConfig() {
        PdpPicLowImgOptBean config = (PdpPicLowImgOptBean) PricePredictManager4.projectRuleBefore().getObjectValue(PdpPicLowImgOptBean.class, DEFAULT, "ec_pdp_pic_low_img_opt", true);
        return config != null ? config : DEFAULT;
    }
}
