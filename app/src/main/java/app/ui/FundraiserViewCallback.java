/*
 * Lifecycle callbacks for a fundraiser view, plus a visibility change notification.
 */
package app.ui;

public interface FundraiserViewCallback {
    void onStart();

    void onResume();

    void onPause();

    void onVisibilityChanged(boolean visible);

    void onDestroy();
}
