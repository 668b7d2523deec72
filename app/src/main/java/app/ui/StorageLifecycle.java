/*
 * Three lifecycle callbacks; only start declares JSONException, while pause and exit declare
 * nothing.
 */
package app.ui;

import org.json.JSONException;

public interface StorageLifecycle {
    void exit();

    void pause();

    void start() throws JSONException;
}
