/*
 * Share item for a long-press panel that keeps its own reference to the panel and does nothing on
 * detach or preview.
 */
package app.ui;

import android.view.View;

public final class MutualRelationCellAdapterItem extends BaseShareItem {
    public final LongPressPanel panel;

    public MutualRelationCellAdapterItem(LongPressPanel longPressPanel, FeedActionParams feedActionParams) {
        super(longPressPanel, feedActionParams);
        this.panel = longPressPanel;
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onPreview(View view) {
    }
}
