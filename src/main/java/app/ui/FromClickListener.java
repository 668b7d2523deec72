package app.ui;

/**
 * Sets clickFrom = "from_click" and performs the tab item.
 */
public final class FromClickListener implements ClickActionListener3 {
  public static final FromClickListener INSTANCE = new FromClickListener();

  @Override
  public void onAction(TabItem12 tabItem) {
    if (tabItem != null) {
      // Set before perform(), so the action sees the click origin.
      tabItem.clickFrom = "from_click";
    }
    tabItem.perform();
  }
}
