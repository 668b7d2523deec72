/*
 * Callback contract with one method per lifecycle stage. Only onCreate receives the activity and
 * its bundle, and onSaveInstanceState receives the state bundle.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

public interface SceneLifecycleCallbacks {
    void onActivityCreated();

    void onCreate(Activity activity, Bundle bundle);

    void onViewCreated();

    void onDestroyed();

    void onPaused();

    void onRestarted();

    void onResumed();

    void onSaveInstanceState(Bundle bundle);

    void onStarted();

    void onStopped();
}
