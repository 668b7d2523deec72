/*
 * Creates gift and slot debug helpers for a context and data channel by asking the service locator
 * for each service. A field stays null when its service isn't available, so users of either field
 * must check for null.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.live.slot.ISlotService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DebugServiceHolder2 implements AnimStateListener2 {
    public DataChannelParamsProvider giftDebugService;
    public SlotDebugService slotDebugService;

    public DebugServiceHolder2(Context context, DataChannel dataChannel) {
        if (this.giftDebugService == null) {
            IGiftService iGiftService = ServiceLocator26.get(IGiftService.class);
            if (iGiftService != null) {
                this.giftDebugService = iGiftService.createGiftDebugService(context, dataChannel);
            }
        }
        if (this.slotDebugService == null) {
            ISlotService iSlotService = ServiceLocator26.get(ISlotService.class);
            if (iSlotService != null) {
                this.slotDebugService = iSlotService.createGiftDebugService(context, dataChannel);
            }
        }
    }
}
