/*
 * Callback contract that reports slide progress as a float and slide completion.
 */
package app.ui;

public interface SlideListener {
    void onSlideFinished();

    void onSlideProgress(float p0);
}
