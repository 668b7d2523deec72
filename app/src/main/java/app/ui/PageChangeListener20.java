/*
 * Single-method callback that receives the new page position when the page changes.
 */
package app.ui;

public interface PageChangeListener20 {
    void onPageChanged(int position);
}
