/*
 * Callback interface with a single no-argument onEvent hook.
 */
package app.ui;

public interface MobEventListener {
    void onEvent();
}
