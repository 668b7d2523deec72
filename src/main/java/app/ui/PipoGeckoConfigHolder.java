/*
 * Reads the container config from the settings manager under a fixed key and falls back to a
 * shared default built once.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.pipo.hybrid.settings.PipoGeckoConfigModel;

public final class PipoGeckoConfigHolder {
    public static final PipoGeckoConfigModel DEFAULT_CONFIG = new PipoGeckoConfigModel(Boolean.FALSE, null, null);

    public static final PipoGeckoConfigModel getConfig() {
        PipoGeckoConfigModel value = (PipoGeckoConfigModel) SettingsManager.getInstance().getValueSafely("pipo_container_gecko_config", PipoGeckoConfigModel.class, DEFAULT_CONFIG);
        // Settings may still return null, and in that case the default is used, so this method
        // never returns null.
        if (value != null) {
            return value;
        }
        return DEFAULT_CONFIG;
    }
}
