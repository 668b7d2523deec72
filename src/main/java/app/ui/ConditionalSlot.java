/*
 * Same show-decision base as the frame-slot variant, built on FrameSlotWidget2 with an
 * ArgumentFragment host. prepareToShow reports shouldShow(slotData) immediately unless deferShow
 * is set, in which case nothing is reported here.
 */
package app.ui;

import java.util.Map;

public abstract class ConditionalSlot extends FrameSlotWidget2 {
  public ArgumentFragment argumentFragment;
  public SlotDelegate widgetHost;
  public final boolean deferShow;

  public ConditionalSlot(boolean deferShow) {
    this.deferShow = deferShow;
  }

  @Override
  public void onDestroy() {
    argumentFragment = null;
  }

  @Override
  public final void prepareToShow(Map<String, Object> slotData, ShowCallback callback) {
    if (!deferShow) {
      callback.onResult(shouldShow(slotData));
    }
  }

  public abstract boolean shouldShow(Map<String, Object> slotData);
}
