/*
 * Listener for carousel layout passes, scroll state changes, page selection and settling.
 */
package app.ui;

public interface PageListener2 {
    void onLayoutUpdated();

    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);

    void onPageSettled(int i, boolean z);
}
