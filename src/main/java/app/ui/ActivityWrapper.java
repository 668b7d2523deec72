package app.ui;

import android.app.Activity;

/**
 * Holds the given HostActivity typed as a plain Activity.
 */
public final class ActivityWrapper {

    public final Activity activity;
    public static final int DEFAULT_FLAG = 0;

    public ActivityWrapper(HostActivity source) {
        this.activity = source;
    }
}
