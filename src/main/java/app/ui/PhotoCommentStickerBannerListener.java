/*
 * Listens to the send of a sticker chosen from the photo comment recommendation slot, and reports
 * where the tapped sticker was on screen once sending succeeds. The rectangle is captured when the
 * listener is built. It is tied to the sent message's uuid through a MessageRectCallback found in
 * the chat room scope of the slot's fragment. Every other callback has an empty body, and unlike
 * the banner listener nothing else runs after the report.
 */
package app.ui;

import android.graphics.Rect;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope;
import com.ss.android.ugc.aweme.im.sticker.impl.photocommentsticker.PhotoCommentStickerRecommendationMessageReusedUISlotAssem;

import java.util.List;

public final class PhotoCommentStickerBannerListener implements MessageBuilderMiddleware {
    public final PhotoCommentStickerRecommendationMessageReusedUISlotAssem assem;
    public final Rect rect;

    /**
     * PhotoCommentStickerClickHandler passes in the rect it took from the tapped sticker view.
     */
    public PhotoCommentStickerBannerListener(PhotoCommentStickerRecommendationMessageReusedUISlotAssem photoCommentStickerRecommendationMessageReusedUISlotAssem, Rect rect) {
        this.assem = photoCommentStickerRecommendationMessageReusedUISlotAssem;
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
    }

    @Override
    public final void onSendPending(Conversation conversation, ChatMessage chatMessage) {
    }

    @Override
    public final void onSendStart(Conversation conversation, ChatMessage chatMessage) {
    }

    @Override
    public final void onSendSuccess(Conversation conversation, ChatMessage chatMessage) {
        // Without a message or a uuid there is nothing to key the rect by, so the report is
        // skipped.
        if (chatMessage != null) {
            String uuid = chatMessage.getUuid();
            if (uuid != null) {
                PhotoCommentStickerRecommendationMessageReusedUISlotAssem photoCommentStickerRecommendationMessageReusedUISlotAssem = this.assem;
                Rect rect = this.rect;
                Fragment fragmentFindFragment = FragmentUtils.findFragment(photoCommentStickerRecommendationMessageReusedUISlotAssem);
                if (fragmentFindFragment != null) {
                    // The host search starts from the slot's fragment and looks for ChatRoomScope.
                    // A missing host, or an ability that is not a MessageRectCallback, leaves the
                    // rect unreported with no error.
                    AbilityHost hostFindHost = ScopeChecker.findHost(FragmentAbilityHost.create(fragmentFindFragment, null), ChatRoomScope.class);
                    Object abilityGetAbility = hostFindHost != null ? hostFindHost.getAbility(MessageRectCallback.class) : null;
                    MessageRectCallback messageRectCallback = abilityGetAbility instanceof MessageRectCallback ? (MessageRectCallback) abilityGetAbility : null;
                    if (messageRectCallback != null) {
                        messageRectCallback.reportRect(uuid, rect);
                    }
                }
            }
        }
    }
}
