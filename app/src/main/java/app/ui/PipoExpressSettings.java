/*
 * Reads the boolean setting pipo_express_default_selection_same_as_osp from the shared
 * SettingsManager instance.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PipoExpressSettings {
    public static final boolean isSameAsOspDefaultSelection() {
        return SettingsManager.getInstance().getBooleanValue("pipo_express_default_selection_same_as_osp", true);
    }
}
