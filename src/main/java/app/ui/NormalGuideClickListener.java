/*
 * Stateless dismiss listener shared through INSTANCE. On dismissal reason 6 it sets the shared
 * click icon state's secondaryIcon to "guide_click_icon"; it does nothing when no state exists.
 */
package app.ui;

public final class NormalGuideClickListener implements DismissListener {
  public static final NormalGuideClickListener INSTANCE = new NormalGuideClickListener();

  @Override
  public final void onDismissed(int reason) {
    if (reason == 6) {
      ClickIconState state = LiveSlotServices.getClickIconState();
      if (state != null) {
        state.secondaryIcon = "guide_click_icon";
      }
    }
  }
}
