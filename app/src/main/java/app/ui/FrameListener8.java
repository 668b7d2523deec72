package app.ui;

/** Callback run on a vsync frame. */
public interface FrameListener8 {
    /**
     * Receives the Choreographer frame time in nanoseconds, as passed to
     * VSyncFrameCallback.doFrame.
     */
    void doFrame(long frameTimeNanos);
}
