/*
 * A single-method callback that receives two int values, dx and dy, on scroll.
 */
package app.ui;

public interface OnScrollPositionListener {
    void onScrolled(int dx, int dy);
}
