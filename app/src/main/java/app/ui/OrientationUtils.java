package app.ui;

import android.app.Activity;
import android.content.res.Configuration;

public final class OrientationUtils {
    public static final boolean isLandscape(Activity activity) {
        // Portrait and undefined both count as not landscape.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
