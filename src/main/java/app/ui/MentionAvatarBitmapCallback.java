/*
 * Receives the result of a bitmap load for a mention avatar. On success it posts a
 * MentionSpanRunnable to the text view, so the mention text is rebuilt with that bitmap. The
 * constructor captures everything the runnable needs: the cell, the text, two extra strings, the
 * user id list and the text extras. A failed load leaves the text view untouched.
 */
package app.ui;

import app.runnable.MentionSpanRunnable;

import android.graphics.Bitmap;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.upvote.detail.panel.CommentRepostPanelCell;

import java.util.List;

public final class MentionAvatarBitmapCallback extends BitmapLoadCallback {
    public final TuxTextView textView;
    public final CommentRepostPanelCell cell;
    public final String text;
    public final String panelSource;
    public final String subText;
    public final List<String> userIds;
    public final List<TextExtraStruct> textExtras;

    public MentionAvatarBitmapCallback(TuxTextView view, CommentRepostPanelCell cell, String str, String firstId, String secondId, List<String> list, List<? extends TextExtraStruct> list2) {
        super();
        textView = view;
        this.cell = cell;
        text = str;
        this.panelSource = firstId;
        this.subText = secondId;
        this.userIds = list;
        // The unchecked cast only narrows the wildcard type; the same list object is stored.
        this.textExtras = (List<TextExtraStruct>) list2;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is handled like a failure: nothing is posted.
        if (bitmap == null) {
            return;
        }
        HandlerHook.viewPost(textView, new MentionSpanRunnable(this.cell, this.text, this.panelSource, this.subText, bitmap, this.userIds, this.textExtras, this.textView, 0));
    }

    @Override
    public final void onFailed(Throwable th) {
    }
}
