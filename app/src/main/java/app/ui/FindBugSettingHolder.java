/*
 * Reads the integer setting feed_find_bug_setting once, when the class is first loaded, with 1 as
 * the fallback.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class FindBugSettingHolder {
    public static final int findBugSetting = SettingsManager.getInstance().getIntValue("feed_find_bug_setting", 1);
}
