/*
 * Loads the add-on panel config model from settings under ec_add_on_panel_config, with a fallback
 * model built from two false flags.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcAddOnPanelConfigModel;

public final class AddOnPanelSettings {
    public static final EcAddOnPanelConfigModel DEFAULT = new EcAddOnPanelConfigModel(false, false);

    public static final EcAddOnPanelConfigModel getAddOnPanelConfig() {
        Object obj = SettingsManager.getInstance().getValueSafely(
                "ec_add_on_panel_config",
                EcAddOnPanelConfigModel.class,
                DEFAULT
        );
        // A null from getValueSafely is replaced by DEFAULT, so callers never get null; any other
        // value is cast to the model type.
        return obj != null ? (EcAddOnPanelConfigModel) obj : DEFAULT;
    }
}
