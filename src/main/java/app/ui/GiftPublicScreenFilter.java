/*
 * Returns true for a gift message when any of five rules matches, checked in order, and false
 * otherwise. The rules draw on IGiftService, two live settings, sponsorship data, gift metadata
 * and the room's message style.
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftCrossScreenSetting;
import com.bytedance.android.livesdk.livesetting.gift.SuppressGiftTextMessagesSetting;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.ugc.live.sdk.message.data.IMessage;

public final class GiftPublicScreenFilter implements MessageFilter {
    @Override
    public final boolean shouldShowOnPublicScreen(IMessage message, MessageContext context) {
        // Any message that is not a GiftMessage throws ClassCastException here.
        GiftMessage giftMessage = (GiftMessage)message;
        if(!ServiceLocator.getService(IGiftService.class).showOnPublicScreen(giftMessage)) {
            return true;
        }

        // Null when the message has no interactive gift info. With the cross-screen ignore setting
        // on, an ignoreConfig of 2 or 3 returns true.
        Integer megaEventType = giftMessage.interactiveGiftInfo != null ? Integer.valueOf(giftMessage.interactiveGiftInfo.ignoreConfig) : null;
        if(LiveGiftCrossScreenSetting.INSTANCE.shouldIgnorePublicScreenMessage()) {
            Integer[] ignoredTypes = new Integer[]{2, 3};
            if(ListUtils.contains(ArrayUtils.listOf(ignoredTypes), megaEventType)) {
                return true;
            }
        }

        // True only when the first sponsorship entry has click-sponsor set and jumpIndex is not
        // zero, for example jumpIndex 1.
        boolean hasValidSponsor = giftMessage.sponsorshipInfo != null
            && ListUtils.firstOrNull(giftMessage.sponsorshipInfo) != null
            && ListUtils.firstOrNull(giftMessage.sponsorshipInfo).giftGalleryClickSponsor
            && giftMessage.jumpIndex != 0;
        if(hasValidSponsor) {
            return true;
        }

        // Prefers the service's gift for this id and falls back to the gift carried in the
        // message.
        Gift giftData = ServiceLocator.getService(IGiftService.class).findGiftById(giftMessage.giftId);
        if(giftData == null) {
            giftData = giftMessage.mGift;
        }
        // Matches combo gifts whose repeatEnd is still 0, or gifts of type 11.
        if((giftData != null && giftData.combo && giftMessage.repeatEnd == 0) || (giftData != null && giftData.type == 11)) {
            return true;
        }
        if(SuppressGiftTextMessagesSetting.INSTANCE.getValue()) {
            Room room = context.room;
            if(room != null && room.giftMessageStyle == 1) {
                return true;
            }
        }
        return false;
    }
}
