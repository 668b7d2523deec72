/*
 * Contract for the bottom tab bar covering tab count, visibility, selection by tag, the default
 * and current tags, switch-duration settings, adding a tab at a position, and an observable
 * index-change event.
 */
package app.ui;

public interface BottomTabController extends ComponentMarker {
  int bottomTabSize();

  void showBottomTab(boolean visible);

  LiveDataSourceAdapter<EffectItem6> getBottomTabIndexChangeEvent();

  void selectTab(String tabTag);

  String defaultBottomTab();

  void configSwitchDuration(SwitchDurationConfigEvent event);

  String getCurrentBottomTag();

  void addTab(int position, BottomTabItem2 item, int maxSize);
}
