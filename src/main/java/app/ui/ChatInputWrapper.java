/*
 * Adapts a chat input panel so that text typed or picked as emoji goes out as a share message,
 * carrying the wrapper's user, video, conversation and reply context. The constructor copies every
 * argument into a final field and stores the panel listener twice, as panelListener and as
 * delegate, so both names reach the same object. Three optional hooks change behaviour:
 * sendEnabledProvider replaces the answer of isStickerActive, onVisibilityChanged replaces
 * setInputEnabled, and onTextSent is handed to the send call. When the first two hooks are null,
 * the matching call falls back to the panel listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.VideoSticker;
import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.service.impl.IMChatService;
import com.ss.android.ugc.aweme.im.service.service.QuickDMEventParam;
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Forwards panel callbacks to the wrapped listener and sends typed text through the share service. */
public final class ChatInputWrapper implements StickerPanelListener3 {

    /**
     * This is the same object as delegate; the fallback paths in isStickerActive and
     * setInputEnabled call it by this name.
     */
    public final StickerPanelListener3 panelListener;
    public final StickerListener4 stickerListener;
    public final User user;
    public final Aweme aweme;
    public final String conversationId;
    public final String sessionId;
    public final boolean isRepost;
    public final boolean isFromReply;
    public final ReplyEntranceType entranceType;
    public final BaseContent.ReferenceSceneType referenceSceneType;
    public final String referenceId;
    public final ParamsProvider4 sendListener;
    public final QuickDMEventParam quickDmEventParam;
    public final Function1<CharSequence, Unit> onTextSent;
    public final Function1<Boolean, Unit> onVisibilityChanged;
    /**
     * This provider is optional; when it is set, its answer replaces the panel listener's answer
     * in isStickerActive.
     */
    public final Function0<Boolean> sendEnabledProvider;
    public final StickerPanelListener3 delegate;

    public ChatInputWrapper(StickerPanelListener3 panelListener, StickerListener4 stickerListener,
            User user, Aweme aweme, String conversationId, String sessionId,
            boolean isRepost, boolean isFromReply, ReplyEntranceType entranceType,
            BaseContent.ReferenceSceneType referenceSceneType, String referenceId,
            ParamsProvider4 sendListener, QuickDMEventParam quickDmEventParam,
            Function1<? super CharSequence, Unit> onTextSent,
            Function1<? super Boolean, Unit> onVisibilityChanged,
            Function0<Boolean> sendEnabledProvider) {
        this.panelListener = panelListener;
        this.stickerListener = stickerListener;
        this.user = user;
        this.aweme = aweme;
        this.conversationId = conversationId;
        this.sessionId = sessionId;
        this.isRepost = isRepost;
        this.isFromReply = isFromReply;
        this.entranceType = entranceType;
        this.referenceSceneType = referenceSceneType;
        this.referenceId = referenceId;
        this.sendListener = sendListener;
        this.quickDmEventParam = quickDmEventParam;
        this.onTextSent = (Function1<CharSequence, Unit>) onTextSent;
        this.onVisibilityChanged = (Function1<Boolean, Unit>) onVisibilityChanged;
        this.sendEnabledProvider = sendEnabledProvider;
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

    /**
     * Does nothing: unlike the other callbacks, a reset is not passed on to the wrapped listener.
     */
    @Override
    public final void reset() {}

    @Override
    public final boolean isStickerActive() {
        // With no provider, the answer comes from the wrapped listener; with a provider, the
        // listener is not asked at all.
        Function0<Boolean> provider = sendEnabledProvider;
        if (provider == null) {
            return panelListener.isStickerActive();
        }
        return provider.invoke().booleanValue();
    }

    @Override
    public final void setText2(CharSequence text, boolean fromEmoji) {
        // A null text sends nothing and, because of the later check, also skips the sticker
        // listener.
        if (text != null) {
            User u = user;
            Aweme a = aweme;
            String cid = conversationId;
            String sid = sessionId;
            boolean repost = isRepost;
            boolean fromReply = isFromReply;
            ReplyEntranceType et = entranceType;
            BaseContent.ReferenceSceneType rst = referenceSceneType;
            String rid = referenceId;
            ParamsProvider4 sl = sendListener;
            QuickDMEventParam qp = quickDmEventParam;
            Function1<CharSequence, Unit> onText = onTextSent;
            IMSharePanelApi.Companion.getClass();
            // Two flags come from the reply context. The first is true when the message is a
            // repost or comes from a reply; the second is true only for reposts whose entrance is
            // neither the main-feed entrance nor the repost panel. For example, isRepost true with
            // TYPE_SHARED_FEED gives true, true, while TYPE_REPOST_PANEL gives true, false, and
            // isRepost false with isFromReply true gives true, false. The enter method is resolved
            // from the input source: EMOJI when fromEmoji is set, NONE otherwise.
            ShareServiceProvider2.getInstance().getShareService()
                    .sendStickerShare(
                            text.toString(), null, u, a, cid,
                            IMChatService.resolveEnterMethod(qp, repost, et,
                                    fromEmoji ? InputSource4.EMOJI : InputSource4.NONE),
                            sid,
                            repost || fromReply,
                            repost && et != ReplyEntranceType.TYPE_MAIN_FEED_MUF_ENTRANCE
                                    && et != ReplyEntranceType.TYPE_REPOST_PANEL,
                            rst, rid, sl,
                            IMChatService.buildQuickDmEventParams(u, a, qp, InputSource4.EMOJI),
                            new TextAction(text, onText));
        }
        // The sticker listener hears about the text only after the send request has been issued,
        // and only for emoji input.
        StickerListener4 ls = stickerListener;
        if (fromEmoji && text != null && ls != null) {
            ls.onTextChanged(null, text);
        }
    }

    @Override
    public final void onPanelAction() {
        delegate.onPanelAction();
    }

    @Override
    public final void setInputEnabled(boolean enabled) {
        // A supplied handler receives the enabled flag instead of the panel listener, so the
        // listener's own setInputEnabled is then never called.
        Function1<Boolean, Unit> h = onVisibilityChanged;
        if (h == null) {
            panelListener.setInputEnabled(enabled);
            return;
        }
        h.invoke(enabled);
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
