/*
 * Reads the boolean setting more_options_bc_desc once, passing false; getClass() throws
 * NullPointerException only if getInstance() returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class MoreOptionsBcDescFlag {

    static {
        SettingsManager.getInstance().getClass();
        enabled = SettingsManager.getBoolean("more_options_bc_desc", false);
    }

    public static final boolean enabled;
}
