/*
 * Receives scroll progress as a float and a range as start and end integers.
 */
package app.ui;

public interface ScrollListener11 {
    void onScrolled(float progress);

    void onScrollRange(int start, int end);
}
