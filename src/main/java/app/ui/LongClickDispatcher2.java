/*
 * Sends long clicks to a comment or digg handler by the kind given at construction. Kind 0 always
 * consumes the event, kind 1 returns whatever the digg assem reports, and any other kind returns
 * false so the long click is not consumed.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem;
import com.ss.android.ugc.aweme.feed.assem.videocomment.VideoCommentAssem;

public class LongClickDispatcher2 implements View.OnLongClickListener {
    public final int kind;
    public Object target;

    public LongClickDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: return onCommentLongClick((LongClickDispatcher2) this, view);
            case 1: return onDiggLongClick((LongClickDispatcher2) this, view);
            default: return false;
        }
    }

    public static final boolean onCommentLongClick(LongClickDispatcher2 dispatcher, View view) {
        ((VideoCommentAssem) dispatcher.target).onCommentLongPress();
        // Returning true marks the long click as consumed, whatever onCommentLongPress did.
        return true;
    }

    public static final boolean onDiggLongClick(LongClickDispatcher2 dispatcher, View view) {
        return ((VideoDiggAssem) dispatcher.target).onDiggLongPress(view);
    }
}
