/*
 * Component contract that exposes the tab's NlePreviewPlayer along with calls to set the tab
 * index, hide tabs and refresh tabs.
 */
package app.ui;

public interface PreviewTabHost extends ComponentMarker {

    NlePreviewPlayer getTabController();

    void setTabIndex(int index);

    void hideTabs();

    void refreshTabs();

}
