/*
 * DataSetObserver tied to the FullFeedFragmentPanel passed at construction. On a data change it
 * reads that panel reference and does nothing more.
 */
package app.ui;

import android.database.DataSetObserver;

import com.ss.android.ugc.aweme.feed.panel.FullFeedFragmentPanel;

public final class FullFeedPanelDataObserver extends DataSetObserver {
    public final FullFeedFragmentPanel panel;

    public FullFeedPanelDataObserver(FullFeedFragmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onChanged() {
        FullFeedFragmentPanel me = this.panel;
        me.getClass();
    }
}
