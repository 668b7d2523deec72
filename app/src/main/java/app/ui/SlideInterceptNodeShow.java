package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * Reads slide_intercept_node_show through the static SettingsManager.getBoolean at class
 * initialization.
 */
public final class SlideInterceptNodeShow {
    public final static boolean enabled;

    static {
        boolean enabled1 = SlideInterceptNodeShow.enabled;
        // A null from getInstance() throws NullPointerException before the read.
        SettingsManager.getInstance().getClass();
        enabled = SettingsManager.getBoolean("slide_intercept_node_show", false);
    }
}
