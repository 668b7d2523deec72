/*
 * Markdown text view for a chat message that owns its own TypewriterController and, when detached
 * from a window, refreshes the stream alpha spans keyed by the message's uuid.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message;

public final class MessageCardView extends MarkdownTextView {

    public static final int DEFAULT_FLAGS = 0;

    public final TypewriterController tracker;
    public Message message;

    public MessageCardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.tracker = new TypewriterController();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Message message = this.message;

        DeferredValue2 alphaDelay = StreamAlphaSpanHandler.alphaDelayLazy;
        String uuid;
        // A missing message or uuid becomes the empty string, so refreshSpans is still called once
        // per detach.
        if (message == null || (uuid = message.uuid) == null) {
            uuid = "";
        }
        StreamAlphaSpanHandler.refreshSpans(uuid);
    }
}
