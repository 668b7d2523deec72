/*
 * Callback contract reporting vertical offset changes and the start and stop of scrolling.
 */
package app.ui;

public interface MixScrollCallback {
    void onOffsetChanged(int offsetY);
    void onScrollStarted();
    void onScrollStopped();
}
