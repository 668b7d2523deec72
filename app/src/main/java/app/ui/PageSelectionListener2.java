/*
 * Callback for a newly selected page index and for a refresh request.
 */
package app.ui;

public interface PageSelectionListener2 {
    void onPageSelected(int i);

    void onRefresh();
}
