/*
 * Waits for a bitmap load and, once a bitmap arrives, posts a BitmapTextRunnable to the text view.
 * The runnable is built from the cell, the three strings, the string list and the text extras
 * captured at construction. Posting through HandlerHook.viewPost queues the text update on the
 * view instead of running it inside the load callback.
 */
package app.ui;

import app.runnable.BitmapTextRunnable;

import android.graphics.Bitmap;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell;

import java.util.List;

public final class PanelBitmapLoadCallback extends BitmapLoadCallback {
    public final UpvotePanelListCell cell;
    public final String firstString;
    public final List<String> stringList;
    public final String secondString;
    public final String thirdString;
    public final TuxTextView textView;
    public final List<TextExtraStruct> textExtras;

    public PanelBitmapLoadCallback(TuxTextView tuxTextView, UpvotePanelListCell upvotePanelListCell, String str,
            String str2, String str3, List<String> list, List<? extends TextExtraStruct> list2) {
        this.textView = tuxTextView;
        this.cell = upvotePanelListCell;
        this.firstString = str;
        this.secondString = str2;
        this.thirdString = str3;
        this.stringList = list;
        // This unchecked cast narrows the wildcard list to the field's type. The same list object
        // is kept.
        this.textExtras = (List<TextExtraStruct>) list2;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap leaves the view untouched, the same as a load failure.
        if (bitmap != null) {
            TuxTextView tuxTextView = this.textView;
            UpvotePanelListCell upvotePanelListCell = this.cell;
            String str = this.firstString;
            String str2 = this.secondString;
            String str3 = this.thirdString;
            List<String> list = this.stringList;
            List<TextExtraStruct> list2 = this.textExtras;
            HandlerHook.viewPost(tuxTextView, new BitmapTextRunnable(upvotePanelListCell, str, str2, str3, bitmap, list, (List) list2, tuxTextView, 1));
        }
    }

    /**
     * Failures are ignored, so the text view keeps whatever it showed before.
     */
    @Override
    public final void onFailed(Throwable th) {
    }
}
