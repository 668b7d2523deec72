/*
 * Lifecycle callbacks a card implements, covering binding and unbinding, starting and stopping,
 * refreshing, resuming and pausing.
 */
package app.ui;

public interface CardLifecycle2 {

    void onBind();

    void onUnbind();

    void onStart();

    void onStop();

    void onRefresh();

    void onResume();

    void onPause();
}
