/*
 * Callback that receives a tag with start and end times for a rendered frame.
 */
package app.ui;

public interface FrameRenderListener {
    void onFrameRender(String tag, long startTime, long endTime);
}
