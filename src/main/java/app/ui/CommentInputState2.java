/*
 * A mutable holder for the comment input fields, each public and set directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.widgets.CommentEmojiSpan;

import java.util.List;

public final class CommentInputState2 {
    public String placeholder;
    public boolean isReplyMode;
    public String replyCommentId;
    public Boolean isSending;
    public Long count;
    public String mentionUid;
    public String source;
    public Long position;
    public boolean enabled;
    public String inputText;
    public String sendButtonText;
    public String hintText;
    public String draftText;
    public List<CommentEmojiSpan> emojiSpans;

    /**
     * Text fields start empty, the send label starts as "button_send", count as 0 and position as
     * -1. Fields not set here start as null or false.
     */
    public CommentInputState2() {
        sendButtonText = "button_send";
        inputText = "";
        placeholder = "";
        isSending = false;
        count = 0L;
        source = "";
        position = -1L;
    }
}
