/*
 * Callback that avatar loading reports to: a finished load passes false to onLoadingChanged, and a
 * failed load calls onFailure.
 */
package app.ui;

public interface AvatarLoadCallback3 {

    void onLoadingChanged(boolean flag);

    void onFailure();
}
