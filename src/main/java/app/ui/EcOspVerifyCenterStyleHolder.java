/*
 * Returns the EcOspVerifyCenterStyleModel that SettingsManager's LJIIIIZZ gives for the key
 * ec_osp_verify_center_style. The call is passed the model class and a shared default built with
 * false.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcOspVerifyCenterStyleModel;

public final class EcOspVerifyCenterStyleHolder {
    public static final EcOspVerifyCenterStyleModel defaultStyle = new EcOspVerifyCenterStyleModel(false);

    public static final EcOspVerifyCenterStyleModel getStyle() {
        SettingsManager manager = SettingsManager.LIZLLL();
        Class<EcOspVerifyCenterStyleModel> clazz = EcOspVerifyCenterStyleModel.class;
        EcOspVerifyCenterStyleModel fallback = defaultStyle;
        EcOspVerifyCenterStyleModel style = (EcOspVerifyCenterStyleModel) manager.LJIIIIZZ("ec_osp_verify_center_style",
                clazz, fallback);
        // A null lookup result also falls back to defaultStyle, so this method never returns null.
        if (style != null) {
            return style;
        }
        return fallback;
    }
}
