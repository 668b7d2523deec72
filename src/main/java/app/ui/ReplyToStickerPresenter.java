/*
 * Suggestion presenter for the photo comment sticker recommendation banner. It handles only that
 * notice type, is active while ReplyToStickerSettings is enabled, and returns an OK result for
 * every task. When the panel shows, it remembers the message's sticker id and reports the showing.
 * Sticker clicks are reported with that remembered id, and normal taps also post the chosen
 * sticker with its on-screen rect. Banner-show, click and selection reports are skipped when the
 * analytics holder returns null.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.replytosticker.analytics.ReplyToStickerAnalytics;
import com.ss.android.ugc.aweme.im.service.analytics.IReplyToStickerAnalytics;

import java.util.Collections;
import java.util.Set;

public final class ReplyToStickerPresenter extends AbstractSuggestionPresenter {
    /**
     * Set in onPanelShown and sent with later click reports; it is null until a panel has been
     * shown.
     */
    public String lastStickerId;
    public final StickerEnterMethod source = StickerEnterMethod.QUOTE_VIDEO;
    /**
     * A singleton set, so getActions matches only this one notice type.
     */
    public final Set<ChatNoticeType> allowedTypes = Collections.singleton(ChatNoticeType.PHOTO_COMMENT_STICKER_RECOMMENDATION_BANNER);

    @Override
    public final Set<ChatNoticeType> getActions() {
        return this.allowedTypes;
    }

    @Override
    public final boolean isActive() {
        return ReplyToStickerSettings.isEnabled();
    }

    @Override
    public final Object createResult(ChatNoticeTaskWrapper chatNoticeTaskWrapper, TaskContinuation continuation) {
        // Ignores both the task and the continuation.
        return NoticeResultOk.INSTANCE;
    }

    @Override
    public final void onShow(ChatNoticeTaskWrapper chatNoticeTaskWrapper) {
        IReplyToStickerAnalytics analytics = ReplyToStickerAnalyticsHolder.getAnalytics();
        if (analytics != null) {
            analytics.reportBannerShow(ServiceLocator.instance.getUserId());
        }
    }

    @Override
    public final void onPanelShown(StickerRecommendation stickerRecommendation) {
        // The cast expects the panel to deliver a ReplyStickerMessage; any other
        // StickerRecommendation subclass throws ClassCastException here.
        ReplyStickerMessage replyStickerMessage = (ReplyStickerMessage) stickerRecommendation;
        SessionInfo sessionInfo = presenterState.sessionInfo;
        this.lastStickerId = replyStickerMessage.stickerId;
        ReplyToStickerAnalytics analytics = ReplyToStickerAnalytics.INSTANCE;
        String value = this.source.getValue();
        String conversationId = sessionInfo.getConversationId();
        String mapChatType = ChatTypeMapper.mapChatType(sessionInfo.getChatType());
        // Unlike the other reports, this static call has no null check, so the panel show is
        // reported whatever the holder returns.
        ReplyToStickerAnalytics.reportPanelShow(value, conversationId, "comment_sticker", mapChatType, "share_video", replyStickerMessage.stickerId);
    }

    @Override
    public final void onPanelDataChanged(StickerRecommendation stickerRecommendation) {
    }

    @Override
    public final void onStickerClick(StickerItem stickerItem, View view, int i, StickerTriggerType stickerTriggerType) {
        String str;
        SessionInfo sessionInfo = presenterState.sessionInfo;
        IReplyToStickerAnalytics analytics = ReplyToStickerAnalyticsHolder.getAnalytics();
        if (analytics != null) {
            String value = this.source.getValue();
            String conversationId = sessionInfo.getConversationId();
            String mapChatType = ChatTypeMapper.mapChatType(sessionInfo.getChatType());
            String stickerType = StickerTypeChecker.getStickerType(stickerItem);
            // A null sticker type is sent as an empty string.
            if (stickerType == null) {
                str = "";
            } else {
                str = stickerType;
            }
            // The click is reported before the trigger type is checked, so long presses are
            // reported too; lastStickerId may still be null here.
            analytics.reportStickerClick(value, conversationId, "comment_sticker", mapChatType, str, "comment_sticker", "share_video", this.lastStickerId, ServiceLocator.instance.getUserId());
        }
        // NORMAL posts the sticker with the view's rect, LONG_PRESS only reports, and any other
        // value throws UnmatchedBranchException.
        switch (stickerTriggerType) {
            case NORMAL:
                postStickerSelected(stickerItem, StickerEnterMethod.STICKER_REPLY_SUGGESTION_PANEL, ViewPositionUtils.getRect(view));
                break;
            case LONG_PRESS:
                break;
            default:
                throw new UnmatchedBranchException();
        }
    }

    @Override
    public final void onStickerSelected(String str) {
        IReplyToStickerAnalytics analytics = ReplyToStickerAnalyticsHolder.getAnalytics();
        if (analytics != null) {
            analytics.reportStickerSelected(str);
        }
    }

    public ReplyToStickerPresenter(ChatNoticeParams chatNoticeParams) {
        super(chatNoticeParams);
    }
}
