/*
 * Callback that ProfileCallbackNotifier calls on each registered listener after a non-null profile
 * arrives.
 */
package app.ui;

public interface ProfileListener {
    public void onProfileChanged();
}
