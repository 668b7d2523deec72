package app.ui;

/** Start/stop lifecycle callback: {@link #start()} and {@link #stop()}. */
public interface StartStopCallback {
    /**
     * DualCallbackAdapter calls start() from onStart and stop() from onStop.
     */
    void start();

    void stop();
}
