/*
 * Dialog click listener that forwards a delete confirmation to the owning DeleteFragment's
 * callback as a ShareEvent of type 2 carrying the item and the single-item flag.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.ui.DeleteFragment;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteFragment fragment;

    public final Aweme mAweme;

    public final boolean mIsSingle;

    public DeleteConfirmListener(DeleteFragment deleteFragment, Aweme aweme,
                                 boolean z) {
        this.fragment = deleteFragment;
        this.mAweme = aweme;
        this.mIsSingle = z;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The callback is read at click time, so a fragment whose callback is still null drops the
        // click; the button index i is not read.
        ActionCallback4<ShareEvent> util =
                this.fragment.callback;
        if (util != null) {
            ShareEvent que = new ShareEvent(2, mAweme);
            que.selected = mIsSingle;
            util.onAction(que);
        }
    }
}
