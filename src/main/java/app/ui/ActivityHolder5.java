/*
 * Pairs a page config with a string id, which starts empty, and a weakly held Activity reference,
 * which starts null.
 */
package app.ui;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityHolder5 {

    public final MinisPageConfig config;

    public String id = "";

    /**
     * Weak, so this holder does not keep the Activity alive; readers must handle both a null
     * reference and a cleared referent.
     */
    public WeakReference<Activity> activityRef;

    public ActivityHolder5(MinisPageConfig config) {
        this.config = config;
        this.activityRef = null;
    }
}
