/*
 * Callback interface with two no-argument, void hooks: onStart and onStop.
 */
package app.ui;

public interface QuotaCallback {
    void onStart();

    void onStop();
}
