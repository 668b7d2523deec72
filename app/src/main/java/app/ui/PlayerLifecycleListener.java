/*
 * Listener for a player's start, resume, stop, release and destroy notifications; AvatarRenderView
 * adds and removes these.
 */
package app.ui;

public interface PlayerLifecycleListener {
    void onDestroy();

    void onRelease();

    void onResume();

    void onStart();

    void onStop();
}
