/*
 * Callback contract for a UI node: the usual lifecycle events, plus show and hide events that each
 * carry a Bundle.
 */
package app.ui;

import android.os.Bundle;

public interface NodeLifecycle {
    void onCreate();

    void onDestroy();

    void onNodeHide(Bundle bundle);

    void onNodeShow(Bundle bundle);

    void onPause();

    void onResume();

    void onStart();

    void onStop();
}
