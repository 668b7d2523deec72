package app.ui;

/**
 * Frame event callback: receives an event code, two numeric values and a
 * string for each frame event.
 */
public interface FrameInfoListener {
    /**
     * Both frame relays pass the four arguments through unchanged and in the same order.
     */
    void onFrameInfo(int event, int pts, float duration, String payload);
}
