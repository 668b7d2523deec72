/*
 * Reads the retention popup config from settings under pipo_container_retention_popup_config and
 * falls back to a fixed default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.pipo.hybrid.settings.PipoContainerRetentionPopupConfig;

public final class PipoRetentionConfigHolder {
    public static final PipoContainerRetentionPopupConfig defaultConfig = new PipoContainerRetentionPopupConfig(false, null, null);

    public static final PipoContainerRetentionPopupConfig getConfig() {
        PipoContainerRetentionPopupConfig value = (PipoContainerRetentionPopupConfig) SettingsManager.LIZLLL().LJIIIIZZ("pipo_container_retention_popup_config", PipoContainerRetentionPopupConfig.class, defaultConfig);
        // A null from settings is replaced by the default, so callers never receive null.
        return value != null ? value : defaultConfig;
    }
}
