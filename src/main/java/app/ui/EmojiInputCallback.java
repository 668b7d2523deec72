/*
 * Declares ten callbacks a host of the emoji input panel implements, covering panel visibility,
 * sent comments, emotes, mentions and send state.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.InputAttrs;

public interface EmojiInputCallback {
    void applyInputAttrs(InputAttrs inputAttrs);

    void onCommentSent(String text, String extra, boolean flag, int value, EmoteGroup emoteGroup, SendInfo sendInfo, CommentCallback commentCallback);

    void onDismiss();

    void onEmoteSelected(ChatMessage3 message, Boolean flag);

    void onEmojiPanelOpen();

    void onMentionAdded(String text, SendInfo sendInfo);

    void onPanelHide();

    void onPanelShow();

    void onTextCleared();

    /**
     * Boxed Boolean parameters here and in onEmoteSelected may be null, so unboxing them directly
     * can throw.
     */
    void setSendEnabled(Boolean enabled);
}
