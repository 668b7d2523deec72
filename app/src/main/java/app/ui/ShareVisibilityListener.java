/*
 * Listener that is told when a show phase starts and when it ends.
 */
package app.ui;

public interface ShareVisibilityListener {
    void onShowEnd();
    void onShowStart();
}
