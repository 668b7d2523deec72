/*
 * Configures a smooth scroller whose speed comes from a remote setting, with both bounds returned
 * as -1.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.abmock.SettingsManager;

public final class BulletinSmoothScroller extends SmoothScrollerBase {
    public BulletinSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final int getLeftBound() {
        return -1;
    }

    @Override
    public final int getRightBound() {
        return -1;
    }

    @Override
    public final int calculateSpeed(int dy) {
        // Ignores dy and returns the bulletin_smooth_scroll_speed setting, defaulting to 300; any
        // Throwable while reading it also yields 300.
        try {
            SettingsManager.getInstance().getClass();
            return SettingsManager.getIntValue("bulletin_smooth_scroll_speed", 300);
        } catch (Throwable unused) {
            return 300;
        }
    }
}
