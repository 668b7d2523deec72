/*
 * Adds the given lifecycle callbacks to the listener collection reached through BaseActivity's
 * static callback object.
 */
package app.ui;

import com.bytedance.ies.foundation.activity.BaseActivity;

public final class ActivityCallbackRegistry {
    public static void register(ActivityLifecycleCallbacks callbacks) {
        BaseActivity.callback.listeners.add(callbacks);
    }
}
