/*
 * Reads refactor_default_show_enable once from the SettingsManager singleton, not the primary
 * provider, with true passed beside the key.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class RefactorDefaultShowEnable {

    public static final boolean enabled = SettingsManager.getInstance().getBoolean("refactor_default_show_enable", true);
}
