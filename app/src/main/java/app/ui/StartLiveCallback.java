/*
 * Live-start callback whose flag tells whether the running camera can be reused for live.
 */
package app.ui;

public interface StartLiveCallback {
    void onStartLive(boolean z);
}
