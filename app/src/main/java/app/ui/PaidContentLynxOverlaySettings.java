/*
 * Reads the paid_content_enable_lynx_overlay boolean from SettingsManager on every call, passing
 * false as the default value.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PaidContentLynxOverlaySettings {
    public static final PaidContentLynxOverlaySettings INSTANCE = new PaidContentLynxOverlaySettings();

    public static final boolean isLynxOverlayEnabled() {
        return SettingsManager.getInstance().getBooleanValue("paid_content_enable_lynx_overlay", false);
    }
}
