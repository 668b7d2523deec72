/*
 * Callback told whether the app is now in the foreground.
 */
package app.ui;

public interface ForegroundListener2 {
    void onForegroundChanged(boolean isForeground);
}
