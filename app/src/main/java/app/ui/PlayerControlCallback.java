/*
 * Callback contract for player messages, status codes, finish and release, plus an orientation
 * query.
 */
package app.ui;

public interface PlayerControlCallback {

    void onMessage(String message);

    void onStatus(int status);

    void onFinish();

    void onRelease();

    int getScreenOrientation();
}
