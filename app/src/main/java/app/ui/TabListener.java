/*
 * Callback that reports a position when a tab changes or a page is selected.
 */
package app.ui;

public interface TabListener {


    void onTabChanged(int position);

    void onPageSelected(int position);
}
