package app.ui;

/**
 * Interface for receiving App Data events
 */
public interface AppDataListener {
    /**
     * Receives the whole frame, both its raw app data string and its optional parsed struct.
     */
    void onAppData(SeiFrameInfo seiFrameInfo);

    void onReset();
}
