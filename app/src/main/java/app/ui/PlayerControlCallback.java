package app.ui;

/**
 * Player event callbacks, plus a query for the current screen orientation.
 */
public interface PlayerControlCallback {

    void onMessage(String str);

    void onStatus(int i);

    void onFinish();

    void onRelease();

    int getScreenOrientation();
}
