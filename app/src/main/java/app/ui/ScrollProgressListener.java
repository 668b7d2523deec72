/*
 * Receives scroll progress as a float and position as an int.
 */
package app.ui;

public interface ScrollProgressListener {
    void onProgressChanged(float progress);

    void onPositionChanged(int position);
}
