/*
 * Hides the soft keyboard when the user starts dragging the registered-guest list. It works
 * through whichever view currently has focus in the fragment's activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.liveevent.LiveEventRegisteredGuestFragment;

public final class RegisteredGuestScrollListener extends RecyclerScrollListener {
    public final LiveEventRegisteredGuestFragment fragment;

    public RegisteredGuestScrollListener(LiveEventRegisteredGuestFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void onListScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onListScrollStateChanged(recyclerView, i);
        // State 1 is SCROLL_STATE_DRAGGING; other states do nothing here.
        if (i == 1) {
            Activity activity = this.fragment.getActivity();
            // A fragment with no activity passes null as the focused view.
            KeyboardUtils.hideKeyboard(activity != null ? activity.getCurrentFocus() : null);
        }
    }
}
