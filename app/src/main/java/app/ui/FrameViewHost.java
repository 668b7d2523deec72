/*
 * Lets callers read scroll position and frame data and scroll elsewhere.
 */
package app.ui;

public interface FrameViewHost {
    int getCurScrollX();

    FrameViewData getFrameData();

    void scrollTo(int i);
}
