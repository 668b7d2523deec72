/*
 * Debounced click handler for a comment: it runs the message's click callback, then records a
 * "click" on "comment" with the room id and message id.
 */
package app.ui;

import android.text.TextPaint;
import android.view.View;

public final class CommentClickableSpan
extends DebouncedClickListener5 {
    public final PublicScreenTextMessage textMessage;

    public CommentClickableSpan(PublicScreenTextMessage publicScreenTextMessage) {
        this.textMessage = publicScreenTextMessage;
    }

    @Override
    public final void onDebouncedClick(View view) {
        this.textMessage.onClick.invoke();
        // Tracking runs only if the callback returns without throwing.
        StarCommentTracker.track(this.textMessage.getRoomInfo().roomId, this.textMessage.messageId, "click", "comment");
    }

    @Override
    public final void onDebounced() {
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
    }
}
