/*
 * Contract for a bottom-tab panel host keyed by BottomTabKind. It covers current-panel and
 * visibility queries, change notification, per-kind heights, tab updates, selected text colors,
 * and interactive and loading flags.
 */
package app.ui;

public interface RecordingPanelListener extends ComponentMarker {
    BottomTabKind getCurrentPanel();

    boolean isPanelVisible(BottomTabKind bottomTabKind);

    void onPanelChanged(BottomTabKind bottomTabKind);

    void setBottomSelectedTextColor(int normalColor, int selectedColor);

    void setInteractive(boolean interactive);

    void setLoading(boolean loading);

    void setPanelHeight(BottomTabKind bottomTabKind, int height);

    void updateTab(BottomTab2 bottomTab, boolean selected);
}
