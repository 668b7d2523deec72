/*
 * Reads an integer settings flag that defaults to 0; any nonzero value, for example 1, means the
 * draft version increment is disabled.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class DraftVersionGate {
    public static final boolean isDraftVersionIncrementDisabled() {
        return SettingsManager.getPrimaryProvider().getInt(31744, 0, "studio_disable_draft_version_increment", true) != 0;
    }
}
