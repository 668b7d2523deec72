/*
 * Forwards key-down events from a detail SAF root fragment to the shared KeyDispatcher, using the
 * fragment's host activity, and never reports the event as consumed.
 */
package app.ui;

import android.view.KeyEvent;

import com.ss.android.ugc.aweme.detail.ui.saf.DetailSafRootFragment;

public final class DetailSafKeyListener implements FlexibleKeyDownListener {
    public final DetailSafRootFragment fragment;

    public DetailSafKeyListener(DetailSafRootFragment detailSafRootFragment) {
        this.fragment = detailSafRootFragment;
    }

    @Override
    public final boolean isFlexible() {
        return false;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The activity is fetched on every key press rather than stored, so it follows the
        // fragment's current host.
        HostActivity activity = this.fragment.getActivity();
        KeyDispatcher.instance.dispatch(i, keyEvent, activity);
        return false;
    }
}
