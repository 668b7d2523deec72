/*
 * Forwards key-down events from a detail activity to the shared KeyDispatcher, passing the
 * activity with each event, and never reports the event as consumed.
 */
package app.ui;

import android.view.KeyEvent;

import com.ss.android.ugc.aweme.detail.ui.DetailActivity;

public final class DetailKeyListener implements FlexibleKeyDownListener {
    public final DetailActivity activity;

    public DetailKeyListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public final boolean isFlexible() {
        // A fixed answer: this listener always reports itself as not flexible.
        return false;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        DetailActivity detailActivity = this.activity;
        String pageId = DetailActivity._pnsPageId;
        detailActivity.getClass();
        KeyDispatcher.instance.dispatch(i, keyEvent, detailActivity);
        return false;
    }
}
