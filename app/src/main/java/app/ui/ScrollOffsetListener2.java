/*
 * Callback contract for a float offset, with one method for changes and one for the finished
 * value.
 */
package app.ui;

public interface ScrollOffsetListener2 {
    void onOffsetChanged(float offset);

    void onOffsetFinished(float offset);
}
