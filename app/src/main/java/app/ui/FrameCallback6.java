/*
 * Receives capture failures, or frames with begin and end times plus a variadic payload.
 */
package app.ui;

public interface FrameCallback6 {
    void onCaptureFailed();

    void onFrame(long beginTime, long endTime, Object... data);
}
