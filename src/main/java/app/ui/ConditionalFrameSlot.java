/*
 * Base slot widget that takes its visibility decision from the subclass's shouldShow(slotData).
 * When deferShow is false, prepareToShow passes that decision to the callback at once. When
 * deferShow is true, prepareToShow neither calls shouldShow nor reports anything.
 */
package app.ui;

import com.bytedance.android.live.slot.AbsSlotWidget;
import com.bytedance.android.live.slot.IFrameSlot;

import java.util.Map;

/**
 * 条件槽基类：子类只需覆写 shouldShow()
 */
public abstract class ConditionalFrameSlot extends AbsSlotWidget<IFrameSlot, IFrameSlot.SlotViewModel, SlotType> {
  public FrameSlotHost argumentFragment;
  public SlotDelegate widgetHost;
  public final boolean deferShow;

  public ConditionalFrameSlot(boolean deferShow) {
    this.deferShow = deferShow;
  }

  @Override
  public void onDestroy() {
    // Only the fragment reference is cleared on destroy; widgetHost keeps its value.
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
