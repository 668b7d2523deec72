/*
 * Reads the integer setting creator_request_reddot_fans_count once at class load, handing 1000 to
 * getInt; getClass() throws NullPointerException only if getInstance() returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class CreatorRequestReddotFansCount {
    public static final int value;

    static {
        int current;
        current = 1000;
        SettingsManager.getInstance().getClass();
        value = SettingsManager.getInt("creator_request_reddot_fans_count", current);
    }
}
