/*
 * Start, resume, pause and exit callbacks; onStart may throw JSONException.
 */
package app.ui;

import org.json.JSONException;

public interface LifecycleModule {
    void onStart() throws JSONException;

    void onResume();

    void onPause();

    void onExit();
}
