/*
 * Reports whether page recreation is disabled for a URI by checking it against
 * disableRecreateTargets in pipo_stellar_page_settings, which is read on every call.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.pipo.stellar.base.ab.PipoStellarPageSettingsModel;

public final class PipoStellarPageGate {
    public static final PipoStellarPageSettingsModel DEFAULT_SETTINGS = new PipoStellarPageSettingsModel(null, 1, null);

    public static final boolean isRecreateDisabled(String uri) {
        PipoStellarPageSettingsModel pipoStellarPageSettingsModel = DEFAULT_SETTINGS;
        PipoStellarPageSettingsModel pipoStellarPageSettingsModel2 = (PipoStellarPageSettingsModel) SettingsManager.getInstance().getValue("pipo_stellar_page_settings", PipoStellarPageSettingsModel.class, pipoStellarPageSettingsModel);
        // A null lookup result falls back to DEFAULT_SETTINGS, so the target list is then read
        // from the default model.
        if (pipoStellarPageSettingsModel2 != null) {
            pipoStellarPageSettingsModel = pipoStellarPageSettingsModel2;
        }
        return ListUtils.contains(pipoStellarPageSettingsModel.disableRecreateTargets, uri);
    }
}
