/*
 * Connects a detail-feed reply screen's input panel to its fragment: text typed or picked as emoji
 * is sent as a reply through the fragment, after which the input field is emptied and the typing
 * timer for the fragment's conversation is stopped. Panel callbacks other than reset and setText2
 * are forwarded unchanged to the wrapped listener. reset and the send path share the same timer
 * logic, which acts only when the fragment's conversationId is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.typingindicator.ITypingStatusSenderTimer;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.VideoSticker;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.DetailFeedReplyMessageFragment;
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData;

public final class DetailFeedInputDelegate implements StickerPanelListener3 {

    /**
     * The fragment is read at call time, so reset and setText2 see its current conversationId and
     * input field.
     */
    public final DetailFeedReplyMessageFragment fragment;
    public final StickerPanelListener3 delegate;

    public DetailFeedInputDelegate(StickerPanelListener3 panelListener, DetailFeedReplyMessageFragment fragment) {
        this.fragment = fragment;
        this.delegate = panelListener;
    }

    @Override
    public final void onPanelEvent(InputSource4 inputSource, String event) {
        delegate.onPanelEvent(inputSource, event);
    }

    @Override
    public final void onPanelItemClick(PanelItem item, ClickContext context) {
        delegate.onPanelItemClick(item, context);
    }

    @Override
    @InternalApi
    public final void onVideoStickerSelected(VideoSticker sticker) {
        delegate.onVideoStickerSelected(sticker);
    }

    @Override
    public final void onStickerSelected(StickerItem item, boolean sent) {
        delegate.onStickerSelected(item, sent);
    }

    @Override
    public final void reset() {
        // With no conversation id there is no timer to stop; a null timer from the holder is
        // likewise skipped without error.
        String cid = fragment.conversationId;
        if (cid != null) {
            ITypingStatusSenderTimer.INSTANCE.getClass();
            ITypingStatusSenderTimer timer = TypingStatusTimerHolder.timerLazy.getValue();
            if (timer != null) {
                timer.stopTimer(cid);
            }
        }
    }

    @Override
    public final boolean isStickerActive() {
        return delegate.isStickerActive();
    }

    @Override
    public final void setText2(CharSequence text, boolean fromEmoji) {
        CharSequence txt = text;
        if (txt == null) {
            return;
        }
        // The reply is sent before the field is cleared, so the text handed to the fragment is
        // what the user typed.
        fragment.sendReply(txt, fromEmoji, true);
        DetailFeedReplyMessageFragment f = fragment;
        // Clearing the field and then updating the send button with the same empty string keeps
        // the button state in line with the now-empty input.
        f.getInputText().setText("");
        f.updateSendButtonState("");

        // After each send the typing timer stops for this conversation, as reset also does.
        String cid = fragment.conversationId;
        if (cid != null) {
            ITypingStatusSenderTimer.INSTANCE.getClass();
            ITypingStatusSenderTimer timer = TypingStatusTimerHolder.timerLazy.getValue();
            if (timer != null) {
                timer.stopTimer(cid);
            }
        }
    }

    @Override
    public final void onPanelAction() {
        delegate.onPanelAction();
    }

    @Override
    public final void setInputEnabled(boolean enabled) {
        delegate.setInputEnabled(enabled);
    }

    @Override
    public final void onFontDataSelected(DMCreativeStickerFontData data) {
        delegate.onFontDataSelected(data);
    }

    @Override
    public final void onSetStickerSelected(SetSticker sticker, boolean sent) {
        delegate.onSetStickerSelected(sticker, sent);
    }
}
