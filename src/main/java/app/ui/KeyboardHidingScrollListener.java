/*
 * Scroll listener that hides the soft keyboard of a MoreSharePanel as soon as the user starts
 * dragging the list.
 */
package app.ui;

import android.content.Context;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;

public final class KeyboardHidingScrollListener extends ScrollStateListener6 {
    public final MoreSharePanel moreSharePanel;

    public KeyboardHidingScrollListener(MoreSharePanel moreSharePanel, Context context) {
        super(context);
        this.moreSharePanel = moreSharePanel;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The superclass handles every state first; only the dragging state adds keyboard hiding.
        super.onScrollStateChanged(recyclerView, newState);
        // 1 is RecyclerView.SCROLL_STATE_DRAGGING
        if (newState == 1) {
            Window window = this.moreSharePanel.getWindow();
            // A missing window, or a window with no focused view, gives hideKeyboard a null view.
            KeyboardUtils.hideKeyboard(window != null ? window.getCurrentFocus() : null);
        }
    }
}
