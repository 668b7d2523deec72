/*
 * Stateless dismiss listener shared through INSTANCE. When a dismissal arrives with reason 6 and a
 * click icon state exists, it sets that state's secondaryIcon to "guide_click_icon".
 */
package app.ui;

public final class AltGuideClickListener implements DismissListener {
  public static final AltGuideClickListener INSTANCE = new AltGuideClickListener();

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
