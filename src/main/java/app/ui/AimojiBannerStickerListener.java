/*
 * Reacts to the send lifecycle of a sticker message that starts from a reused banner slot, and
 * calls back into the slot that built it. Start and failure both call sendStickerPanelMessage on
 * the slot. Success first reports the stored rectangle for the sent message's uuid to a
 * chat-room-scoped MessageRectCallback, when one can be reached from the slot's fragment, and then
 * passes the stored view to onStickerSendSuccess. Updates, cancel and pending have empty bodies.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope;
import com.ss.android.ugc.aweme.im.sticker.impl.messagelist.AimojiBannerReusedUISlotAssem;

import java.util.List;

public final class AimojiBannerStickerListener implements MessageBuilderMiddleware {
    public final AimojiBannerReusedUISlotAssem assem;
    public final View view;
    public final Rect rect;

    public AimojiBannerStickerListener(AimojiBannerReusedUISlotAssem aimojiBannerReusedUISlotAssem, View view, Rect rect) {
        this.assem = aimojiBannerReusedUISlotAssem;
        this.view = view;
        this.rect = rect;
    }

    @Override
    public final void onMessagesUpdated(Conversation conversation, List list) {
    }

    @Override
    public final void onSendCancel() {
    }

    @Override
    public final void onSendFailure(Conversation conversation, ChatMessage chatMessage, ApiError apiError) {
        // Failure makes the same slot call as start, so sendStickerPanelMessage runs once when
        // sending begins and again if the send fails.
        this.assem.sendStickerPanelMessage();
    }

    @Override
    public final void onSendPending(Conversation conversation, ChatMessage chatMessage) {
    }

    @Override
    public final void onSendStart(Conversation conversation, ChatMessage chatMessage) {
        this.assem.sendStickerPanelMessage();
    }

    @Override
    public final void onSendSuccess(Conversation conversation, ChatMessage chatMessage) {
        // A null message, or one without a uuid, skips only the rect report; the success
        // notification at the end still runs.
        if (chatMessage != null) {
            String uuid = chatMessage.getUuid();
            if (uuid != null) {
                AimojiBannerReusedUISlotAssem assem = this.assem;
                Rect rect = this.rect;
                // Each lookup step can come back empty: no fragment, no host in ChatRoomScope, or
                // an ability that is not a MessageRectCallback. Any of these ends the report
                // silently, with no error.
                Fragment fragmentFindFragment = FragmentUtils.findFragment(assem);
                if (fragmentFindFragment != null) {
                    AbilityHost hostFindHost = ScopeChecker.findHost(FragmentAbilityHost.create(fragmentFindFragment, null), ChatRoomScope.class);
                    Object abilityGetAbility = hostFindHost != null ? hostFindHost.getAbility(MessageRectCallback.class) : null;
                    MessageRectCallback messageRectCallback = abilityGetAbility instanceof MessageRectCallback ? (MessageRectCallback) abilityGetAbility : null;
                    if (messageRectCallback != null) {
                        messageRectCallback.reportRect(uuid, rect);
                    }
                }
            }
        }
        // Runs after the optional rect report, whatever its outcome.
        this.assem.onStickerSendSuccess(this.view);
    }
}
