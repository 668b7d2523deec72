/*
 * Callback for the start, finish and failure of a co-host follow guide.
 */
package app.ui;

public interface CoHostFollowGuideCallback {
    void onFinish();

    void onFail();

    void onStart();
}
