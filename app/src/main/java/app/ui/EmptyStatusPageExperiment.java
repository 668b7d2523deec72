/*
 * Reads one boolean feature switch from SettingsManager's primary provider, once, when the class
 * is initialized.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EmptyStatusPageExperiment {
    public static final boolean ENABLED;

    static {
        // Defaults to false; the value stays fixed for the life of the process.
        ENABLED = SettingsManager.getPrimaryProvider().getBoolean(31744, "ttls_empty_status_page_opt", false, false);
    }
}
