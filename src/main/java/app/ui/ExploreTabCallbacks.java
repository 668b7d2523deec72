/*
 * Contract for selecting a tab by index and reading back a tab state object.
 */
package app.ui;

public interface ExploreTabCallbacks {
    void selectTab(int index);

    SearchTreeEntry getTabState();
}
