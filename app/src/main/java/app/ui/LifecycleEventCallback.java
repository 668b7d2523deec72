/*
 * Extends LifecycleEventObserver with one more callback that takes two event strings.
 */
package app.ui;

import androidx.lifecycle.LifecycleEventObserver;

public interface LifecycleEventCallback extends LifecycleEventObserver {
    void onEvent(String event, String eventJson);
}
