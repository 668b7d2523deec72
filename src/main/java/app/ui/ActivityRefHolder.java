/*
 * Keeps a weak reference to the current BaseActivity from creation until destruction, so
 * subclasses can reach it without keeping it alive.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.ies.foundation.activity.BaseActivity;

import java.lang.ref.WeakReference;

public abstract class ActivityRefHolder extends BaseLifecycleCallbacks {
    public WeakReference<BaseActivity> activityRef;

    @Override
    public void onActivityDestroyed(BaseActivity activity) {
        activityRef = null;
    }

    @Override
    public void onActivityCreated(BaseActivity activity, Bundle savedInstanceState) {
        // A null activity leaves any earlier reference in place.
        if (activity != null) {
            activityRef = new WeakReference<>(activity);
        }
    }
}
