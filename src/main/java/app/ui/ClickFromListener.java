package app.ui;

/**
 * Sets clickFrom = "from_click" and performs the tab item.
 */
public final class ClickFromListener implements ClickActionListener3 {
  public static final ClickFromListener INSTANCE = new ClickFromListener();

  @Override
  public void onAction(TabItem12 tabItem) {
    // Set before perform(), so the action sees the click origin.
    if (tabItem != null) {
      tabItem.clickFrom = "from_click";
    }
    tabItem.perform();
  }
}
