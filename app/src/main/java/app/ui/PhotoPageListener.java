/*
 * Receives a page-change notification carrying an int, and a separate reset notification.
 */
package app.ui;

public interface PhotoPageListener {
    void onPageChanged2(int i);

    void onPageReset();
}
