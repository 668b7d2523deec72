/*
 * Bottom tab entry that builds its BottomTabItem from the id, title, subtitle and enabled flag
 * given to its constructor, and wires in a BottomTabAction that holds both the host and this tab.
 * The enable method always returns true, provideScene supplies no scene, and initialize stores the
 * host's camera API in a public field that stays null until initialize runs.
 */
package app.ui;

import app.tab.BottomTabHost;

public final class RecordBottomTab implements BottomTabItem2 {
  public final String tabId;
  public final String title;
  public final String subtitle;
  public final boolean enabled;

  public CameraApi cameraApi;

  public RecordBottomTab(String tabId, String title, String subtitle, boolean enabled) {
    this.tabId = tabId;
    this.title = title;
    this.subtitle = subtitle;
    this.enabled = enabled;
  }

  @Override
  public boolean enable() {
    return true;
  }

  @Override
  public AbstractScene provideScene() {
    return null;
  }

  @Override
  public BottomTabItem createBottomTabItem(BottomTabHost viewModel) {
    return new BottomTabItem(tabId, title, subtitle, enabled, new BottomTabAction(viewModel, this), null, false,
        null, false, 480);
  }

  @Override
  public final void initialize(BottomTabHost viewModel) {
    this.cameraApi = viewModel.getCameraApi();
  }
}
