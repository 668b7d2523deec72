/*
 * Callback told the selected page position, with a separate reset signal.
 */
package app.ui;

public interface PageSelectionListener3 {
    void onPageSelected(int position);

    void onReset();
}
