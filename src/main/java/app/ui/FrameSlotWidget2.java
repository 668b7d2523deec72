/*
 * Abstract base that binds AbsSlotWidget to frame slots, their view model and SlotType.
 */
package app.ui;

import com.bytedance.android.live.slot.AbsSlotWidget;
import com.bytedance.android.live.slot.IFrameSlot;

public abstract class FrameSlotWidget2 extends AbsSlotWidget<IFrameSlot, IFrameSlot.SlotViewModel, SlotType> {
}
