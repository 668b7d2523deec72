/*
 * Contract for room countdown states, plus a hook that receives a ShowGuestCallback.
 */
package app.ui;

public interface CountdownStateCallback {
    void onIdle();

    void setShowGuestCallback(ShowGuestCallback showGuestCallback);

    void onOngoing();

    void onFinish();
}
