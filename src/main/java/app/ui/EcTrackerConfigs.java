/*
 * Reads the ec_tracker_config setting on every getConfig call and returns defaultConfig when the
 * lookup yields null.
 */
package app.ui;

import X._0o4L;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.ectracker.EcTrackerConfigModel;

public final class EcTrackerConfigs {
    public static final EcTrackerConfigModel defaultConfig;

    public static final EcTrackerConfigModel getConfig() {
        Object value = SettingsManager.getInstance().getValue("ec_tracker_config", EcTrackerConfigModel.class, defaultConfig);
        if (value != null) {
            return (EcTrackerConfigModel) value;
        }
        return defaultConfig;
    }

    static {
        _0o4L pages = _0o4L.INSTANCE;
        // The default is built once at class initialisation, with both flags false,
        // Long.MAX_VALUE, and _0o4L.INSTANCE as its pages argument.
        defaultConfig = new EcTrackerConfigModel(false, false, Long.MAX_VALUE, pages);
    }
}
