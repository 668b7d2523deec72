/*
 * Renders a comment whose whole text carries the sender's user span and a single fixed-color span.
 * buildSpannedText blanks the content unless the sender has a non-empty display name and the
 * content is non-empty. The color hooks add the span, or remove it when spanDisabled is set.
 * scheduleHighlight posts one delayed runnable on handler, and dispose clears everything pending
 * on that handler.
 */
package app.ui;

import Y.ARunnableS102S0100000_17;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.livesdk.model.message.ChatMessage;
import com.ss.android.ugc.tiktok.lite.R;

public final class HighlightedCommentItem extends InstantChatMessageCell {
    public boolean scheduled;
    public boolean spanDisabled;
    public final ForegroundColorSpan colorSpan;

    public HighlightedCommentItem(ChatMessage chatMessage) {
        super(chatMessage);
        ServiceLocator.getService(IPublicScreenService.class).kf2().getClass();
        // The color is resolved once per item, and the same span instance is reused, so it can
        // later be found and removed.
        int color = ResUtil.getColor(R.color.a8g);
        this.colorSpan = new ForegroundColorSpan(color);
    }

    @Override
    public final void scheduleHighlight() {
        // The scheduled flag is never reset here, so each item posts the 400 ms runnable at most
        // once.
        if (!scheduled) {
            scheduled = true;
            ViewUtils5.postDelayed(400L, handler, new ARunnableS102S0100000_17(this, 173));
        }
    }

    @Override
    public final SpannableStringBuilder buildSpannedText() {
        SpannableStringBuilder spannableStringBuilder = this.cachedText;
        if (spannableStringBuilder != null) {
            return spannableStringBuilder;
        }
        String text;
        String normalizeContent = LiveThemeUtils.normalizeContent(((ChatMessage) this.message).content);
        if (normalizeContent == null) {
            text = "";
        } else {
            // Content is shown only when the sender has a display name and the content is not empty.
            User user = ((ChatMessage) this.message).userInfo;
            boolean z = true;
            if ((user == null || TextUtils.isEmpty(UserNameFormatter.format(user))) ? false : (TextUtils.isEmpty(UserNameFormatter.format(user)) || TextUtils.isEmpty(normalizeContent)) ? false : true) {
                z = false;
            }
            // Example: a sender whose formatted name is empty gets an empty text, while a named
            // sender with the content "hi" keeps "hi".
            text = z ? "" : normalizeContent;
        }
        EmoteCache emoteCache = EmoteCache.instance;
        SpannableStringBuilder buildEmoteText = EmoteCache.buildEmoteText(((ChatMessage) this.message).emotes, MessageType6.PUBLICSCREEN_MESSAGE_TYPE, text, this.messageContext.hostContext.getResources(), this.badgeClickListener, this.itemCallback, this.userClickListener, this.messageContext.lifecycleOwner, false);
        CommentUserSpan userSpan = createCommentSpan(0, ((ChatMessage) this.message).userInfo);
        try {
            // The value 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
            // does not extend the span.
            buildEmoteText.setSpan(userSpan, 0, buildEmoteText.length(), 33);
        } catch (Throwable th) {
            // Span failures are ignored.
        }
        try {
            buildEmoteText.setSpan(this.colorSpan, 0, buildEmoteText.length(), 33);
        } catch (Throwable th) {
            // Span failures are ignored.
        }
        // The result is not stored in cachedText, so each call rebuilds the text and creates a new
        // user span.
        return buildEmoteText;
    }

    @Override
    public final void dispose() {
        super.dispose();
        // Removes every pending callback and message on handler, including a scheduled highlight
        // runnable.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void applyColorSpan(SpannableStringBuilder spannableStringBuilder) {
        if (spannableStringBuilder != null) {
            if (!this.spanDisabled) {
                try {
                    spannableStringBuilder.setSpan(this.colorSpan, 0, spannableStringBuilder.length(), 33);
                    return;
                } catch (Throwable th) {
                    return;
                }
            }
            spannableStringBuilder.removeSpan(this.colorSpan);
        }
    }

    @Override
    public final void applyColorSpanOnRender(SpannableStringBuilder spannableStringBuilder) {
        if (spannableStringBuilder != null) {
            if (!this.spanDisabled) {
                try {
                    spannableStringBuilder.setSpan(this.colorSpan, 0, spannableStringBuilder.length(), 33);
                    return;
                } catch (Throwable th) {
                    return;
                }
            }
            spannableStringBuilder.removeSpan(this.colorSpan);
        }
    }
}
