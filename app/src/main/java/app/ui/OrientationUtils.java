package app.ui;

import android.app.Activity;

public final class OrientationUtils {
    public static final boolean isLandscape(Activity activity) {
        // 2 equals Configuration.ORIENTATION_LANDSCAPE; portrait and undefined both count as not
        // landscape.
        return activity.getResources().getConfiguration().orientation == 2;
    }
}
