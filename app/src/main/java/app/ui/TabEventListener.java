/*
 * Receives tab scroll, bottom-reached, data-change and click notifications, each carrying the tab
 * index.
 */
package app.ui;

public interface TabEventListener {
    void onTabScrolled(int tabIndex, int scrollY);
    void onBottomReached(int tabIndex);
    void onTabDataChanged(int tabIndex, TabItemData data);
    void onTabClick(int tabIndex, int subIndex);
}
