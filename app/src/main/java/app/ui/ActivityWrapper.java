package app.ui;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

/**
 * Holds the given FragmentActivity typed as a plain Activity.
 */
public final class ActivityWrapper {

    public final Activity activity;
    public static final int DEFAULT_FLAG = 0;

    public ActivityWrapper(FragmentActivity source) {
        this.activity = source;
    }
}
