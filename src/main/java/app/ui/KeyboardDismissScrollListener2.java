/*
 * Extends the image-throttling scroll listener so that the comment dialog's soft keyboard is
 * hidden as soon as the user starts dragging its list.
 */
package app.ui;

import android.content.Context;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;

public final class KeyboardDismissScrollListener2 extends ScrollStateListener6 {
    public final CommentDialog dialog;

    public KeyboardDismissScrollListener2(CommentDialog commentDialog, Context context) {
        super(context);
        this.dialog = commentDialog;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Calling super first keeps the image-request resume on the idle state.
        super.onScrollStateChanged(recyclerView, i);
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING. The keyboard is hidden through the
        // window's focused view, or with null when the dialog has no window.
        if (i == 1) {
            Window window = this.dialog.getWindow();
            KeyboardUtils.hideKeyboard(window != null ? window.getCurrentFocus() : null);
        }
    }
}
