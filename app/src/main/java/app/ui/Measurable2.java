/*
 * Interface exposing the laid-out and the measured width and height as ints.
 */
package app.ui;

public interface Measurable2 {
    int getHeight();

    int getMeasuredHeight();

    int getMeasuredWidth();

    int getWidth();
}
