/*
 * Reads an event-tracking config object from SettingsManager by key on each call, with a built-in
 * all-true default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.core.ab.PipoCashierBnplEventTrackConfig;

public final class BnplEventTrackSettings {
    public static final PipoCashierBnplEventTrackConfig defaultConfig = new PipoCashierBnplEventTrackConfig(true, true, true);

    public static final PipoCashierBnplEventTrackConfig getConfig() {
        PipoCashierBnplEventTrackConfig config = (PipoCashierBnplEventTrackConfig) SettingsManager.getInstance().getValue("pipo_cashier_bnpl_event_track", PipoCashierBnplEventTrackConfig.class, defaultConfig);
        // A null lookup result also falls back to defaultConfig, so callers never receive null.
        return config == null ? defaultConfig : config;
    }
}
