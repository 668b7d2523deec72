/*
 * Reports true only while the activity is neither finishing nor destroyed.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

public final class ActivityAliveUtils {
    public static final boolean isAlive(FragmentActivity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
