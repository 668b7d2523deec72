/*
 * Callback for back-press interception and for handling a lifecycle owner's resume.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

public interface PlayerLifecycleCallback {
    boolean shouldInterceptBack();

    void onOwnerResumed(LifecycleOwner lifecycleOwner);
}
