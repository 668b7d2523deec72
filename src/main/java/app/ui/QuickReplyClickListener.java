/*
 * Click listener for quick reply rows that reports a click, edit or delete of one reply to the
 * holder's action listener. The kind chosen at construction picks the event: 0 sends CLICK, 1
 * EDIT, 2 DELETE, and any other value falls back to the base handler. Clicks arrive through
 * onDebouncedClick from the base class, which is constructed with the arguments 500 and 2.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.b2c.replies.model.IMQuickReply;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class QuickReplyClickListener extends DebouncedClickListener {
    public Object holder;
    public Object replyItem;
    public final int kind;

    public QuickReplyClickListener(QuickReplyViewHolder quickReplyViewHolder, IMQuickReplyItem iMQuickReplyItem, int i) {
        this.kind = i;
        this.holder = quickReplyViewHolder;
        this.replyItem = iMQuickReplyItem;
        super(500, 2);
    }

    /**
     * The action listener is read at click time, so one attached after this listener was created
     * still receives the event; when it is null the click is dropped.
     */
    public static final void onClick0(QuickReplyClickListener quickReplyClickListener, View view) {
        Function2<QuickReplyEventType, IMQuickReply, Unit> function2 = ((QuickReplyViewHolder) quickReplyClickListener.holder).actionListener;
        if (function2 != null) {
            function2.invoke(QuickReplyEventType.CLICK, ((IMQuickReplyItem) quickReplyClickListener.replyItem).reply);
        }
    }

    public static final void onClick1(QuickReplyClickListener quickReplyClickListener, View view) {
        Function2<QuickReplyEventType, IMQuickReply, Unit> function2 = ((QuickReplyViewHolder) quickReplyClickListener.holder).actionListener;
        if (function2 != null) {
            function2.invoke(QuickReplyEventType.EDIT, ((IMQuickReplyItem) quickReplyClickListener.replyItem).reply);
        }
    }

    public static final void onClick2(QuickReplyClickListener quickReplyClickListener, View view) {
        Function2<QuickReplyEventType, IMQuickReply, Unit> function2 = ((QuickReplyViewHolder) quickReplyClickListener.holder).actionListener;
        if (function2 != null) {
            function2.invoke(QuickReplyEventType.DELETE, ((IMQuickReplyItem) quickReplyClickListener.replyItem).reply);
        }
    }

    @Override
    public final void onDebouncedClick(View view) {
        switch (this.kind) {
            case 0:
                onClick0(this, view);
                return;
            case 1:
                onClick1(this, view);
                return;
            case 2:
                onClick2(this, view);
                return;
            default:
                super.onDebouncedClick(view);
                return;
        }
    }
}
