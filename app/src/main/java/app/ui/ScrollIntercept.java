/*
 * Callback asked, per direction, whether a view should report that it can scroll horizontally or
 * vertically.
 */
package app.ui;

public interface ScrollIntercept {
    boolean interceptHorizontal(int direction);

    boolean interceptVertical(int direction);
}
