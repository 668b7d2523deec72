/*
 * Combines LifecycleOwner with page callbacks and exposes a LifecycleRegistry for implementers to
 * update.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public interface PowerPageLifecycle extends LifecycleOwner, PageLifecycleCallbacks {
    LifecycleRegistry getLifecycleRegistry();
}
