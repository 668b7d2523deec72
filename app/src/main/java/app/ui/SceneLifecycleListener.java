/*
 * Callbacks that SceneHostActivity passes on to each registered listener.
 */
package app.ui;

public interface SceneLifecycleListener {
    void onResumeChanged(boolean resume);

    void onHiddenChanged(boolean hidden);

    void onStop9();
}
