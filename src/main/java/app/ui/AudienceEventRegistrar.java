/*
 * Wires one Action1 into the portrait audience fragment's message and event sources. Two message
 * types from the message manager go to MessageDispatchListener, and seven event classes on the
 * fragment's data channel go to EventCallback, each with its own integer, all registered with the
 * fragment passed as owner.
 */
package app.ui;

import Y.EventCallback;

import com.bytedance.android.live.BarrageAdjustmentEvent;
import com.bytedance.android.live.gift.GiftDialogStatusChangeEvent;
import com.bytedance.android.live.gift.NormalGiftDisplayStatusEvent;
import com.bytedance.android.livesdk.api.revenue.level.event.PublicLevelUpMessageEvent;
import com.bytedance.android.livesdk.api.revenue.level.event.UserLevelEvent;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;
import com.bytedance.android.livesdk.dataChannel.ECStartClearScreenEvent;
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubEvent;

public final class AudienceEventRegistrar implements StickerMessageBinder {
    public final PortraitAudienceInteractionFragment fragment;
    public AudienceEventRegistrar(PortraitAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindMessageHandler(final Action1 action) {
        // Held as the base fragment type, since messageManager and dataChannel are read through
        // AbsAudienceInteractionFragment.
        final AbsAudienceInteractionFragment fragment = this.fragment;

        // Both message listeners share integer 0 and the same action, so popup and barrage
        // messages reach the action through identical listeners.
        fragment.messageManager.addMessageListener(MessageType2.COMMON_POPUP_MESSAGE.getIntType(), new MessageDispatchListener(action, 0));
        fragment.messageManager.addMessageListener(MessageType2.BARRAGE_MESSAGE.getIntType(), new MessageDispatchListener(action, 0));

        // Data channel registrations share the action and differ only in event class and the
        // integer given to EventCallback.
        fragment.dataChannel.observeEvent(fragment, NormalGiftDisplayStatusEvent.class, new EventCallback(action, 43));

        fragment.dataChannel.observeEvent(fragment, GiftDialogStatusChangeEvent.class, new EventCallback(action, 47));

        fragment.dataChannel.observeEvent(fragment, UserLevelEvent.class, new EventCallback(action, 56));

        fragment.dataChannel.observeEvent(fragment, FansClubEvent.class, new EventCallback(action, 61));

        fragment.dataChannel.observeEvent(fragment, PublicLevelUpMessageEvent.class, new EventCallback(action, 66));

        fragment.dataChannel.observeEvent(fragment, BarrageAdjustmentEvent.class, new EventCallback(action, 69));

        fragment.dataChannel.observeEvent(fragment, ECStartClearScreenEvent.class, new EventCallback(action, 73));
    }
}
