/*
 * When the recharge backpack bubble shows, this publishes a BackpackToolTipsVisibility on
 * BackpackToolTipsChannel. It then reports the show with the event's guide type and gift id.
 */
package app.ui;

import com.bytedance.android.live.gift.RechargeBackpackBubbleEvent;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RechargeBubbleListener implements PopupShowListener2 {
    public final GiftGuideWidget2 presenter;
    public final RechargeBackpackBubbleEvent event;

    public RechargeBubbleListener(GiftGuideWidget2 presenter, RechargeBackpackBubbleEvent event) {
        this.presenter = presenter;
        this.event = event;
    }

    @Override
    public final void onShow() {
        DataChannel channel = presenter.dataChannel;
        Room room = presenter.getRoom();
        // With no room the id is 0. Flag 4 keeps roomId and the show time and leaves the dismiss
        // time at 0.
        long roomId = room != null ? room.getId() : 0L;
        channel.update(BackpackToolTipsChannel.class, new BackpackToolTipsVisibility(roomId, TimeUtils5.nowSeconds(), 4));
        String type = (String) event.getGuideTypeTooltipTypePair().getFirst();
        String giftId = String.valueOf(event.getGiftId());
        // Passes an empty string as the target id.
        presenter.reportGiftGuide(0x1, type, giftId, "");
    }
}
