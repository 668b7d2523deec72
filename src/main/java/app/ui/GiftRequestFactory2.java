/*
 * Creates a gift send request, choosing the implementation from a live setting on each call. Both
 * branches receive identical arguments, so callers see only GiftSendEvent2. Because create is
 * static, INSTANCE is not needed to call it.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftJavaToKotlinGiftSendEventSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class GiftRequestFactory2 {
    public static final GiftRequestFactory2 INSTANCE = new GiftRequestFactory2();

    public static GiftSendEvent2 create(long giftId, int giftType, int count, boolean isSendButtonEnable, Room room, int tabId, GiftPanelAnimation panelAnimation) {
        // Checked on every call, so changing the setting affects only requests created afterwards.
        if (LiveGiftJavaToKotlinGiftSendEventSetting.isEnabled())
            return new GiftSendEvent(giftId, giftType, count, isSendButtonEnable, room, tabId, panelAnimation);
        else
            return new DefaultGiftRequest(giftId, giftType, count, isSendButtonEnable, room, tabId, panelAnimation);
    }
}
