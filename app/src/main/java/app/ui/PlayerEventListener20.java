/*
 * Five argument-free callbacks plus onEvent, which takes an int, a string and a flag.
 */
package app.ui;

public interface PlayerEventListener20 {

    void onEnd();

    void onEvent(int i, String str, boolean z);

    void onProgress();

    void onRelease();

    void onStart();

    void onStop();
}
