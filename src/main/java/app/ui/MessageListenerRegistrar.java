/*
 * Subscribes one message listener to the live room's message types and reports each subscription
 * through a callback. registerAll runs a fixed sequence of registerListener calls. Most types are
 * always added, while a few depend on the role, a barrage controller or a setting. Because each
 * subscription is followed at once by the callback, the callback sees the types in exactly the
 * order they are registered here.
 */
package app.ui;

import com.bytedance.android.livesdk.IBarrageService;
import com.bytedance.android.livesdk.livesetting.watchlive.AIReplyAssistantWatcherSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import kotlin.jvm.functions.Function1;

public final class MessageListenerRegistrar {
    public MessageListenerRegistrar() {
    }

    /**
     * Adds the listener for one type and then invokes onRegistered with the boxed type. With a
     * null manager neither happens, so the callback fires only for subscriptions that were made;
     * onRegistered must be non-null whenever the manager is.
     */
    public static void registerListener(IMessageManager iMessageManager, int type, OnIMMessageListener onIMMessageListener, Function1 onRegistered) {
        if (iMessageManager != null) {
            iMessageManager.addMessageListener(type, onIMMessageListener);
            onRegistered.invoke(Integer.valueOf(type));
        }
    }

    /**
     * All registrations share the same listener, so it must dispatch by message type itself.
     * Counting the calls below, thirty types are added unconditionally and five more are
     * conditional: an anchor with barrage disabled gets 31 callbacks, and a viewer with barrage
     * and the reply-assistant setting enabled gets 34.
     */
    public static void registerAll(DataChannel dataChannel, IMessageManager iMessageManager, OnIMMessageListener onIMMessageListener, Function1 onRegistered) {
        // ROOM is registered first, so it is the first type the callback receives.
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.ROOM.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.CHAT.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.EMOTE_CHAT.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.GIFT.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.MEMBER.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.LIVE_UNAUTHORIZED_MEMBER_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.DIGG.getIntType(), onIMMessageListener, onRegistered);
        // The barrage controller is looked up by this room's channel id even when the manager is
        // null; only an existing, enabled controller adds LIKE, placed between DIGG and SOCIAL in
        // the order.
        BarrageController barrageController = ServicesCenter.get(IBarrageService.class).getBarrageController(LiveUtilsKt.getChannelId(dataChannel));
        if (barrageController != null && barrageController.isEnabled()) {
            MessageListenerRegistrar.registerListener(iMessageManager, MessageType.LIKE.getIntType(), onIMMessageListener, onRegistered);
        }
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.SOCIAL.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.CONTROL.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.SCREEN.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.ROOM_RICH_CHAT_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.COMMENT_IMAGE.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.GOODS_ORDER.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.ASSET_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.PORTAL_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.ENVELOPE_PORTAL_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.LIVE_INTRO_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        // Game intros are subscribed only for viewers, never for the anchor.
        if (!LiveUtilsKt.isAnchor(dataChannel)) {
            MessageListenerRegistrar.registerListener(iMessageManager, MessageType.LIVE_GAME_INTRO_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        }
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.ROOM_VERIFY.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.BOTTOM_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.IM_DELETE.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.QUESTION_DELETE_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.RED_ENVELOPE_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.SUB_NOTIFY_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.GIFT_COLLECTION_UPDATE_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.RANK_TEXT_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.MODERATOR_OPERATE_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.CAPSULE_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        // Greetings, like game intros, are viewer-only.
        if (!LiveUtilsKt.isAnchor(dataChannel)) {
            MessageListenerRegistrar.registerListener(iMessageManager, MessageType.GREETING_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        }
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.GIFT_GALLERY_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        // The anchor-growth level type is the one anchor-only subscription, the mirror of the
        // viewer-only checks around it.
        if (LiveUtilsKt.isAnchor(dataChannel)) {
            MessageListenerRegistrar.registerListener(iMessageManager, MessageType.ANCHOR_GROW_LEVEL_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        }
        // These are the last two unconditional types; only the conditional comment-reply type can
        // follow them.
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.A_I_SUMMARY_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        MessageListenerRegistrar.registerListener(iMessageManager, MessageType.WHISPER_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        // Comment replies need both the reply-assistant watcher setting and a non-anchor role, and
        // if either fails the type is left out. isAnchor is re-evaluated at each check rather than
        // stored.
        if (AIReplyAssistantWatcherSetting.isEnable() && !LiveUtilsKt.isAnchor(dataChannel)) {
            MessageListenerRegistrar.registerListener(iMessageManager, MessageType.COMMENT_REPLY_MESSAGE.getIntType(), onIMMessageListener, onRegistered);
        }
    }
}
