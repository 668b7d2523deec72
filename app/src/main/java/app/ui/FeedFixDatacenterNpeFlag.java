/*
 * Reads the boolean setting feed_fix_datacenter_npe_settings once, passing false; getClass()
 * throws NullPointerException only if getInstance() returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class FeedFixDatacenterNpeFlag {

    static {
        SettingsManager.getInstance().getClass();
        enabled = SettingsManager.getBoolean("feed_fix_datacenter_npe_settings", false);
    }

    public static final boolean enabled;
}
