/*
 * Link movement method for chat text that tracks span clicks and relays press-down events. On a
 * click it marks the event handled, reads the message item tagged on the TextView, and reports a
 * user-name or comment click for that item's message. Presses go to an optional listener.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ChatSpanTouchHandler extends LongClickLinkMovementMethod {

    public SpanEventListener spanListener;

    @Override
    public void onSpanClick(ClickableSpan clickableSpan, TextView textView) {
        BaseMessage2 baseMessage;
        // Set before any checks, so a click counts as handled even when nothing is tracked.
        this.handled = true;
        if (clickableSpan instanceof UserNameSpan2) {
            // A null view, a missing tag, a tag of another type or an item with no message leaves
            // the click untracked.
            Object tag = textView != null ? textView.getTag(R.id.y59) : null;
            PublicAreaMessageItem item = (PublicAreaMessageItem) (tag instanceof PublicAreaMessageItem ? tag : null);
            if (!(item == null || (baseMessage = item.message) == null)) {
                ElectionNoticeTracker.trackUserClick(baseMessage);
            }
        } else if (clickableSpan instanceof CommentSpan) {
            Object tag2 = textView != null ? textView.getTag(R.id.y59) : null;
            PublicAreaMessageItem item2 = (PublicAreaMessageItem) (tag2 instanceof PublicAreaMessageItem ? tag2 : null);
            if (item2 != null) {
                BaseMessage2 baseMessage2 = item2.message;
                if (baseMessage2 != null) {
                    ElectionNoticeTracker.trackCommentClick(baseMessage2);
                }
            }
        }
    }

    @Override
    public void onSpanDown(ClickableSpan clickableSpan) {
        // With no listener set, press-down events are dropped.
        SpanEventListener spanEventListener = this.spanListener;
        if (spanEventListener != null) {
            spanEventListener.onEventDown(clickableSpan);
        }
    }
}
