/*
 * Records on BottomSectionSpec whether the gift tray sits in the bottom section, based on gift
 * tray position events. The flag is written only while the multi-guest gift tray optimisation
 * setting is on; otherwise the event is dropped and the old value stays.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.GiftTrayPositionChangeEvent;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveMultiGuestGiftTrayOptSetting;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class HeightObserver extends DataChannelSceneObserver<GiftTrayPositionChangeEvent, Boolean> {
    public final BottomSectionSpec host;

    public HeightObserver(BottomSectionSpec owner) {
        super(true);
        this.host = owner;
    }

    @Override
    public final Class<GiftTrayPositionChangeEvent> getType() {
        return GiftTrayPositionChangeEvent.class;
    }

    @Override
    public final void onEvent(LayeredElementContext context, ConstraintProperty props, Boolean visible) {
        // Unboxing the Boolean means a null event value would throw here.
        boolean isVisible = visible;
        if (LiveMultiGuestGiftTrayOptSetting.INSTANCE.isOptimizeMultiGuest()) {
            host.giftTrayInBottomSection = isVisible;
        }
    }
}
